/*
 * Binds the view_search_header layout, whose root is one SecureTextView exposed twice, as
 * getRoot() and as title. Both references point at the same object. bind does no child lookup: it
 * checks for null and casts.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  @NonNull
  public final SecureTextView title;

  private ViewSearchHeaderBinding(@NonNull SecureTextView rootView, @NonNull SecureTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root either way; the root is added to it only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root itself, so text set through either reference changes the same view; a root
    // of another class throws ClassCastException.
    SecureTextView title = (SecureTextView) rootView;
    return new ViewSearchHeaderBinding((SecureTextView) rootView, title);
  }
}
