/*
 * Binds the view_history_worklog_item layout to four typed child views under a ConstraintLayout
 * root. The inflate overloads inflate the layout and hand the root to bind. bind checks each id in
 * turn and throws a NullPointerException naming the first one missing. A holder therefore exists
 * only when all four children are present.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * Fields are final and public and never null once bind has returned, because the constructor runs
 * only after every lookup has succeeded.
 */
public final class ViewHistoryWorklogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final SecureTextView historyChangeDescTv;

  @NonNull
  public final LozengeView lozengeView;

  @NonNull
  public final SecureTextView startedDateTv;

  private ViewHistoryWorklogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull SecureTextView historyChangeDescTv,
      @NonNull LozengeView lozengeView, @NonNull SecureTextView startedDateTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.historyChangeDescTv = historyChangeDescTv;
    this.lozengeView = lozengeView;
    this.startedDateTv = startedDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryWorklogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryWorklogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; when attachToParent is true, the root is
    // added afterwards, and a null parent then fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_history_worklog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryWorklogItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A null result breaks to the error path with id unchanged, so the message names the first
    // missing view in lookup order. If only started_date_tv is absent, the first three checks pass
    // and started_date_tv is the id reported.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.history_change_desc_tv;
      SecureTextView historyChangeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (historyChangeDescTv == null) {
        break missingId;
      }

      id = R.id.lozengeView;
      LozengeView lozengeView = ViewBindings.findChildViewById(rootView, id);
      if (lozengeView == null) {
        break missingId;
      }

      id = R.id.started_date_tv;
      SecureTextView startedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startedDateTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes that root type a precondition; another type
      // throws ClassCastException.
      return new ViewHistoryWorklogItemBinding((ConstraintLayout) rootView, avatarIv,
          historyChangeDescTv, lozengeView, startedDateTv);
    }
    // Turns the failing id into its full package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
