/*
 * Binds one of three different layouts through a single class, choosing among them by the runtime
 * class of the root view. bind tests the root for CustomSwipeToRefresh, then for
 * CoordinatorLayout, and otherwise treats it as a RelativeLayout; each branch looks up 14 IDs and
 * calls its own constructor. Each constructor records a number in $r8$classId, and getRoot later
 * switches on that number to return the field holding that variant's root. The same field holds a
 * different widget type in each variant, so fields are declared as View, ViewGroup or TextView,
 * and using widget-specific methods needs a cast that fits the bound variant.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvivel.sscoderr.spotuner.R;
import androidx.viewpager2.widget.ViewPager2;

import com.alvivel.sscoderr.spotuner.ui.views.CustomSwipeToRefresh;
import com.alvivel.sscoderr.spotuner.ui.views.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * $r8$classId is 0 from the CustomSwipeToRefresh constructor, 1 from the CoordinatorLayout
 * constructor and 2 from the RelativeLayout constructor. Because it is final, an instance never
 * switches variants.
 */
public final class FragmentChannelBinding implements ViewBinding {
  // Selects which layout this merged binding class represents
  public final int $r8$classId;

  /**
   * Holds the root itself in variants 0 and 2 and an AppBarLayout found by ID in variant 1, so
   * getRoot returns it only for variant 2.
   */
  @NonNull
  public final ViewGroup channelRefresh;

  @NonNull
  public final View channelShare;

  @NonNull
  public final TextView channelSubscribe;

  @NonNull
  public final ImageView channelBanner;

  @NonNull
  public final View notificationBell;

  @NonNull
  public final View playAll;

  /**
   * Holds the root in variant 1, a CoordinatorLayout found by ID in variant 0, and a LinearLayout
   * found by ID in variant 2.
   */
  @NonNull
  public final ViewGroup channelCoordinator;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final View channelDescription;

  @NonNull
  public final View channelImage;

  @NonNull
  public final View channelSubs;

  @NonNull
  public final View pager;

  /**
   * getRoot returns this field only in variant 0. In variant 1 it holds a LinearLayout found by
   * R.id.rootView, and in variant 2 a CustomSwipeToRefresh found by the same ID.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View tabParent;

  @NonNull
  public final MaterialButton addToGroup;

  /**
   * Variant 1 constructor: the CoordinatorLayout root goes to channelCoordinator. The other fields
   * take the children bind finds for this case, such as a ProgressBar in notificationBell and a
   * RecyclerView in playAll.
   */
  public FragmentChannelBinding(@NonNull CoordinatorLayout channelCoordinator,
      @NonNull MaterialButton addToGroup, @NonNull LinearLayout rootView,
      @NonNull ImageView channelBanner, @NonNull MaterialButton channelShare,
      @NonNull AppBarLayout channelRefresh, @NonNull ExpandableTextView channelDescription,
      @NonNull TextView channelName, @NonNull TextView channelSubs,
      @NonNull ExpandableTextView channelSubscribe, @NonNull ProgressBar notificationBell,
      @NonNull RecyclerView playAll, @NonNull LinearLayout pager, @NonNull TextView tabParent,
      @NonNull ShapeableImageView channelImage) {
    $r8$classId = 1;
    this.channelCoordinator = channelCoordinator;
    this.addToGroup = addToGroup;
    this.rootView = rootView;
    this.channelBanner = channelBanner;
    this.channelShare = channelShare;
    this.channelRefresh = channelRefresh;
    this.channelDescription = channelDescription;
    this.channelName = channelName;
    this.channelSubs = channelSubs;
    this.channelSubscribe = channelSubscribe;
    this.notificationBell = notificationBell;
    this.playAll = playAll;
    this.pager = pager;
    this.tabParent = tabParent;
    this.channelImage = channelImage;
  }

  /**
   * Variant 0 constructor: the root is stored in rootView, and bind passes the same root again as
   * channelRefresh, so in this variant both fields refer to one view.
   */
  public FragmentChannelBinding(@NonNull CustomSwipeToRefresh rootView,
      @NonNull MaterialButton addToGroup, @NonNull AppBarLayout layout,
      @NonNull ImageView channelBanner, @NonNull CoordinatorLayout channelCoordinator,
      @NonNull ExpandableTextView channelDescription, @NonNull ShapeableImageView channelImage,
      @NonNull TextView channelName, @NonNull CustomSwipeToRefresh channelRefresh,
      @NonNull MaterialButton channelShare, @NonNull TextView channelSubs,
      @NonNull MaterialButton channelSubscribe, @NonNull MaterialButton notificationBell,
      @NonNull ViewPager2 pager, @NonNull MaterialButton playAll, @NonNull TabLayout tabParent) {
    $r8$classId = 0;
    this.rootView = rootView;
    this.addToGroup = addToGroup;
    this.channelBanner = channelBanner;
    this.channelCoordinator = channelCoordinator;
    this.channelDescription = channelDescription;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.channelRefresh = channelRefresh;
    this.channelShare = channelShare;
    this.channelSubs = channelSubs;
    this.channelSubscribe = channelSubscribe;
    this.notificationBell = notificationBell;
    this.pager = pager;
    this.playAll = playAll;
    this.tabParent = tabParent;
  }

