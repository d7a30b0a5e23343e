/*
 * Finds views under a root by id for the binding classes, returns them in id order, and throws
 * NullPointerException naming the resource when any view is absent.
 */
package com.alvivel.sscoderr.spotuner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

final class BindingViews {
  static View[] find(View rootView, int... ids) {
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A requested id equal to the root's own id resolves to the root itself.
      views[i] = rootView.getId() == ids[i] ? rootView : ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return views;
  }
}
