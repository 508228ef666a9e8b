/*
 * Binds a group header whose whole layout is a single SecureTextView, so there are no child
 * lookups. The inflate methods inflate R.layout.view_field_container_group_header and pass the
 * root to bind.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Same object as rootView, exposed under the layout's title id.
   */
  @NonNull
  public final SecureTextView title;

  private ViewFieldContainerGroupHeaderBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_field_container_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerGroupHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no lookup would catch it. A root that is not a
    // SecureTextView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SecureTextView title = (SecureTextView) rootView;

    return new ViewFieldContainerGroupHeaderBinding((SecureTextView) rootView, title);
  }
}
