/*
 * Binds the view_field_container_all_activity_comment layout, a ConstraintLayout root with nine
 * required descendants, to typed fields. inflate produces the tree and bind checks each descendant
 * by ID, in field order, before creating the holder through the private constructor. The first
 * descendant that cannot be found aborts bind with a NullPointerException whose message names its
 * resource ID, so no partly filled holder is returned. The root itself is exposed as rootV as well
 * as through getRoot().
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
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerAllActivityCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final SecureTextView internalNoteLabelTv;

  @NonNull
  public final LinearLayout internalNoteLl;

  @NonNull
  public final LozengeView lozengeView;

  @NonNull
  public final SecureTextView nameTv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootV;

  private ViewFieldContainerAllActivityCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activeContainerV, @NonNull ImageView commentIconIv,
      @NonNull SecureTextView dateTv, @NonNull SecureTextView editedLabelTv,
      @NonNull ImageView internalNoteIconIv, @NonNull SecureTextView internalNoteLabelTv,
      @NonNull LinearLayout internalNoteLl, @NonNull LozengeView lozengeView,
      @NonNull SecureTextView nameTv, @NonNull ConstraintLayout rootV) {
    this.rootView = rootView;
    this.activeContainerV = activeContainerV;
    this.commentIconIv = commentIconIv;
    this.dateTv = dateTv;
    this.editedLabelTv = editedLabelTv;
    this.internalNoteIconIv = internalNoteIconIv;
    this.internalNoteLabelTv = internalNoteLabelTv;
    this.internalNoteLl = internalNoteLl;
    this.lozengeView = lozengeView;
    this.nameTv = nameTv;
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerAllActivityCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the caller add the root later while still
   * getting layout params derived from parent.
   */
  @NonNull
  public static ViewFieldContainerAllActivityCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_all_activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerAllActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before every lookup, a layout lacking both date_tv and name_tv reports
    // date_tv, the earlier of the two in this order.
    missingId: {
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

      // Each internal_note_* view must be present under its own ID; finding internalNoteLl does
      // not stand in for the icon or label lookups.
      id = R.id.internal_note_icon_iv;
      ImageView internalNoteIconIv = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteIconIv == null) {
        break missingId;
      }

      id = R.id.internal_note_label_tv;
      SecureTextView internalNoteLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteLabelTv == null) {
        break missingId;
      }

      id = R.id.internal_note_ll;
      LinearLayout internalNoteLl = ViewBindings.findChildViewById(rootView, id);
      if (internalNoteLl == null) {
        break missingId;
      }

      id = R.id.lozengeView;
      LozengeView lozengeView = ViewBindings.findChildViewById(rootView, id);
      if (lozengeView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      SecureTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed, so a wrongly typed root surfaces as
      // ClassCastException only when every child exists.
      ConstraintLayout rootV = (ConstraintLayout) rootView;

      return new ViewFieldContainerAllActivityCommentBinding((ConstraintLayout) rootView,
          activeContainerV, commentIconIv, dateTv, editedLabelTv, internalNoteIconIv,
          internalNoteLabelTv, internalNoteLl, lozengeView, nameTv, rootV);
    }
    // Reached only through a break; getResourceName yields the package:id/name form, and an ID
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
