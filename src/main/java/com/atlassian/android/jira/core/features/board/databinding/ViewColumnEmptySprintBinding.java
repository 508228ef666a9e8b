/*
 * Binds an empty-sprint column layout with a ConstraintLayout root. The root holds an
 * AppCompatImageView, an EmptyStateView, a LinearLayout and a SecureTextView. bind looks up each
 * of these by id in order and throws a NullPointerException naming the first one missing.
 * boardNoSprintEsv is not searched for but is the root itself, so it and getRoot return the same
 * ConstraintLayout.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewColumnEmptySprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.appCompatImageView and required for binding to succeed.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final EmptyStateView boardEmptySprintEsv;

  /**
   * The same object as rootView: bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout boardNoSprintEsv;

  @NonNull
  public final LinearLayout boardViewBacklog;

  /**
   * Found by R.id.textView2 and checked last.
   */
  @NonNull
  public final SecureTextView textView2;

  private ViewColumnEmptySprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull EmptyStateView boardEmptySprintEsv,
      @NonNull ConstraintLayout boardNoSprintEsv, @NonNull LinearLayout boardViewBacklog,
      @NonNull SecureTextView textView2) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.boardEmptySprintEsv = boardEmptySprintEsv;
    this.boardNoSprintEsv = boardNoSprintEsv;
    this.boardViewBacklog = boardViewBacklog;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnEmptySprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnEmptySprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.view_column_empty_sprint, parent, false);
    // Attaching afterwards needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnEmptySprintBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup so that the failure path can report it.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.boardEmptySprintEsv;
      EmptyStateView boardEmptySprintEsv = ViewBindings.findChildViewById(rootView, id);
      if (boardEmptySprintEsv == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so id is left unchanged; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout boardNoSprintEsv = (ConstraintLayout) rootView;

      id = R.id.boardViewBacklog;
      LinearLayout boardViewBacklog = ViewBindings.findChildViewById(rootView, id);
      if (boardViewBacklog == null) {
        break missingId;
      }

      id = R.id.textView2;
      SecureTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The first and fourth arguments refer to the same root view.
      return new ViewColumnEmptySprintBinding((ConstraintLayout) rootView, appCompatImageView,
          boardEmptySprintEsv, boardNoSprintEsv, boardViewBacklog, textView2);
    }
    // For example, a missing boardViewBacklog leaves id at R.id.boardViewBacklog, and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
