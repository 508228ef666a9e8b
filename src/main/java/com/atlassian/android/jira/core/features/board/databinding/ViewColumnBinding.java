/*
 * Binds a board column layout with a ConstraintLayout root that holds a RecyclerView, a drop
 * target, header and footer shadow views and three included sub-layouts. bind finds each child by
 * id in a fixed order. For the header, footer and progress children it passes the found view to
 * that sub-layout's own bind and stores the resulting binding rather than the raw view. If any
 * lookup here fails, the NullPointerException names the missing id.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;

public final class ViewColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a view; its root is the child found under R.id.columnHv.
   */
  @NonNull
  public final ViewColumnHeaderBinding columnHv;

  @NonNull
  public final RecyclerView columnRv;

  @NonNull
  public final View dropTarget;

  /**
   * A nested binding built from the child found under R.id.footer.
   */
  @NonNull
  public final ViewColumnFooterBinding footer;

  @NonNull
  public final View footerShadow;

  @NonNull
  public final View headerShadow;

  /**
   * A nested binding built from the child found under R.id.progress.
   */
  @NonNull
  public final ViewHorizontalProgressbarBinding progress;

  private ViewColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewColumnHeaderBinding columnHv, @NonNull RecyclerView columnRv,
      @NonNull View dropTarget, @NonNull ViewColumnFooterBinding footer,
      @NonNull View footerShadow, @NonNull View headerShadow,
      @NonNull ViewHorizontalProgressbarBinding progress) {
    this.rootView = rootView;
    this.columnHv = columnHv;
    this.columnRv = columnRv;
    this.dropTarget = dropTarget;
    this.footer = footer;
    this.footerShadow = footerShadow;
    this.headerShadow = headerShadow;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the column root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.view_column, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Only presence is checked here; the found view is typed View because it is handed on to the
      // nested binding.
      id = R.id.columnHv;
      View columnHv = ViewBindings.findChildViewById(rootView, id);
      if (columnHv == null) {
        break missingId;
      }
      // Runs before columnRv is searched, and any exception it throws leaves this method without
      // reaching the missing-id message below.
      ViewColumnHeaderBinding binding_columnHv = ViewColumnHeaderBinding.bind(columnHv);

      id = R.id.columnRv;
      RecyclerView columnRv = ViewBindings.findChildViewById(rootView, id);
      if (columnRv == null) {
        break missingId;
      }

      id = R.id.dropTarget;
      View dropTarget = ViewBindings.findChildViewById(rootView, id);
      if (dropTarget == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer's nested binding is built here, before footerShadow, headerShadow and progress
      // are looked up.
      ViewColumnFooterBinding binding_footer = ViewColumnFooterBinding.bind(footer);

      id = R.id.footerShadow;
      View footerShadow = ViewBindings.findChildViewById(rootView, id);
      if (footerShadow == null) {
        break missingId;
      }

      id = R.id.headerShadow;
      View headerShadow = ViewBindings.findChildViewById(rootView, id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The last nested binding, created only after every other child here has been found.
      ViewHorizontalProgressbarBinding binding_progress = ViewHorizontalProgressbarBinding.bind(progress);

      // The three nested bindings are passed in place of their found views; the cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ViewColumnBinding((ConstraintLayout) rootView, binding_columnHv, columnRv,
          dropTarget, binding_footer, footerShadow, headerShadow, binding_progress);
    }
    // Only ids searched in this method reach this message; failures inside the nested bind calls
    // surface from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
