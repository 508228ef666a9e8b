/*
 * Binds a layout with a text view, an avatar view and an edit image to typed fields. inflate adds
 * the layout into a given parent, and bind then looks up the three children under that parent by
 * id. Callers reach the children through the public final fields, and getRoot returns the view
 * they were searched under. bind either finds every child and builds the object, or throws naming
 * the first id it failed to find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewProjectSettingsAvatarItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView changeAvatarTv;

  @NonNull
  public final AvatarView projectSettingsAvatarIv;

  @NonNull
  public final ImageView projectSettingsEditIv;

  private ViewProjectSettingsAvatarItemBinding(@NonNull View rootView,
      @NonNull SecureTextView changeAvatarTv, @NonNull AvatarView projectSettingsAvatarIv,
      @NonNull ImageView projectSettingsEditIv) {
    this.rootView = rootView;
    this.changeAvatarTv = changeAvatarTv;
    this.projectSettingsAvatarIv = projectSettingsAvatarIv;
    this.projectSettingsEditIv = projectSettingsEditIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectSettingsAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. So
    // bind below searches parent itself, and getRoot later returns parent rather than a separate
    // view.
    inflater.inflate(R.layout.view_project_settings_avatar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProjectSettingsAvatarItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.changeAvatarTv;
      SecureTextView changeAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarTv == null) {
        break missingId;
      }

      id = R.id.projectSettingsAvatarIv;
      AvatarView projectSettingsAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (projectSettingsAvatarIv == null) {
        break missingId;
      }

      id = R.id.projectSettingsEditIv;
      ImageView projectSettingsEditIv = ViewBindings.findChildViewById(rootView, id);
      if (projectSettingsEditIv == null) {
        break missingId;
      }

      return new ViewProjectSettingsAvatarItemBinding(rootView, changeAvatarTv,
          projectSettingsAvatarIv, projectSettingsEditIv);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
