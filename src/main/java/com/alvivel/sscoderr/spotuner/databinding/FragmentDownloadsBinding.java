/*
 * Binds the downloads fragment layout, whose root must be a LinearLayout that holds a ViewPager2
 * and a TabLayout. bind takes a root that is already inflated. It throws from BindingViews.find if
 * either id is missing, and throws ClassCastException if a view has another type.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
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
        View[] v = BindingViews.find(rootView, R.id.downloadsPager, R.id.tabLayout);
        // Array positions follow the id order above, so v[0] is downloadsPager and v[1] is
        // tabLayout.
        return new FragmentDownloadsBinding((LinearLayout) rootView, (ViewPager2) v[0], (TabLayout) v[1]);
    }
}
