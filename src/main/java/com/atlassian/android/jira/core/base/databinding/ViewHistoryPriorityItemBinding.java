/*
 * Binds the view_history_priority_item layout to typed references: an avatar, a Barrier, three
 * text views and a lozenge, all under a ConstraintLayout root. The inflate overloads create the
 * tree and then call bind. bind resolves the six ids in a fixed order and builds the holder only
 * when all six are found. The Barrier is looked up like any other child, so a layout without
 * from_view_barrier fails binding just as a missing text view would.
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
 * All fields are final and set only in the private constructor, which bind reaches only after all
 * six lookups have succeeded.
 */
public final class ViewHistoryPriorityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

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

  private ViewHistoryPriorityItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewHistoryPriorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryPriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation. If attachToParent
    // is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_history_priority_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryPriorityItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of the block, id is the
    // lookup that just failed. For example, a layout missing both from_view_barrier and
    // transition_tv reports from_view_barrier, because it is checked second.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // A Barrier is a View subclass, so the same lookup finds it. Only its presence is checked
      // here.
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

      // transition_tv is the last required child; reaching the constructor means all six ids were
      // found.
      id = R.id.transition_tv;
      SecureTextView transitionTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionTv == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition of bind; any other root throws
      // ClassCastException.
      return new ViewHistoryPriorityItemBinding((ConstraintLayout) rootView, avatarIv,
          fromViewBarrier, historyChangeDescTv, lozengeView, startedDateTv, transitionTv);
    }
    // The message carries the full resource name, in package:type/entry form, of the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
