/*
 * Wraps the view_create_column layout, whose FrameLayout root is the only view it holds; no
 * children are looked up, so bind cannot fail on a missing id.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.features.board.R;

import java.util.Objects;

public final class ViewCreateColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewCreateColumnBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root itself; adding it to parent is
    // done by addView below.
    View root = inflater.inflate(R.layout.view_create_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateColumnBinding bind(@NonNull View rootView) {
    // Null input fails here with NullPointerException and the message rootView; a root that is not
    // a FrameLayout fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ViewCreateColumnBinding((FrameLayout) rootView);
  }
}
