/*
 * Binds view_field_view_text_item, where the whole layout is one SecureTextView. bind casts that
 * root and stores it twice, as rootView and as action, so no child lookup and no missing-id error
 * can occur.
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

public final class ViewFieldViewTextItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Refers to rootView itself, not to a child.
   */
  @NonNull
  public final SecureTextView action;

  private ViewFieldViewTextItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldViewTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only guides layout params during inflation; addView attaches the view afterwards and
   * fails on a null parent.
   */
  @NonNull
  public static ViewFieldViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_view_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldViewTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException from this cast.
    SecureTextView action = (SecureTextView) rootView;

    return new ViewFieldViewTextItemBinding((SecureTextView) rootView, action);
  }
}
