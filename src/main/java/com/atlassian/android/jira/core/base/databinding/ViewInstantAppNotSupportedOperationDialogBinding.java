/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes no child views, only the root
 * through getRoot. inflate inflates the layout and hands the root to bind, which just checks and
 * casts it.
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

public final class ViewInstantAppNotSupportedOperationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewInstantAppNotSupportedOperationDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantAppNotSupportedOperationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantAppNotSupportedOperationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_instant_app_not_supported_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantAppNotSupportedOperationDialogBinding bind(@NonNull View rootView) {
    // Rejects null by name, since the cast below would otherwise let it through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on the root's type is this cast, which throws a ClassCastException if the
    // root is not a LinearLayout.
    return new ViewInstantAppNotSupportedOperationDialogBinding((LinearLayout) rootView);
  }
}
