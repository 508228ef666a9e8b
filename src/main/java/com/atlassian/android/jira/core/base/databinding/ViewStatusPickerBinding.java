/*
 * Binds a FrameLayout root holding one LozengeView that shows a status. inflate creates the tree,
 * optionally adds it to a parent and calls bind, which finds the single child and wraps both
 * views.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;

public final class ViewStatusPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LozengeView status;

  private ViewStatusPickerBinding(@NonNull FrameLayout rootView, @NonNull LozengeView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusPickerBinding bind(@NonNull View rootView) {
    // With only one lookup, bind checks it directly and throws at once instead of using a labelled
    // block to reach a shared error path.
    int id = R.id.status;
    LozengeView status = ViewBindings.findChildViewById(rootView, id);
    if (status == null) {
      // Reports the full resource name of the missing view, in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout or the cast throws ClassCastException.
    return new ViewStatusPickerBinding((FrameLayout) rootView, status);
  }
}