  /**
   * Variant 2 constructor: the RelativeLayout root goes to channelRefresh. Here channelShare holds
   * a ChipGroup and channelSubscribe a Chip, which is why those fields use the broader View and
   * TextView types.
   */
  public FragmentChannelBinding(@NonNull RelativeLayout channelRefresh,
      @NonNull ChipGroup channelShare, @NonNull Chip channelSubscribe,
      @NonNull ImageView channelBanner, @NonNull LinearLayout notificationBell,
      @NonNull LinearProgressIndicator playAll, @NonNull LinearLayout channelCoordinator,
      @NonNull TextView channelName, @NonNull ImageView channelDescription,
      @NonNull RecyclerView channelImage, @NonNull RecyclerView channelSubs,
      @NonNull ProgressBar pager, @NonNull CustomSwipeToRefresh rootView,
      @NonNull AppBarLayout tabParent, @NonNull MaterialButton addToGroup) {
    $r8$classId = 2;
    this.channelRefresh = channelRefresh;
    this.channelShare = channelShare;
    this.channelSubscribe = channelSubscribe;
    this.channelBanner = channelBanner;
    this.notificationBell = notificationBell;
    this.playAll = playAll;
    this.channelCoordinator = channelCoordinator;
    this.channelName = channelName;
    this.channelDescription = channelDescription;
    this.channelImage = channelImage;
    this.channelSubs = channelSubs;
    this.pager = pager;
    this.rootView = rootView;
    this.tabParent = tabParent;
    this.addToGroup = addToGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the field each constructor filled with its root: rootView for 0, channelCoordinator
    // for 1, and channelRefresh for any other value. The casts restate the root type each
    // constructor stored, so they succeed for instances built by these constructors.
    switch ($r8$classId) {
      case 0:
        return (CustomSwipeToRefresh) rootView;
      case 1:
        return (CoordinatorLayout) channelCoordinator;
      default:
        return (RelativeLayout) channelRefresh;
    }
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // The instanceof tests run in this order, so a root that passes the first test takes variant
    // 0. A root that is neither class falls through to the RelativeLayout variant, where the cast
    // throws ClassCastException if the root is not a RelativeLayout.
    if (rootView instanceof CustomSwipeToRefresh) {
      // Variant 0 reads v[0] to v[13] in list order, for example R.id.pager as v[11] cast to
      // ViewPager2 and R.id.tabParent as v[13] cast to TabLayout.
      View[] v = BindingViews.find(rootView, R.id.addToGroup, R.id.layout, R.id.channelBanner,
          R.id.channelCoordinator, R.id.channelDescription, R.id.channelImage, R.id.channelName, R.id.channelShare,
          R.id.channelSubs, R.id.channelSubscribe, R.id.notificationBell, R.id.pager, R.id.playAll, R.id.tabParent);
      return new FragmentChannelBinding((CustomSwipeToRefresh) rootView, (MaterialButton) v[0], (AppBarLayout) v[1],
          (ImageView) v[2], (CoordinatorLayout) v[3], (ExpandableTextView) v[4], (ShapeableImageView) v[5],
          (TextView) v[6], (CustomSwipeToRefresh) rootView, (MaterialButton) v[7], (TextView) v[8],
          (MaterialButton) v[9], (MaterialButton) v[10], (ViewPager2) v[11], (MaterialButton) v[12],
          (TabLayout) v[13]);
    }
    if (rootView instanceof CoordinatorLayout) {
      // Here R.id.rootView (v[1]) and R.id.channelRefresh (v[4]) are looked up as children,
      // because the root in this variant is stored in channelCoordinator.
      View[] v = BindingViews.find(rootView, R.id.addToGroup, R.id.rootView, R.id.channelBanner, R.id.channelShare,
          R.id.channelRefresh, R.id.channelDescription, R.id.channelName, R.id.channelSubs, R.id.channelSubscribe,
          R.id.notificationBell, R.id.playAll, R.id.pager, R.id.tabParent, R.id.channelImage);
      return new FragmentChannelBinding((CoordinatorLayout) rootView, (MaterialButton) v[0], (LinearLayout) v[1],
          (ImageView) v[2], (MaterialButton) v[3], (AppBarLayout) v[4], (ExpandableTextView) v[5], (TextView) v[6],
          (TextView) v[7], (ExpandableTextView) v[8], (ProgressBar) v[9], (RecyclerView) v[10], (LinearLayout) v[11],
          (TextView) v[12], (ShapeableImageView) v[13]);
    }
    // This fallback list has no R.id.channelRefresh, because the root fills that field.
    // R.id.rootView at v[11] becomes a CustomSwipeToRefresh child.
    View[] v = BindingViews.find(rootView, R.id.channelShare, R.id.channelSubscribe, R.id.channelBanner,
        R.id.notificationBell, R.id.playAll, R.id.channelCoordinator, R.id.channelName, R.id.channelDescription,
        R.id.channelImage, R.id.channelSubs, R.id.pager, R.id.rootView, R.id.tabParent, R.id.addToGroup);
    return new FragmentChannelBinding((RelativeLayout) rootView, (ChipGroup) v[0], (Chip) v[1], (ImageView) v[2],
        (LinearLayout) v[3], (LinearProgressIndicator) v[4], (LinearLayout) v[5], (TextView) v[6], (ImageView) v[7],
        (RecyclerView) v[8], (RecyclerView) v[9], (ProgressBar) v[10], (CustomSwipeToRefresh) v[11],
        (AppBarLayout) v[12], (MaterialButton) v[13]);
  }
}
