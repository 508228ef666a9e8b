/*
 * Binds the worklog placeholder layout, which has one required child: a ProgressBar under the ID
 * avatar_iv. inflate places the layout's views into the given parent and binds against that
 * parent, so the returned binding's root is the parent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewWorklogPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar avatarIv;

  private ViewWorklogPlaceholderItemBinding(@NonNull View rootView,
      @NonNull ProgressBar avatarIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorklogPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the views are added into it and it becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the ProgressBar is
    // searched for under parent.
    inflater.inflate(R.layout.view_worklog_placeholder_item, parent);
    return ViewWorklogPlaceholderItemBinding.bind(parent);
  }

  @NonNull
  public static ViewWorklogPlaceholderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // With a single lookup, the only failure path reports R.id.avatar_iv.
    missingId: {
      id = R.id.avatar_iv;
      ProgressBar avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any container type is accepted.
      return new ViewWorklogPlaceholderItemBinding(rootView, avatarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
