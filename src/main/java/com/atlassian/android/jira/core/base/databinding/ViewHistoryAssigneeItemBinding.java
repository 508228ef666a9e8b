/*
 * Binds the view_history_assignee_item layout: an avatar image, a barrier, a lozenge and three
 * text views under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * looks up each child by id and stores it in a field. Lookups run in a fixed order from avatar_iv
 * to transition_tv. The first view not found aborts construction with a NullPointerException
 * naming that resource, so a returned binding has every field set.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewHistoryAssigneeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  /**
   * Found under R.id.from_view_barrier. Most fields map a snake_case id to a camelCase name, while
   * lozengeView uses the same name for both.
   */
  @NonNull
  public final Barrier fromViewBarrier;

  @NonNull
  public final SecureTextView historyChangeDescTv;

  @NonNull
  public final LozengeView lozengeView;

  @NonNull
  public final SecureTextView startedDateTv;

  @NonNull
  public final SecureTextView transitionTv;

  /**
   * Private; only bind calls it, after each argument has been found.
   */
  private ViewHistoryAssigneeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull Barrier fromViewBarrier,
      @NonNull SecureTextView historyChangeDescTv, @NonNull LozengeView lozengeView,
      @NonNull SecureTextView startedDateTv, @NonNull SecureTextView transitionTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.fromViewBarrier = fromViewBarrier;
    this.historyChangeDescTv = historyChangeDescTv;
    this.lozengeView = lozengeView;
    this.startedDateTv = startedDateTv;
    this.transitionTv = transitionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryAssigneeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated without attaching; addView joins it to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewHistoryAssigneeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_history_assignee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryAssigneeItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.from_view_barrier;
      Barrier fromViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fromViewBarrier == null) {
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

      // This is the last lookup, so reaching the constructor means all six children were found.
      id = R.id.transition_tv;
      SecureTextView transitionTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException for any other root type.
      return new ViewHistoryAssigneeItemBinding((ConstraintLayout) rootView, avatarIv,
          fromViewBarrier, historyChangeDescTv, lozengeView, startedDateTv, transitionTv);
    }
    // id is left at the failed lookup: for example R.id.lozengeView when the first three views
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
