/*
 * Binds the worklog-item layout, whose six children are two AppCompatImageViews, a ComposeView and
 * three SecureTextViews. inflate adds the layout's views straight into the required parent and
 * then binds against that parent, so getRoot returns the parent itself rather than a newly created
 * view. bind can also be called on any view that already contains the six IDs. It checks them in
 * declaration order and throws on the first one that is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewWorklogItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final ComposeView commentContainer;

  @NonNull
  public final SecureTextView editedLabelTv;

  @NonNull
  public final AppCompatImageView moreIv;

  @NonNull
  public final SecureTextView startedDateTv;

  @NonNull
  public final SecureTextView timeSpentTv;

  private ViewWorklogItemBinding(@NonNull View rootView, @NonNull AppCompatImageView avatarIv,
      @NonNull ComposeView commentContainer, @NonNull SecureTextView editedLabelTv,
      @NonNull AppCompatImageView moreIv, @NonNull SecureTextView startedDateTv,
      @NonNull SecureTextView timeSpentTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.commentContainer = commentContainer;
    this.editedLabelTv = editedLabelTv;
    this.moreIv = moreIv;
    this.startedDateTv = startedDateTv;
    this.timeSpentTv = timeSpentTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorklogItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with NullPointerException("parent"), since the layout's
    // views must be placed into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent rather than the inflate return value.
    inflater.inflate(R.layout.view_worklog_item, parent);
    return ViewWorklogItemBinding.bind(parent);
  }

  @NonNull
  public static ViewWorklogItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If avatar_iv and comment_container are found but edited_label_tv is not, the block exits
    // with id = R.id.edited_label_tv, and the remaining three views are never searched.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.comment_container;
      ComposeView commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.edited_label_tv;
      SecureTextView editedLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (editedLabelTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      AppCompatImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.started_date_tv;
      SecureTextView startedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startedDateTv == null) {
        break missingId;
      }

      id = R.id.time_spent_tv;
      SecureTextView timeSpentTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSpentTv == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View subclass can serve as the root.
      return new ViewWorklogItemBinding(rootView, avatarIv, commentContainer, editedLabelTv, moreIv,
          startedDateTv, timeSpentTv);
    }
    // Only a break reaches this point; id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
