/*
 * Binds the description layout. inflate inflates it into parent and passes its root to bind, which
 * fetches six child views by id and casts each one to its field's type. The root must be a
 * LinearLayout and each id must match a view of the declared type. Otherwise bind throws
 * ClassCastException, or BindingViews.find throws NullPointerException for a missing view.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.alvivel.sscoderr.spotuner.R;

public final class DescriptionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout descLinLayout;

  @NonNull
  public final TextView playerDescription;

  @NonNull
  public final ImageView playerDescriptionArrow;

  @NonNull
  public final TextView playerTitle;

  @NonNull
  public final LinearLayout playerTitleLayout;

  @NonNull
  public final TextView playerViewsInfo;

  private DescriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout descLinLayout,
      @NonNull TextView playerDescription, @NonNull ImageView playerDescriptionArrow, @NonNull TextView playerTitle,
      @NonNull LinearLayout playerTitleLayout, @NonNull TextView playerViewsInfo) {
    this.rootView = rootView;
    this.descLinLayout = descLinLayout;
    this.playerDescription = playerDescription;
    this.playerDescriptionArrow = playerDescriptionArrow;
    this.playerTitle = playerTitle;
    this.playerTitleLayout = playerTitleLayout;
    this.playerViewsInfo = playerViewsInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and the
    // next line attaches it.
    View root = inflater.inflate(R.layout.description_layout, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DescriptionLayoutBinding bind(@NonNull View rootView) {
    View[] v = BindingViews.find(rootView, R.id.desc_lin_layout, R.id.player_description,
        R.id.player_description_arrow, R.id.player_title, R.id.player_title_layout, R.id.player_views_info);
    // Indexes follow the id order passed to find, so for example v[2] is the view with id
    // player_description_arrow.
    return new DescriptionLayoutBinding((LinearLayout) rootView, (LinearLayout) v[0], (TextView) v[1], (ImageView) v[2],
        (TextView) v[3], (LinearLayout) v[4], (TextView) v[5]);
  }
}
