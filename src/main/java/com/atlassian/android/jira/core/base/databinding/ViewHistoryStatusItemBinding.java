/*
 * Maps the view_history_status_item layout to typed fields for its avatar, two status lozenges
 * with an arrow image between them, a barrier, text views and a further lozenge. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves eight child ids in a
 * fixed order and stops at the first one that is absent. It exposes the root twice: through
 * getRoot and through viewHistoryStatusRoot.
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

/**
 * Immutable holder; bind builds it only after every required child has been found.
 */
public final class ViewHistoryStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final LozengeView fromStatus;

  @NonNull
  public final Barrier fromViewBarrier;

  @NonNull
  public final SecureTextView historyChangeDescTv;

  @NonNull
  public final LozengeView lozengeView;

  @NonNull
  public final SecureTextView startedDateTv;

  @NonNull
  public final LozengeView toStatus;

  @NonNull
  public final AppCompatImageView transitionArrowIv;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns; bind assigns both from the
   * one root view.
   */
  @NonNull
  public final ConstraintLayout viewHistoryStatusRoot;

  private ViewHistoryStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull LozengeView fromStatus,
      @NonNull Barrier fromViewBarrier, @NonNull SecureTextView historyChangeDescTv,
      @NonNull LozengeView lozengeView, @NonNull SecureTextView startedDateTv,
      @NonNull LozengeView toStatus, @NonNull AppCompatImageView transitionArrowIv,
      @NonNull ConstraintLayout viewHistoryStatusRoot) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.fromStatus = fromStatus;
    this.fromViewBarrier = fromViewBarrier;
    this.historyChangeDescTv = historyChangeDescTv;
    this.lozengeView = lozengeView;
    this.startedDateTv = startedDateTv;
    this.toStatus = toStatus;
    this.transitionArrowIv = transitionArrowIv;
    this.viewHistoryStatusRoot = viewHistoryStatusRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation resolves no container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView below does it only when asked, and then needs a
    // non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_history_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryStatusItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each miss breaks out of this labeled block, skipping construction, with id set to the id
    // that failed. The order of the checks decides which id is reported: with from_status and
    // to_status both missing, only from_status is named.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // from_status and to_status use the same LozengeView type as lozengeView, so only their ids
      // tell the three apart.
      id = R.id.from_status;
      LozengeView fromStatus = ViewBindings.findChildViewById(rootView, id);
      if (fromStatus == null) {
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

      id = R.id.to_status;
      LozengeView toStatus = ViewBindings.findChildViewById(rootView, id);
      if (toStatus == null) {
        break missingId;
      }

      // transitionArrowIv is the last child looked up by id. Once it is found, only the root
      // remains.
      id = R.id.transitionArrowIv;
      AppCompatImageView transitionArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (transitionArrowIv == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. This cast, and the one passed to the
      // constructor, need the root to be a ConstraintLayout, or ClassCastException is thrown.
      ConstraintLayout viewHistoryStatusRoot = (ConstraintLayout) rootView;

      return new ViewHistoryStatusItemBinding((ConstraintLayout) rootView, avatarIv, fromStatus,
          fromViewBarrier, historyChangeDescTv, lozengeView, startedDateTv, toStatus,
          transitionArrowIv, viewHistoryStatusRoot);
    }
    // id holds the id of the first absent child here. getResourceName expands it to its full name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
