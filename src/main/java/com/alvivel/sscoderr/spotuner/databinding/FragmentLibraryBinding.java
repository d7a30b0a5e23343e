/*
 * Serves two layouts through one class. One variant has a FrameLayout root with a card, two
 * RecyclerViews, a floating button and a CustomSwipeToRefresh. The other has a LinearLayout root
 * with text inputs, dropdowns, radio buttons and buttons. bind picks the variant by testing
 * whether the root is a LinearLayout, and each constructor records its choice in $r8$classId so
 * getRoot can return the right root. Fields shared between the variants are typed View or
 * ViewGroup because each variant stores a different widget in them.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvivel.sscoderr.spotuner.R;

import com.alvivel.sscoderr.spotuner.ui.views.CustomSwipeToRefresh;
import com.alvivel.sscoderr.spotuner.ui.views.DropdownMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * $r8$classId is 0 for the FrameLayout variant and 1 for the LinearLayout variant. getRoot returns
 * rootView for 0 and nothingHere for any other value.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  // Selects which layout this merged binding class represents
  public final int $r8$classId;

  /**
   * This field is the root only in variant 0; in variant 1 it holds a RadioButton found by
   * R.id.rootView.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bookmarksCV;

  @NonNull
  public final ViewGroup bookmarksRecView;

  @NonNull
  public final View createPlaylist;

  @NonNull
  public final View downloads;

  /**
   * A child LinearLayout in variant 0, but the root itself in variant 1, which is why getRoot
   * returns it there.
   */
  @NonNull
  public final LinearLayout nothingHere;

  @NonNull
  public final ViewGroup playlistRecView;

  /**
   * Holds a CustomSwipeToRefresh in variant 0 and a plain LinearLayout in variant 1, so casting it
   * to CustomSwipeToRefresh holds only for variant 0.
   */
  @NonNull
  public final ViewGroup playlistRefresh;

  @NonNull
  public final TextView sortTV;

  @NonNull
  public final TextView watchHistory;

  /**
   * Variant 0 constructor: every argument goes to the field of the same name.
   */
  public FragmentLibraryBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView bookmarksCV,
      @NonNull RecyclerView bookmarksRecView, @NonNull FloatingActionButton createPlaylist,
      @NonNull TextView downloads, @NonNull LinearLayout nothingHere,
      @NonNull RecyclerView playlistRecView, @NonNull CustomSwipeToRefresh playlistRefresh,
      @NonNull TextView sortTV, @NonNull TextView watchHistory) {
    this.$r8$classId = 0;
    this.rootView = rootView;
    this.bookmarksCV = bookmarksCV;
    this.bookmarksRecView = bookmarksRecView;
    this.createPlaylist = createPlaylist;
    this.downloads = downloads;
    this.nothingHere = nothingHere;
    this.playlistRecView = playlistRecView;
    this.playlistRefresh = playlistRefresh;
    this.sortTV = sortTV;
    this.watchHistory = watchHistory;
  }

  /**
   * Variant 1 constructor: the root comes first as nothingHere. Several fields receive other
   * widget types than in variant 0; for example, bookmarksCV gets a TextInputEditText and
   * watchHistory a MaterialButton.
   */
  public FragmentLibraryBinding(@NonNull LinearLayout nothingHere, @NonNull MaterialButton button,
      @NonNull RadioButton rootView, @NonNull TextInputEditText bookmarksCV,
      @NonNull DropdownMenu bookmarksRecView, @NonNull DropdownMenu playlistRecView,
      @NonNull TextInputEditText createPlaylist, @NonNull ImageView downloads,
      @NonNull RadioButton sortTV, @NonNull MaterialButton watchHistory,
      @NonNull LinearLayout playlistRefresh) {
    this.$r8$classId = 1;
    this.nothingHere = nothingHere;
    this.rootView = rootView;
    this.bookmarksCV = bookmarksCV;
    this.bookmarksRecView = bookmarksRecView;
    this.playlistRecView = playlistRecView;
    this.createPlaylist = createPlaylist;
    this.downloads = downloads;
    this.sortTV = sortTV;
    this.watchHistory = watchHistory;
    this.playlistRefresh = playlistRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // $r8$classId is final and set only by the constructor, so an instance returns the same root
    // on every call.
    switch ($r8$classId) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return nothingHere;
    }
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout takes the second path, where the cast to FrameLayout
    // throws ClassCastException for other types.
    if (rootView instanceof LinearLayout) {
      // v[0] is R.id.button, and the remaining nine IDs line up with v[1] to v[9] in the
      // constructor call below.
      View[] v = BindingViews.find(rootView, R.id.button, R.id.rootView, R.id.bookmarksCV, R.id.bookmarksRecView,
          R.id.playlistRecView, R.id.createPlaylist, R.id.downloads, R.id.sortTV, R.id.watchHistory,
          R.id.playlistRefresh);
      return new FragmentLibraryBinding((LinearLayout) rootView, (MaterialButton) v[0], (RadioButton) v[1],
          (TextInputEditText) v[2], (DropdownMenu) v[3], (DropdownMenu) v[4], (TextInputEditText) v[5],
          (ImageView) v[6], (RadioButton) v[7], (MaterialButton) v[8], (LinearLayout) v[9]);
    }
    // These nine IDs fill v[0] to v[8] in the same order as the variant 0 constructor's parameters
    // after the root.
    View[] v = BindingViews.find(rootView, R.id.bookmarksCV, R.id.bookmarksRecView, R.id.createPlaylist,
        R.id.downloads, R.id.nothingHere, R.id.playlistRecView, R.id.playlistRefresh, R.id.sortTV, R.id.watchHistory);
    return new FragmentLibraryBinding((FrameLayout) rootView, (MaterialCardView) v[0], (RecyclerView) v[1],
        (FloatingActionButton) v[2], (TextView) v[3], (LinearLayout) v[4], (RecyclerView) v[5],
        (CustomSwipeToRefresh) v[6], (TextView) v[7], (TextView) v[8]);
  }
}
