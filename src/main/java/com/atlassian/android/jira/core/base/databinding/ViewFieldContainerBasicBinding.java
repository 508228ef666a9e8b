/*
 * Binds the view_field_container_basic layout, a LinearLayout root with one required FrameLayout
 * child, to a holder exposing that child and the root. inflate builds the tree and calls bind,
 * which either returns the holder or throws a NullPointerException naming R.id.activeContainerV.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewFieldContainerBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activeContainerV;

  private ViewFieldContainerBasicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activeContainerV) {
    this.rootView = rootView;
    this.activeContainerV = activeContainerV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerBasicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeContainerV;
      // findChildViewById returns null if no view under rootView has this ID, which skips the
      // return and reaches the throw.
      FrameLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      return new ViewFieldContainerBasicBinding((LinearLayout) rootView, activeContainerV);
    }
    // With a single lookup, id here is always R.id.activeContainerV, giving "Missing required view
    // with ID: <package>:id/activeContainerV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
