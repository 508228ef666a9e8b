/*
 * Binds the avatar, star icon, title and subtitle of the view_project_item layout. inflate adds
 * the layout's contents to a required parent and then binds that parent, so the binding's root is
 * the caller's container. bind can instead be run on any view already containing the four
 * children. bind resolves them in a fixed order and throws for the first missing ID.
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

public final class ViewProjectItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The view under this ID must be an atlaskit AvatarView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AvatarView projectAvatarIv;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final SecureTextView subtitleTv;

  @NonNull
  public final SecureTextView titleTv;

  private ViewProjectItemBinding(@NonNull View rootView, @NonNull AvatarView projectAvatarIv,
      @NonNull ImageView starIcon, @NonNull SecureTextView subtitleTv, @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.projectAvatarIv = projectAvatarIv;
    this.starIcon = starIcon;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit runtime check, because @NonNull only documents the requirement.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's contents to parent.
    inflater.inflate(R.layout.view_project_item, parent);
    // Binding parent makes it the root, and the lookups cover everything below it.
    return bind(parent);
  }

  @NonNull
  public static ViewProjectItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first child not found. For example, if starIcon and titleTv are
    // both absent, starIcon is reported because it is checked earlier.
    missingId: {
      id = R.id.projectAvatarIv;
      AvatarView projectAvatarIv = ViewBindings.findChildViewById(rootView, R.id.projectAvatarIv);
      if (projectAvatarIv == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, R.id.starIcon);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      SecureTextView subtitleTv = ViewBindings.findChildViewById(rootView, R.id.subtitleTv);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ViewProjectItemBinding(rootView, projectAvatarIv, starIcon, subtitleTv, titleTv);
    }
    // Converts the numeric ID to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
