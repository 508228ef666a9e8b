/*
 * Wraps search_filter_bar_item, whose root is itself a SecureTextView, so the binding has no child
 * fields and getRoot returns that text view with its own type. inflate creates the view and passes
 * it to bind, which only checks and casts the root.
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

public final class SearchFilterBarItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  private SearchFilterBarItemBinding(@NonNull SecureTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent true then adds the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_filter_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBarItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only null guard; a null root throws
    // with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SecureTextView fails here with ClassCastException.
    return new SearchFilterBarItemBinding((SecureTextView) rootView);
  }
}
