/*
 * Wraps one inflated comment row layout so callers reach its header texts, internal-note label,
 * reactions view and containers through typed fields instead of repeated id lookups. Either
 * inflate method inflates R.layout.view_field_container_comment and hands the result to bind. bind
 * resolves every child by id and builds the instance, and it can also be called on a view inflated
 * elsewhere. The binding holds only final references, so its fields point at the views that were
 * present when bind ran.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.reactions.ReactionsView;

public final class ViewFieldContainerCommentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as rootV.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionsWrapper;

  @NonNull
  public final FrameLayout activeContainerV;

  @NonNull
  public final ImageView commentIconIv;

  @NonNull
  public final SecureTextView dateTv;

  @NonNull
  public final SecureTextView editedLabelTv;

  @NonNull
  public final ImageView internalNoteIconIv;

  @NonNull
  public final LinearLayout internalNoteLabel;

  @NonNull
  public final SecureTextView internalNoteLabelTv;

  @NonNull
  public final SecureTextView nameTv;

  @NonNull
  public final ReactionsView reactionsView;

  @NonNull
  public final SecureTextView replyTv;

  /**
   * The root view again, under its layout id; bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootV;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ViewFieldContainerCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionsWrapper, @NonNull FrameLayout activeContainerV,
      @NonNull ImageView commentIconIv, @NonNull SecureTextView dateTv,
      @NonNull SecureTextView editedLabelTv, @NonNull ImageView internalNoteIconIv,
      @NonNull LinearLayout internalNoteLabel, @NonNull SecureTextView internalNoteLabelTv,
      @NonNull SecureTextView nameTv, @NonNull ReactionsView reactionsView,
      @NonNull SecureTextView replyTv, @NonNull ConstraintLayout rootV) {
    this.rootView = rootView;
    this.actionsWrapper = actionsWrapper;
    this.activeContainerV = activeContainerV;
    this.commentIconIv = commentIconIv;
    this.dateTv = dateTv;
    this.editedLabelTv = editedLabelTv;
    this.internalNoteIconIv = internalNoteIconIv;
    this.internalNoteLabel = internalNoteLabel;
    this.internalNoteLabelTv = internalNoteLabelTv;
    this.nameTv = nameTv;
    this.reactionsView = reactionsView;
    this.replyTv = replyTv;
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ViewFieldContainerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root itself, so the parent only supplies
   * layout params unless attachToParent is true. A true flag with a null parent fails on addView
   * with a NullPointerException.
   */
  @NonNull
  public static ViewFieldContainerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and returns a binding once all are
   * found. The first id that resolves to null is turned into its resource name and thrown in a
   * NullPointerException, so an incomplete layout fails here instead of at a later field access.
   * For example, a layout lacking date_tv passes the first three lookups and then throws naming
   * date_tv.
   */
  @NonNull
  public static ViewFieldContainerCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionsWrapper;
      FrameLayout actionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionsWrapper == null) {
        break missingId;
      }

      id = R.id.activeContainerV;
      FrameLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      id = R.id.comment_icon_iv;
      ImageView commentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIconIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      SecureTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.edited_label_tv;
      SecureTextView editedLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (editedLabelTv == null) {
        break missingId;
      }

      id = R.id.internal_note_icon_iv;
      ImageView internalNoteIconIv = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteIconIv == null) {
        break missingId;
      }

      id = R.id.internalNoteLabel;
      LinearLayout internalNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteLabel == null) {
        break missingId;
      }

      id = R.id.internal_note_label_tv;
      SecureTextView internalNoteLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteLabelTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      SecureTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reactionsView;
      ReactionsView reactionsView = ViewBindings.findChildViewById(rootView, id);
      if (reactionsView == null) {
        break missingId;
      }

      id = R.id.replyTv;
      SecureTextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all child
      // lookups have passed.
      ConstraintLayout rootV = (ConstraintLayout) rootView;

      return new ViewFieldContainerCommentBinding((ConstraintLayout) rootView, actionsWrapper,
          activeContainerV, commentIconIv, dateTv, editedLabelTv, internalNoteIconIv,
          internalNoteLabel, internalNoteLabelTv, nameTv, reactionsView, replyTv, rootV);
    }
    // Reached only by a break; id then holds the lookup that returned null, because each id is
    // assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
