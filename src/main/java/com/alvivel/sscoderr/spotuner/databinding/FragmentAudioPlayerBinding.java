/*
 * Holds typed references to the views of a layout whose root is an AudioPlayerMotionLayout. The
 * static bind method looks up 28 child views by resource ID in one call and casts each to its
 * widget type. It then passes them, with the root, to the constructor, which stores each in a
 * final field. Callers obtain the root view first, call bind, then read the fields or getRoot; the
 * object keeps no other state.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvivel.sscoderr.spotuner.R;

import com.alvivel.sscoderr.spotuner.ui.views.AudioPlayerMotionLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implementing ViewBinding lets code that works with any binding reach the layout root through
 * getRoot. Every field is final, so the set of views is fixed for the life of the instance.
 */
public final class FragmentAudioPlayerBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept with its concrete type so AudioPlayerMotionLayout
   * methods need no cast.
   */
  @NonNull
  public final AudioPlayerMotionLayout rootView;

  @NonNull
  public final ConstraintLayout audioPlayerContainer;

  @NonNull
  public final SwitchCompat autoPlay;

  @NonNull
  public final MaterialTextView currentPosition;

  @NonNull
  public final MaterialTextView duration;

  @NonNull
  public final ImageView miniPlayerClose;

  @NonNull
  public final LinearLayout miniPlayerControls;

  @NonNull
  public final ImageView miniPlayerPause;

  @NonNull
  public final ImageView miniPlayerThumbnail;

  @NonNull
  public final TextView miniPlayerTitle;

  @NonNull
  public final ImageView minimizePlayer;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final ImageView openChapters;

  @NonNull
  public final ImageView openQueue;

  @NonNull
  public final ImageView openVideo;

  @NonNull
  public final FloatingActionButton playPauseButton;

  @NonNull
  public final ImageView playbackOptions;

  /**
   * This field has the same type as rootView, but unlike rootView it is looked up under the root
   * by R.id.playerMotionLayout instead of being taken from the argument of bind.
   */
  @NonNull
  public final AudioPlayerMotionLayout playerMotionLayout;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageButton repeatButton;

  @NonNull
  public final ImageView showMore;

  @NonNull
  public final AppCompatImageButton shuffleButton;

  @NonNull
  public final ImageView sleepTimer;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final Slider timeBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploader;

  @NonNull
  public final ProgressBar volumeProgressBar;

  /**
   * Takes the root plus one argument per field, in field order. It only assigns them and does no
   * lookup or checking, so views passed here are stored exactly as given.
   */
  public FragmentAudioPlayerBinding(@NonNull AudioPlayerMotionLayout rootView,
      @NonNull ConstraintLayout audioPlayerContainer, @NonNull SwitchCompat autoPlay,
      @NonNull MaterialTextView currentPosition, @NonNull MaterialTextView duration,
      @NonNull ImageView miniPlayerClose, @NonNull LinearLayout miniPlayerControls,
      @NonNull ImageView miniPlayerPause, @NonNull ImageView miniPlayerThumbnail,
      @NonNull TextView miniPlayerTitle, @NonNull ImageView minimizePlayer,
      @NonNull AppCompatImageButton nextButton, @NonNull ImageView openChapters,
      @NonNull ImageView openQueue, @NonNull ImageView openVideo,
      @NonNull FloatingActionButton playPauseButton, @NonNull ImageView playbackOptions,
      @NonNull AudioPlayerMotionLayout playerMotionLayout,
      @NonNull AppCompatImageButton previousButton, @NonNull ProgressBar progress,
      @NonNull AppCompatImageButton repeatButton, @NonNull ImageView showMore,
      @NonNull AppCompatImageButton shuffleButton, @NonNull ImageView sleepTimer,
      @NonNull ShapeableImageView thumbnail, @NonNull Slider timeBar, @NonNull TextView title,
      @NonNull TextView uploader, @NonNull ProgressBar volumeProgressBar) {
    this.rootView = rootView;
    this.audioPlayerContainer = audioPlayerContainer;
    this.autoPlay = autoPlay;
    this.currentPosition = currentPosition;
    this.duration = duration;
    this.miniPlayerClose = miniPlayerClose;
    this.miniPlayerControls = miniPlayerControls;
    this.miniPlayerPause = miniPlayerPause;
    this.miniPlayerThumbnail = miniPlayerThumbnail;
    this.miniPlayerTitle = miniPlayerTitle;
    this.minimizePlayer = minimizePlayer;
    this.nextButton = nextButton;
    this.openChapters = openChapters;
    this.openQueue = openQueue;
    this.openVideo = openVideo;
    this.playPauseButton = playPauseButton;
    this.playbackOptions = playbackOptions;
    this.playerMotionLayout = playerMotionLayout;
    this.previousButton = previousButton;
    this.progress = progress;
    this.repeatButton = repeatButton;
    this.showMore = showMore;
    this.shuffleButton = shuffleButton;
    this.sleepTimer = sleepTimer;
    this.thumbnail = thumbnail;
    this.timeBar = timeBar;
    this.title = title;
    this.uploader = uploader;
    this.volumeProgressBar = volumeProgressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored field rather than doing a lookup, so the result is the same object that
    // was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View rootView) {
    // The position of each ID in this list is the index the constructor call below reads:
    // audioPlayerContainer is v[0], autoPlay v[1], and so on to volumeProgressBar at v[27].
    // Inserting or reordering an ID means shifting every later index in the call below to match.
    View[] v = BindingViews.find(rootView, R.id.audioPlayerContainer, R.id.autoPlay, R.id.currentPosition,
        R.id.duration, R.id.miniPlayerClose, R.id.miniPlayerControls, R.id.miniPlayerPause, R.id.miniPlayerThumbnail,
        R.id.miniPlayerTitle, R.id.minimizePlayer, R.id.nextButton, R.id.openChapters, R.id.openQueue, R.id.openVideo,
        R.id.playPauseButton, R.id.playbackOptions, R.id.playerMotionLayout, R.id.previousButton, R.id.progress,
        R.id.repeatButton, R.id.showMore, R.id.shuffleButton, R.id.sleepTimer, R.id.thumbnail, R.id.timeBar,
        R.id.title, R.id.uploader, R.id.volumeProgressBar);
    // Each element is cast to the parameter type at the same position, so a view of another class
    // under an ID throws ClassCastException. Because the root is cast to AudioPlayerMotionLayout,
    // bind accepts only that root type.
    return new FragmentAudioPlayerBinding((AudioPlayerMotionLayout) rootView, (ConstraintLayout) v[0],
        (SwitchCompat) v[1], (MaterialTextView) v[2], (MaterialTextView) v[3], (ImageView) v[4], (LinearLayout) v[5],
        (ImageView) v[6], (ImageView) v[7], (TextView) v[8], (ImageView) v[9], (AppCompatImageButton) v[10],
        (ImageView) v[11], (ImageView) v[12], (ImageView) v[13], (FloatingActionButton) v[14], (ImageView) v[15],
        (AudioPlayerMotionLayout) v[16], (AppCompatImageButton) v[17], (ProgressBar) v[18],
        (AppCompatImageButton) v[19], (ImageView) v[20], (AppCompatImageButton) v[21], (ImageView) v[22],
        (ShapeableImageView) v[23], (Slider) v[24], (TextView) v[25], (TextView) v[26], (ProgressBar) v[27]);
  }
}
