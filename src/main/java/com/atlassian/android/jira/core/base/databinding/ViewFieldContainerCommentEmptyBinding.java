/*
 * Binds the empty-comments layout, whose root is a LinearLayout with no children that the code
 * needs to reach, so the binding exposes only that root. The inflate methods inflate
 * R.layout.view_field_container_comment_empty and pass the result to bind.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ViewFieldContainerCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewFieldContainerCommentEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_field_container_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerCommentEmptyBinding bind(@NonNull View rootView) {
    // Rejects null explicitly because no child lookup would otherwise fail first. A root that is
    // not a LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFieldContainerCommentEmptyBinding((LinearLayout) rootView);
  }
}
