/*
 * Wraps the fragment_update_column_limit layout: a LinearLayout root holding a
 * SecureTextInputEditText, a TextInputLayout and a SecureTextView. Either inflate overload creates
 * the tree and calls bind, which resolves the three children by id in the order the fields are
 * declared. A binding is returned only when all three exist; otherwise a NullPointerException
 * names the first one absent. After that the fields give typed access without further lookups.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUpdateColumnLimitBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextInputEditText columnLimitEditText;

  @NonNull
  public final TextInputLayout columnLimitTextInputLayout;

  @NonNull
  public final SecureTextView updateColumnLimitBodyTv;

  /**
   * Private; only bind creates instances, and it passes only arguments it has already checked as
   * non-null.
   */
  private FragmentUpdateColumnLimitBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextInputEditText columnLimitEditText,
      @NonNull TextInputLayout columnLimitTextInputLayout,
      @NonNull SecureTextView updateColumnLimitBodyTv) {
    this.rootView = rootView;
    this.columnLimitEditText = columnLimitEditText;
    this.columnLimitTextInputLayout = columnLimitTextInputLayout;
    this.updateColumnLimitBodyTv = updateColumnLimitBodyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateColumnLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateColumnLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and only the addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_column_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateColumnLimitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Order is edit text, input layout, body text view, and the first null breaks out and skips
    // the rest. Example: if only updateColumnLimitBodyTv is missing, the first two are found and
    // the message names updateColumnLimitBodyTv.
    missingId: {
      id = R.id.columnLimitEditText;
      SecureTextInputEditText columnLimitEditText = ViewBindings.findChildViewById(rootView, id);
      if (columnLimitEditText == null) {
        break missingId;
      }

      id = R.id.columnLimitTextInputLayout;
      TextInputLayout columnLimitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnLimitTextInputLayout == null) {
        break missingId;
      }

      id = R.id.updateColumnLimitBodyTv;
      SecureTextView updateColumnLimitBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (updateColumnLimitBodyTv == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new FragmentUpdateColumnLimitBinding((LinearLayout) rootView, columnLimitEditText,
          columnLimitTextInputLayout, updateColumnLimitBodyTv);
    }
    // Converts the id to its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
