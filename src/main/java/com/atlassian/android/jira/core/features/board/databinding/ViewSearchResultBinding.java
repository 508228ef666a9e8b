/*
 * Binds a ConstraintLayout root from view_search_result with three required children: avatar, an
 * AvatarView, and two SecureTextViews, info and name. inflate builds the tree and calls bind. bind
 * finds the children in the order avatar, info, name and builds the binding only when all three
 * are present, so no public field is null afterwards.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final SecureTextView info;

  @NonNull
  public final SecureTextView name;

  private ViewSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull SecureTextView info, @NonNull SecureTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root parent's LayoutParams; it is then
   * added once if attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ViewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If avatar is found but info is absent, id equals R.id.info at the break, name is never
    // looked up, and the message carries info's resource name.
    missingId: {
      id = R.id.avatar;
      // The generic result is cast to AvatarView, so a view with this id but another class throws
      // ClassCastException rather than breaking out.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info;
      SecureTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      SecureTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three children were
      // found.
      return new ViewSearchResultBinding((ConstraintLayout) rootView, avatar, info, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
