/*
 * Holds typed references to the views of a layout with a FrameLayout root. Among them are five
 * RecyclerView and TextView pairs, a CustomSwipeToRefresh, a ScrollView, a ProgressBar and a
 * MaterialSwitch. bind looks up 18 children by ID, casts them and hands them to the constructor,
 * and getRoot returns the FrameLayout.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvivel.sscoderr.spotuner.R;

import com.alvivel.sscoderr.spotuner.ui.views.CustomSwipeToRefresh;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout audioModeContainer;

  @NonNull
  public final MaterialSwitch audioOnlyModeSwitch;

  @NonNull
  public final RecyclerView bookmarksRV;

  @NonNull
  public final TextView bookmarksTV;

  @NonNull
  public final MaterialButton changeInstance;

  @NonNull
  public final RecyclerView featuredRV;

  @NonNull
  public final TextView featuredTV;

  @NonNull
  public final LinearLayout nothingHere;

  @NonNull
  public final RecyclerView playlistsRV;

  @NonNull
  public final TextView playlistsTV;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomSwipeToRefresh refresh;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RecyclerView trendingRV;

  @NonNull
  public final TextView trendingTV;

  @NonNull
  public final RecyclerView watchingRV;

  @NonNull
  public final TextView watchingTV;

  /**
   * Stores each argument unchanged and does no lookup, so it accepts views obtained by other means
   * as well.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout audioModeContainer, @NonNull MaterialSwitch audioOnlyModeSwitch,
      @NonNull RecyclerView bookmarksRV, @NonNull TextView bookmarksTV,
      @NonNull MaterialButton changeInstance, @NonNull RecyclerView featuredRV,
      @NonNull TextView featuredTV, @NonNull LinearLayout nothingHere,
      @NonNull RecyclerView playlistsRV, @NonNull TextView playlistsTV, @NonNull ProgressBar progress,
      @NonNull CustomSwipeToRefresh refresh, @NonNull MaterialButton refreshButton,
      @NonNull ScrollView scroll, @NonNull RecyclerView trendingRV, @NonNull TextView trendingTV,
      @NonNull RecyclerView watchingRV, @NonNull TextView watchingTV) {
    this.rootView = rootView;
    this.audioModeContainer = audioModeContainer;
    this.audioOnlyModeSwitch = audioOnlyModeSwitch;
    this.bookmarksRV = bookmarksRV;
    this.bookmarksTV = bookmarksTV;
    this.changeInstance = changeInstance;
    this.featuredRV = featuredRV;
    this.featuredTV = featuredTV;
    this.nothingHere = nothingHere;
    this.playlistsRV = playlistsRV;
    this.playlistsTV = playlistsTV;
    this.progress = progress;
    this.refresh = refresh;
    this.refreshButton = refreshButton;
    this.scroll = scroll;
    this.trendingRV = trendingRV;
    this.trendingTV = trendingTV;
    this.watchingRV = watchingRV;
    this.watchingTV = watchingTV;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The IDs appear in the same order as the constructor parameters after the root, so v[0] is
    // audioModeContainer and v[17] is watchingTV. A new ID must go in at the matching position in
    // both this list and the call below.
    View[] v = BindingViews.find(rootView, R.id.audioModeContainer, R.id.audioOnlyModeSwitch, R.id.bookmarksRV,
        R.id.bookmarksTV, R.id.changeInstance, R.id.featuredRV, R.id.featuredTV, R.id.nothingHere, R.id.playlistsRV,
        R.id.playlistsTV, R.id.progress, R.id.refresh, R.id.refreshButton, R.id.scroll, R.id.trendingRV,
        R.id.trendingTV, R.id.watchingRV, R.id.watchingTV);
    // Casting rootView to FrameLayout makes bind throw ClassCastException for any other root type.
    // Each v[i] cast does the same for a child of the wrong class.
    return new FragmentHomeBinding((FrameLayout) rootView, (LinearLayout) v[0], (MaterialSwitch) v[1],
        (RecyclerView) v[2], (TextView) v[3], (MaterialButton) v[4], (RecyclerView) v[5], (TextView) v[6],
        (LinearLayout) v[7], (RecyclerView) v[8], (TextView) v[9], (ProgressBar) v[10],
        (CustomSwipeToRefresh) v[11], (MaterialButton) v[12], (ScrollView) v[13], (RecyclerView) v[14],
        (TextView) v[15], (RecyclerView) v[16], (TextView) v[17]);
  }
}
