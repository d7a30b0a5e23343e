/*
 * Holds the views of a layout with a ConstraintLayout root, made of two parallel groups,
 * brightness and volume, each with a LinearLayout, an ImageView, a ProgressBar and a TextView.
 * bind looks up the eight children by ID and passes them to the constructor, and getRoot returns
 * the root.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvivel.sscoderr.spotuner.R;

public final class PlayerGestureControlsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout brightnessControlView;

  @NonNull
  public final ImageView brightnessImageView;

  @NonNull
  public final ProgressBar brightnessProgressBar;

  @NonNull
  public final TextView brightnessTextView;

  @NonNull
  public final LinearLayout volumeControlView;

  @NonNull
  public final ImageView volumeImageView;

  @NonNull
  public final ProgressBar volumeProgressBar;

  @NonNull
  public final TextView volumeTextView;

  public PlayerGestureControlsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brightnessControlView, @NonNull ImageView brightnessImageView,
      @NonNull ProgressBar brightnessProgressBar, @NonNull TextView brightnessTextView,
      @NonNull LinearLayout volumeControlView, @NonNull ImageView volumeImageView,
      @NonNull ProgressBar volumeProgressBar, @NonNull TextView volumeTextView) {
    this.rootView = rootView;
    this.brightnessControlView = brightnessControlView;
    this.brightnessImageView = brightnessImageView;
    this.brightnessProgressBar = brightnessProgressBar;
    this.brightnessTextView = brightnessTextView;
    this.volumeControlView = volumeControlView;
    this.volumeImageView = volumeImageView;
    this.volumeProgressBar = volumeProgressBar;
    this.volumeTextView = volumeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerGestureControlsViewBinding bind(@NonNull View rootView) {
    // Brightness IDs fill v[0] to v[3] and volume IDs fill v[4] to v[7], in the same order within
    // each group, matching the constructor's parameters.
    View[] v = BindingViews.find(rootView, R.id.brightnessControlView, R.id.brightnessImageView,
        R.id.brightnessProgressBar, R.id.brightnessTextView, R.id.volumeControlView, R.id.volumeImageView,
        R.id.volumeProgressBar, R.id.volumeTextView);
    // Casting the root to ConstraintLayout ties this binding to that root type, so any other root
    // throws ClassCastException.
    return new PlayerGestureControlsViewBinding((ConstraintLayout) rootView, (LinearLayout) v[0], (ImageView) v[1],
        (ProgressBar) v[2], (TextView) v[3], (LinearLayout) v[4], (ImageView) v[5], (ProgressBar) v[6], (TextView) v[7]);
  }
}
