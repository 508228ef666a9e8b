/*
 * Holds typed references to the views of the view_column_footer layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each required child by id,
 * stops at the first one not found and throws a NullPointerException naming it. Otherwise bind
 * builds an instance whose fields never change afterwards. The issueEditorView child is not kept
 * as a raw view but wrapped in its own ViewBoardIssueEditorBinding through that class's bind.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewColumnFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group createAction;

  @NonNull
  public final ImageView createIcon;

  @NonNull
  public final FrameLayout createIssueFromMedia;

  @NonNull
  public final SecureTextView createLabel;

  /**
   * Nested binding for the editor child; its views are reached through this second object rather
   * than through a plain View.
   */
  @NonNull
  public final ViewBoardIssueEditorBinding issueEditorView;

  private ViewColumnFooterBinding(@NonNull ConstraintLayout rootView, @NonNull Group createAction,
      @NonNull ImageView createIcon, @NonNull FrameLayout createIssueFromMedia,
      @NonNull SecureTextView createLabel, @NonNull ViewBoardIssueEditorBinding issueEditorView) {
    this.rootView = rootView;
    this.createAction = createAction;
    this.createIcon = createIcon;
    this.createIssueFromMedia = createIssueFromMedia;
    this.createLabel = createLabel;
    this.issueEditorView = issueEditorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // instead of parent, and bind needs that root; parent only supplies LayoutParams here, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_column_footer, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labelled block leaves id
    // naming the first missing view, for example createIcon when createAction was found but
    // createIcon was not.
    missingId: {
      id = R.id.createAction;
      Group createAction = ViewBindings.findChildViewById(rootView, id);
      if (createAction == null) {
        break missingId;
      }

      id = R.id.createIcon;
      ImageView createIcon = ViewBindings.findChildViewById(rootView, id);
      if (createIcon == null) {
        break missingId;
      }

      id = R.id.createIssueFromMedia;
      FrameLayout createIssueFromMedia = ViewBindings.findChildViewById(rootView, id);
      if (createIssueFromMedia == null) {
        break missingId;
      }

      id = R.id.createLabel;
      SecureTextView createLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLabel == null) {
        break missingId;
      }

      id = R.id.issueEditorView;
      View issueEditorView = ViewBindings.findChildViewById(rootView, id);
      if (issueEditorView == null) {
        break missingId;
      }
      // The found view is handed to ViewBoardIssueEditorBinding.bind, and the constructor receives
      // the returned binding rather than the raw view.
      ViewBoardIssueEditorBinding binding_issueEditorView = ViewBoardIssueEditorBinding.bind(issueEditorView);

      return new ViewColumnFooterBinding((ConstraintLayout) rootView, createAction, createIcon,
          createIssueFromMedia, createLabel, binding_issueEditorView);
    }
    // getResourceName turns the id into package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/createIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
