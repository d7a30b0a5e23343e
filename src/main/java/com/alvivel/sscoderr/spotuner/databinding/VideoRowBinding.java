/*
 * Binds the views of the video_row layout to typed fields so callers reach each child without
 * their own lookups. The static inflate method inflates the layout without attaching it, finds
 * each required child by id in a fixed order, and passes the found views to the constructor. The
 * first id that cannot be found stops the lookups and is reported in a NullPointerException, so no
 * binding is ever built with a null field. Once built, the binding only holds references, and
 * getRoot hands back the top ConstraintLayout for the caller to attach.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alvivel.sscoderr.spotuner.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class VideoRowBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout of the inflated layout; every other field was looked up beneath
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton audioVideoToggleButton;

    @NonNull
    public final LinearLayout channelContainer;

    @NonNull
    public final ImageView channelImage;

    @NonNull
    public final CardView channelImageContainer;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final ImageView downloadBadge;

    @NonNull
    public final ConstraintLayout downloadOverlay;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView resumePauseBtn;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView thumbnailDuration;

    @NonNull
    public final CardView thumbnailDurationCard;

    @NonNull
    public final TextView videoInfo;

    @NonNull
    public final TextView videoTitle;

    /**
     * Typed as plain View, so inflate takes it without a cast and accepts any view class carrying
     * the watch_progress id.
     */
    @NonNull
    public final View watchProgress;

    public VideoRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton audioVideoToggleButton, @NonNull LinearLayout channelContainer,
            @NonNull ImageView channelImage, @NonNull CardView channelImageContainer,
            @NonNull TextView channelName, @NonNull ImageView downloadBadge,
            @NonNull ConstraintLayout downloadOverlay, @NonNull TextView fileSize,
            @NonNull ProgressBar progressBar, @NonNull ImageView resumePauseBtn,
            @NonNull ImageView thumbnail, @NonNull TextView thumbnailDuration,
            @NonNull CardView thumbnailDurationCard, @NonNull TextView videoInfo,
            @NonNull TextView videoTitle, @NonNull View watchProgress) {
        this.rootView = rootView;
        this.audioVideoToggleButton = audioVideoToggleButton;
        this.channelContainer = channelContainer;
        this.channelImage = channelImage;
        this.channelImageContainer = channelImageContainer;
        this.channelName = channelName;
        this.downloadBadge = downloadBadge;
        this.downloadOverlay = downloadOverlay;
        this.fileSize = fileSize;
        this.progressBar = progressBar;
        this.resumePauseBtn = resumePauseBtn;
        this.thumbnail = thumbnail;
        this.thumbnailDuration = thumbnailDuration;
        this.thumbnailDurationCard = thumbnailDurationCard;
        this.videoInfo = videoInfo;
        this.videoTitle = videoTitle;
        this.watchProgress = watchProgress;
    }

    /**
     * Meets the ViewBinding contract by returning the same rootView the fields were found under.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Builds a binding or throws: every listed id must resolve under the inflated root, and each
     * result is cast to its expected widget class, so a view of another class fails with
     * ClassCastException rather than the missing-id error.
     */
    @NonNull
    public static VideoRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout params and may be null; the
        // caller decides when the returned root is added.
        View rootView = inflater.inflate(R.layout.video_row, parent, false);
        // Holds the id being looked up at each step, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor call and
        // falling through to the error below.
        missingId: {
            id = R.id.audio_video_toggle_button;
            MaterialButton audioVideoToggleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (audioVideoToggleButton == null) {
                break missingId;
            }

            id = R.id.channel_container;
            LinearLayout channelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (channelContainer == null) {
                break missingId;
            }

            id = R.id.channel_image;
            ImageView channelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (channelImage == null) {
                break missingId;
            }

            id = R.id.channel_image_container;
            CardView channelImageContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (channelImageContainer == null) {
                break missingId;
            }

            id = R.id.channel_name;
            TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = R.id.download_badge;
            ImageView downloadBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadBadge == null) {
                break missingId;
            }

            id = R.id.downloadOverlay;
            ConstraintLayout downloadOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (downloadOverlay == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            // The Guideline, and thumbnail_card further down, must exist but are not kept in any
            // field; a layout lacking either still makes inflate throw.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resumePauseBtn;
            ImageView resumePauseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (resumePauseBtn == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.thumbnail_card;
            CardView thumbnailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailCard == null) {
                break missingId;
            }

            id = R.id.thumbnail_duration;
            TextView thumbnailDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailDuration == null) {
                break missingId;
            }

            id = R.id.thumbnail_duration_card;
            CardView thumbnailDurationCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailDurationCard == null) {
                break missingId;
            }

            id = R.id.video_info;
            TextView videoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoInfo == null) {
                break missingId;
            }

            id = R.id.video_title;
            TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.watch_progress;
            View watchProgress = ViewBindings.findChildViewById(rootView, id);
            if (watchProgress == null) {
                break missingId;
            }

            // Casting the inflated root requires the top element of video_row to be a
            // ConstraintLayout.
            return new VideoRowBinding((ConstraintLayout) rootView, audioVideoToggleButton,
                    channelContainer, channelImage, channelImageContainer, channelName,
                    downloadBadge, downloadOverlay, fileSize, progressBar, resumePauseBtn, thumbnail,
                    thumbnailDuration, thumbnailDurationCard, videoInfo, videoTitle, watchProgress);
        }
        // Reached only through a break. Example: if channel_image is absent, the first two lookups
        // succeed, id is set to R.id.channel_image, that lookup returns null, and the message ends
        // with its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
