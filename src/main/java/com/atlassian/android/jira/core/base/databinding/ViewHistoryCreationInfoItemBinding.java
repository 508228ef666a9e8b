/*
 * Wraps the view_history_creation_info_item layout in a holder with one typed field per required
 * child view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * four children by id and only then calls the private constructor, so a holder never has a missing
 * view. bind can also be called on a view that is already inflated.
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
 * Immutable holder: each field is assigned once in the private constructor, and bind is the only
 * path that reaches it.
 */
public final class ViewHistoryCreationInfoItemBinding implements ViewBinding {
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

  private ViewHistoryCreationInfoItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewHistoryCreationInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryCreationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for resolving layout params; attaching is done
    // separately below. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_history_creation_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryCreationInfoItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id, so
    // the first missing view in this order is the one reported. For example, if avatar_iv is found
    // but history_change_desc_tv is not, the exception names history_change_desc_tv.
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

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all four children were found.
      return new ViewHistoryCreationInfoItemBinding((ConstraintLayout) rootView, avatarIv,
          historyChangeDescTv, lozengeView, startedDateTv);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
