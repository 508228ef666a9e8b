/*
 * Gives typed access to the avatar item layout's icon and title views. inflate adds the layout's
 * views directly to the given parent and binds against that parent, so getRoot returns the parent
 * itself. bind finds the required children in order, icon then mainTitle, and throws naming the
 * first one missing.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewAvatarItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView icon;

  @NonNull
  public final SecureTextView mainTitle;

  private ViewAvatarItemBinding(@NonNull View rootView, @NonNull AvatarView icon,
      @NonNull SecureTextView mainTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent". Otherwise
    // the two-argument inflate below attaches the views to parent, which is why bind is given
    // parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_avatar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks out of this block and skips the constructor. If icon exists but
    // mainTitle does not, id still holds R.id.mainTitle and that name is reported.
    missingId: {
      id = R.id.icon;
      AvatarView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      SecureTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      return new ViewAvatarItemBinding(rootView, icon, mainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
