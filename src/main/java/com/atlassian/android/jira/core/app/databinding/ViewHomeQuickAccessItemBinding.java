/*
 * Binds a quick-access row layout rooted at a ConstraintLayout. The layout holds an AvatarView and
 * title and subtitle SecureTextViews, all required. inflate() creates the tree unattached and adds
 * it to the parent only on request before calling bind(). bind() resolves the three children in
 * order and throws a NullPointerException naming the first ID it cannot find. It casts the root to
 * ConstraintLayout only after every lookup succeeds.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewHomeQuickAccessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView projectAvatarIv;

  @NonNull
  public final SecureTextView subtitleTv;

  @NonNull
  public final SecureTextView titleTv;

  private ViewHomeQuickAccessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView projectAvatarIv, @NonNull SecureTextView subtitleTv,
      @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.projectAvatarIv = projectAvatarIv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeQuickAccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches and passes no parent, so the row has no parent layout parameters
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeQuickAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_quick_access_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeQuickAccessItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw with id naming that
    // view.
    missingId: {
      id = R.id.projectAvatarIv;
      AvatarView projectAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (projectAvatarIv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      SecureTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // Uses the same ID names as the card variant, so views written for one layout's fields match
      // the other by name.
      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, but only once all three
      // children were found.
      return new ViewHomeQuickAccessItemBinding((ConstraintLayout) rootView, projectAvatarIv,
          subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
