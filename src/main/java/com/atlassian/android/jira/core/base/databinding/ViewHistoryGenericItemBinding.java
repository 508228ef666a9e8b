/*
 * Binds the view_history_generic_item layout to five typed child views under a ConstraintLayout
 * root. The inflate overloads create the tree and then call bind. bind checks each required id in
 * a fixed order and only builds the holder when all five are present. It can also be used on its
 * own with a view that was inflated elsewhere. The first absent id aborts the lookup and becomes
 * the message of a NullPointerException.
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
 * Instances are only produced by bind, after every lookup has returned a non-null view, so the
 * public fields can be used without null checks.
 */
public final class ViewHistoryGenericItemBinding implements ViewBinding {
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

  @NonNull
  public final SecureTextView transitionTv;

  private ViewHistoryGenericItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull SecureTextView historyChangeDescTv,
      @NonNull LozengeView lozengeView, @NonNull SecureTextView startedDateTv,
      @NonNull SecureTextView transitionTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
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
  public static ViewHistoryGenericItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryGenericItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand instead, and with
    // true the parent must not be null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.view_history_generic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryGenericItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path with id
    // set to the lookup that failed. Lookups stop at the first miss.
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

      // transition_tv is checked last, so it is reported only when all four earlier views exist.
      id = R.id.transition_tv;
      SecureTextView transitionTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts roots of that type; another
      // type throws ClassCastException.
      return new ViewHistoryGenericItemBinding((ConstraintLayout) rootView, avatarIv,
          historyChangeDescTv, lozengeView, startedDateTv, transitionTv);
    }
    // id now holds the id of the view that was not found. It is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
