/*
 * Binds the view_column_header layout, a ConstraintLayout, to one field per required child view.
 * The inflate overloads create the layout, optionally add it to a parent, and then delegate to
 * bind. bind resolves the six children by id in a fixed order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find, so callers
 * never see a partly filled binding.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.view.BackAwareEditText;
import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.TagView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagView columnLimitTv;

  @NonNull
  public final FrameLayout columnMenuBtn;

  @NonNull
  public final BackAwareEditText columnNameEt;

  /**
   * Material TextInputLayout, kept as its own field beside columnNameEt; each of the two is looked
   * up independently by its own id rather than one through the other.
   */
  @NonNull
  public final TextInputLayout columnNameTil;

  @NonNull
  public final SecureTextView columnNameTv;

  @NonNull
  public final SecureTextView numberOfIssuesTv;

  private ViewColumnHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TagView columnLimitTv,
      @NonNull FrameLayout columnMenuBtn, @NonNull BackAwareEditText columnNameEt,
      @NonNull TextInputLayout columnNameTil, @NonNull SecureTextView columnNameTv,
      @NonNull SecureTextView numberOfIssuesTv) {
    this.rootView = rootView;
    this.columnLimitTv = columnLimitTv;
    this.columnMenuBtn = columnMenuBtn;
    this.columnNameEt = columnNameEt;
    this.columnNameTil = columnNameTil;
    this.columnNameTv = columnNameTv;
    this.numberOfIssuesTv = numberOfIssuesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root parent's LayoutParams
    // while still returning the root itself, which bind needs; attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_column_header, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the value set just before the failed lookup; if numberOfIssuesTv
    // alone is absent, the five earlier lookups succeed and the error names numberOfIssuesTv.
    missingId: {
      id = R.id.columnLimitTv;
      TagView columnLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (columnLimitTv == null) {
        break missingId;
      }

      id = R.id.columnMenuBtn;
      FrameLayout columnMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (columnMenuBtn == null) {
        break missingId;
      }

      id = R.id.columnNameEt;
      BackAwareEditText columnNameEt = ViewBindings.findChildViewById(rootView, id);
      if (columnNameEt == null) {
        break missingId;
      }

      id = R.id.columnNameTil;
      TextInputLayout columnNameTil = ViewBindings.findChildViewById(rootView, id);
      if (columnNameTil == null) {
        break missingId;
      }

      id = R.id.columnNameTv;
      SecureTextView columnNameTv = ViewBindings.findChildViewById(rootView, id);
      if (columnNameTv == null) {
        break missingId;
      }

      id = R.id.numberOfIssuesTv;
      SecureTextView numberOfIssuesTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfIssuesTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ViewColumnHeaderBinding((ConstraintLayout) rootView, columnLimitTv, columnMenuBtn,
          columnNameEt, columnNameTil, columnNameTv, numberOfIssuesTv);
    }
    // Resolving the name can itself throw Resources.NotFoundException if the id is not in the
    // resource table, replacing the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
