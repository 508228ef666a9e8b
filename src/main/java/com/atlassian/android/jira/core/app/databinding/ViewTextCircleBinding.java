/*
 * Binds a layout made of a single SecureTextView, exposed only as the root since there are no
 * child views to look up.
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

public final class ViewTextCircleBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  private ViewTextCircleBinding(@NonNull SecureTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the text view itself, never the
    // parent.
    View root = inflater.inflate(R.layout.view_text_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextCircleBinding bind(@NonNull View rootView) {
    // Only a null root is checked; there are no child ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a SecureTextView.
    return new ViewTextCircleBinding((SecureTextView) rootView);
  }
}
