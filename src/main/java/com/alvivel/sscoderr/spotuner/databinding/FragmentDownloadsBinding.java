package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvivel.sscoderr.spotuner.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDownloadsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2 downloadsPager;

    @NonNull
    public final TabLayout tabLayout;

    private FragmentDownloadsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 downloadsPager,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.downloadsPager = downloadsPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadsBinding bind(@NonNull View rootView) {
        ViewPager2 downloadsPager = ViewBindings.findChildViewById(rootView, R.id.downloadsPager);
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        int id = downloadsPager == null ? R.id.downloadsPager : tabLayout == null ? R.id.tabLayout : 0;
        if (id != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentDownloadsBinding((LinearLayout) rootView, downloadsPager, tabLayout);
    }
}
