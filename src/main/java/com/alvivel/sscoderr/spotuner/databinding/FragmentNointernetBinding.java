package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
        return rootView;
    }

    @NonNull
    public static FragmentNointernetBinding bind(@NonNull View rootView) {
        Button downloads = ViewBindings.findChildViewById(rootView, R.id.downloads);
        ImageView noInternetSettingsImageView = ViewBindings.findChildViewById(rootView, R.id.noInternetSettingsImageView);
        Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retryButton);
        int id = downloads == null ? R.id.downloads : noInternetSettingsImageView == null ? R.id.noInternetSettingsImageView
                : retryButton == null ? R.id.retryButton : 0;
        if (id != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentNointernetBinding((LinearLayout) rootView, downloads, noInternetSettingsImageView, retryButton);
    }
}
