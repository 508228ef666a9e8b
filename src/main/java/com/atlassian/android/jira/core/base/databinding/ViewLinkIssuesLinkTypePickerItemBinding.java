/*
 * Binds the view_link_issues_link_type_picker_item layout, whose root is a Spinner. inflate passes
 * the result to bind, and bind exposes that one Spinner as both getRoot() and picker.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ViewLinkIssuesLinkTypePickerItemBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  /**
   * Refers to the same Spinner as rootView.
   */
  @NonNull
  public final Spinner picker;

  private ViewLinkIssuesLinkTypePickerItemBinding(@NonNull Spinner rootView, @NonNull Spinner picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkIssuesLinkTypePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkIssuesLinkTypePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only sizes the view's layout params; attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_link_issues_link_type_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkIssuesLinkTypePickerItemBinding bind(@NonNull View rootView) {
    // Runtime null check, because the annotation alone does not reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Spinner fails here with ClassCastException.
    Spinner picker = (Spinner) rootView;

    return new ViewLinkIssuesLinkTypePickerItemBinding((Spinner) rootView, picker);
  }
}
