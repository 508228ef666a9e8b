/*
 * Wraps a layout that carries no named child views, so the binding holds only its root. inflate
 * adds the layout's content straight into the given parent and then binds the parent itself, which
 * makes parent the root that getRoot returns.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

import java.util.Objects;

public final class ViewLoadingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLoadingItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so nothing has to be added
    // afterwards.
    inflater.inflate(R.layout.view_loading_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingItemBinding(rootView);
  }
}
