/*
 * Wraps the fragment_rename_column layout: a FrameLayout root with a SecureTextInputEditText and a
 * TextInputLayout. inflate always ends in bind, which finds both children by id and returns a
 * binding, or throws a NullPointerException naming the first one it could not find.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRenameColumnBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SecureTextInputEditText columnNameEt;

  @NonNull
  public final TextInputLayout columnNameTil;

  /**
   * Only bind constructs instances, after both lookups succeed.
   */
  private FragmentRenameColumnBinding(@NonNull FrameLayout rootView,
      @NonNull SecureTextInputEditText columnNameEt, @NonNull TextInputLayout columnNameTil) {
    this.rootView = rootView;
    this.columnNameEt = columnNameEt;
    this.columnNameTil = columnNameTil;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rename_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameColumnBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The edit text is looked up before its layout, so when both are missing the message names
    // columnNameEt.
    missingId: {
      id = R.id.columnNameEt;
      SecureTextInputEditText columnNameEt = ViewBindings.findChildViewById(rootView, id);
      if (columnNameEt == null) {
        break missingId;
      }

      id = R.id.columnNameTil;
      TextInputLayout columnNameTil = ViewBindings.findChildViewById(rootView, id);
      if (columnNameTil == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentRenameColumnBinding((FrameLayout) rootView, columnNameEt, columnNameTil);
    }
    // Only reached through a break, with id holding the missing view; the name has the
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
