/*
 * Holds typed references to the views of a layout whose root is a SingleViewTouchableMotionLayout.
 * The views include an OnlinePlayerView, a PlayerGestureControlsView, a DoubleTapOverlay, an
 * AutoplayCountdownView, nine MaterialButton fields and a RecyclerView. bind resolves 24 child IDs
 * in one lookup, casts each to its class and passes them with the root to the constructor, which
 * only assigns fields. getRoot returns the root, and since there is a single layout variant, every
 * field holds its declared type.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvivel.sscoderr.spotuner.R;

import com.alvivel.sscoderr.spotuner.ui.views.AutoplayCountdownView;
import com.alvivel.sscoderr.spotuner.ui.views.DescriptionLayout;
import com.alvivel.sscoderr.spotuner.ui.views.DoubleTapOverlay;
import com.alvivel.sscoderr.spotuner.ui.views.DrawableTextView;
import com.alvivel.sscoderr.spotuner.ui.views.OnlinePlayerView;
import com.alvivel.sscoderr.spotuner.ui.views.PlayerGestureControlsView;
import com.alvivel.sscoderr.spotuner.ui.views.SingleViewTouchableMotionLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * There is no variant field, so each field's declared type is exactly the cast applied in bind.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    /**
     * Has the same class as playerMotionLayout, but this one is the view passed to bind, while
     * playerMotionLayout is looked up under it by R.id.playerMotionLayout.
     */
    @NonNull
    public final SingleViewTouchableMotionLayout rootView;

    @NonNull
    public final AutoplayCountdownView autoplayCountdown;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final MaterialButton commentsToggle;

    @NonNull
    public final DescriptionLayout descriptionLayout;

    @NonNull
    public final DoubleTapOverlay doubleTapOverlay;

    @NonNull
    public final ImageView playImageView;

    @NonNull
    public final OnlinePlayerView player;

    @NonNull
    public final LinearLayout playerChannel;

    @NonNull
    public final ShapeableImageView playerChannelImage;

    @NonNull
    public final TextView playerChannelName;

    @NonNull
    public final TextView playerChannelSubCount;

    @NonNull
    public final PlayerGestureControlsView playerGestureControlsView;

    @NonNull
    public final SingleViewTouchableMotionLayout playerMotionLayout;

    @NonNull
    public final MaterialButton playerSubscribe;

    /**
     * The seven relPlayer buttons are consecutive in both the ID list and the constructor call
     * (v[14] to v[20]). Adding one shifts the indices of relatedRecView, sbSkipBtn and
     * titleTextView.
     */
    @NonNull
    public final MaterialButton relPlayerBackground;

    @NonNull
    public final MaterialButton relPlayerDownload;

    @NonNull
    public final MaterialButton relPlayerExternalPlayer;

    @NonNull
    public final MaterialButton relPlayerPip;

    @NonNull
    public final MaterialButton relPlayerSave;

    @NonNull
    public final MaterialButton relPlayerScreenshot;

    @NonNull
    public final MaterialButton relPlayerShare;

    @NonNull
    public final RecyclerView relatedRecView;

    /**
     * Typed as DrawableTextView, so bind's cast throws ClassCastException if the layout puts
     * another class under this ID.
     */
    @NonNull
    public final DrawableTextView sbSkipBtn;

    @NonNull
    public final TextView titleTextView;

    /**
     * Parameters follow the field order with the root first, and the constructor assigns values
     * without checking them.
     */
    public FragmentPlayerBinding(@NonNull SingleViewTouchableMotionLayout rootView,
            @NonNull AutoplayCountdownView autoplayCountdown, @NonNull ImageView closeImageView,
            @NonNull MaterialButton commentsToggle, @NonNull DescriptionLayout descriptionLayout,
            @NonNull DoubleTapOverlay doubleTapOverlay, @NonNull ImageView playImageView,
            @NonNull OnlinePlayerView player, @NonNull LinearLayout playerChannel,
            @NonNull ShapeableImageView playerChannelImage, @NonNull TextView playerChannelName,
            @NonNull TextView playerChannelSubCount,
            @NonNull PlayerGestureControlsView playerGestureControlsView,
            @NonNull SingleViewTouchableMotionLayout playerMotionLayout,
            @NonNull MaterialButton playerSubscribe, @NonNull MaterialButton relPlayerBackground,
            @NonNull MaterialButton relPlayerDownload,
            @NonNull MaterialButton relPlayerExternalPlayer, @NonNull MaterialButton relPlayerPip,
            @NonNull MaterialButton relPlayerSave, @NonNull MaterialButton relPlayerScreenshot,
            @NonNull MaterialButton relPlayerShare, @NonNull RecyclerView relatedRecView,
            @NonNull DrawableTextView sbSkipBtn, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.autoplayCountdown = autoplayCountdown;
        this.closeImageView = closeImageView;
        this.commentsToggle = commentsToggle;
        this.descriptionLayout = descriptionLayout;
        this.doubleTapOverlay = doubleTapOverlay;
        this.playImageView = playImageView;
        this.player = player;
        this.playerChannel = playerChannel;
        this.playerChannelImage = playerChannelImage;
        this.playerChannelName = playerChannelName;
        this.playerChannelSubCount = playerChannelSubCount;
        this.playerGestureControlsView = playerGestureControlsView;
        this.playerMotionLayout = playerMotionLayout;
        this.playerSubscribe = playerSubscribe;
        this.relPlayerBackground = relPlayerBackground;
        this.relPlayerDownload = relPlayerDownload;
        this.relPlayerExternalPlayer = relPlayerExternalPlayer;
        this.relPlayerPip = relPlayerPip;
        this.relPlayerSave = relPlayerSave;
        this.relPlayerScreenshot = relPlayerScreenshot;
        this.relPlayerShare = relPlayerShare;
        this.relatedRecView = relatedRecView;
        this.sbSkipBtn = sbSkipBtn;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view given to bind, not the separately looked-up playerMotionLayout.
        return rootView;
    }

    @NonNull
    public static FragmentPlayerBinding bind(@NonNull View rootView) {
        // The 24 IDs map to v[0] through v[23] in list order. For example, R.id.player is the
        // seventh ID, so it is read as v[6] and cast to OnlinePlayerView.
        View[] v = BindingViews.find(rootView, R.id.autoplayCountdown, R.id.closeImageView, R.id.commentsToggle,
                R.id.descriptionLayout, R.id.doubleTapOverlay, R.id.playImageView, R.id.player, R.id.playerChannel,
                R.id.playerChannelImage, R.id.playerChannelName, R.id.playerChannelSubCount,
                R.id.playerGestureControlsView, R.id.playerMotionLayout, R.id.playerSubscribe, R.id.relPlayerBackground,
                R.id.relPlayerDownload, R.id.relPlayerExternalPlayer, R.id.relPlayerPip, R.id.relPlayerSave,
                R.id.relPlayerScreenshot, R.id.relPlayerShare, R.id.relatedRecView, R.id.sbSkipBtn, R.id.titleTextView);
        // Java evaluates these arguments left to right, so a wrong root type fails on the first
        // cast before any child is checked. After that, the first child whose class does not match
        // throws ClassCastException.
        return new FragmentPlayerBinding((SingleViewTouchableMotionLayout) rootView, (AutoplayCountdownView) v[0],
                (ImageView) v[1], (MaterialButton) v[2], (DescriptionLayout) v[3], (DoubleTapOverlay) v[4],
                (ImageView) v[5], (OnlinePlayerView) v[6], (LinearLayout) v[7], (ShapeableImageView) v[8],
                (TextView) v[9], (TextView) v[10], (PlayerGestureControlsView) v[11],
                (SingleViewTouchableMotionLayout) v[12], (MaterialButton) v[13], (MaterialButton) v[14],
                (MaterialButton) v[15], (MaterialButton) v[16], (MaterialButton) v[17], (MaterialButton) v[18],
                (MaterialButton) v[19], (MaterialButton) v[20], (RecyclerView) v[21], (DrawableTextView) v[22],
                (TextView) v[23]);
    }
}
