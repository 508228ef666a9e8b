/*
 * Binds a layout whose root is itself a SecureTextView. bind does no child lookup: it rejects a
 * null rootView with a NullPointerException, then casts the root. The same view is used both as
 * the root and as nameTv.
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

public final class ViewBoardSpinnerTextItemBinding implements ViewBinding {
  /**
   * The same instance as nameTv.
   */
  @NonNull
  private final SecureTextView rootView;

  /**
   * Not a child: it is the root view under a second name, so changes through either field affect
   * one view.
   */
  @NonNull
  public final SecureTextView nameTv;

  private ViewBoardSpinnerTextItemBinding(@NonNull SecureTextView rootView,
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
  public static ViewBoardSpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the text view has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardSpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the SecureTextView root and not the
    // parent.
    View root = inflater.inflate(R.layout.view_board_spinner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardSpinnerTextItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    SecureTextView nameTv = (SecureTextView) rootView;

    return new ViewBoardSpinnerTextItemBinding((SecureTextView) rootView, nameTv);
  }
}
