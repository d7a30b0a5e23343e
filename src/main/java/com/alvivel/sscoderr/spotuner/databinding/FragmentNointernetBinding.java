/*
 * Binds the no-internet fragment layout from an already inflated LinearLayout root, looking up its
 * two buttons and its settings image by id. A missing id throws NullPointerException from
 * BindingViews.find, and a view whose type differs from its field throws ClassCastException.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvivel.sscoderr.spotuner.R;

public final class FragmentNointernetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button downloads;

    @NonNull
    public final ImageView noInternetSettingsImageView;

    @NonNull
    public final Button retryButton;

    private FragmentNointernetBinding(@NonNull LinearLayout rootView, @NonNull Button downloads,
            @NonNull ImageView noInternetSettingsImageView, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.downloads = downloads;
        this.noInternetSettingsImageView = noInternetSettingsImageView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed to LinearLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentNointernetBinding bind(@NonNull View rootView) {
        View[] v = BindingViews.find(rootView, R.id.downloads, R.id.noInternetSettingsImageView, R.id.retryButton);
        // Positions follow the id order passed to find: v[0] is downloads, v[1] is
        // noInternetSettingsImageView and v[2] is retryButton.
        return new FragmentNointernetBinding((LinearLayout) rootView, (Button) v[0], (ImageView) v[1], (Button) v[2]);
    }
}
