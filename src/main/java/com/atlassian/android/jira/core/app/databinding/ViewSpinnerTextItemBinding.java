/*
 * Binds a layout whose root is itself the only bound view, a SecureTextView exposed as the item's
 * name. inflate produces that view and bind casts it, so rootView and nameTv refer to the same
 * object.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSpinnerTextItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  @NonNull
  public final SecureTextView nameTv;

  private ViewSpinnerTextItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerTextItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only failure checked,
    // and a root that is not a SecureTextView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done; the root is reused as nameTv.
    SecureTextView nameTv = (SecureTextView) rootView;

    return new ViewSpinnerTextItemBinding((SecureTextView) rootView, nameTv);
  }
}
