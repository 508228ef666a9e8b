/*
 * Binds the view_field_container_all_activity_worklog layout, a ConstraintLayout root with six
 * required descendants (a ComposeView, three SecureTextViews, a LozengeView and an ImageView), to
 * typed fields. inflate builds the tree and bind finds the descendants by ID in a fixed order,
 * also exposing the root as rootV. The first missing ID aborts bind with a NullPointerException
 * naming it, so callers get either every field set or no holder at all.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerAllActivityWorklogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ComposeView, so this slot takes Compose content through setContent rather than
   * through added child views.
   */
  @NonNull
  public final ComposeView commentContainer;

  @NonNull
  public final SecureTextView dateTv;

  @NonNull
  public final SecureTextView editedLabelTv;

  @NonNull
  public final LozengeView lozengeView;

  @NonNull
  public final SecureTextView nameTv;

  @NonNull
  public final ConstraintLayout rootV;

  @NonNull
  public final ImageView userIconIv;

  private ViewFieldContainerAllActivityWorklogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView commentContainer, @NonNull SecureTextView dateTv,
      @NonNull SecureTextView editedLabelTv, @NonNull LozengeView lozengeView,
      @NonNull SecureTextView nameTv, @NonNull ConstraintLayout rootV,
      @NonNull ImageView userIconIv) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.dateTv = dateTv;
    this.editedLabelTv = editedLabelTv;
    this.lozengeView = lozengeView;
    this.nameTv = nameTv;
    this.rootV = rootV;
    this.userIconIv = userIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerAllActivityWorklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false; when attachToParent is true the root is added with
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static ViewFieldContainerAllActivityWorklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_all_activity_worklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerAllActivityWorklogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // date_tv, edited_label_tv, lozengeView and name_tv are the same R.id constants the comment
      // container binds; lookups stay within this rootView, so the two layouts do not interfere.
      id = R.id.comment_container;
      ComposeView commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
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

      // rootV needs no lookup; the cast falls between name_tv and user_icon_iv, so a wrongly typed
      // root throws ClassCastException before user_icon_iv is checked.
      ConstraintLayout rootV = (ConstraintLayout) rootView;

      id = R.id.user_icon_iv;
      ImageView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      return new ViewFieldContainerAllActivityWorklogBinding((ConstraintLayout) rootView,
          commentContainer, dateTv, editedLabelTv, lozengeView, nameTv, rootV, userIconIv);
    }
    // For a layout missing only user_icon_iv, id still holds R.id.user_icon_iv and the message
    // reads "Missing required view with ID: <package>:id/user_icon_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
