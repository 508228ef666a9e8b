/*
 * Binds an AvatarView, an ImageView and a Space from the view_project_avatar_picker_item layout.
 * inflate attaches the layout's contents to a required parent and binds that parent as root. bind
 * can also be used on any view already containing these children. Lookups run in a fixed order,
 * and the first missing ID ends binding with an exception naming it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

import java.util.Objects;

public final class ViewProjectAvatarPickerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The view under projectAvatarIv must be an atlaskit AvatarView.
   */
  @NonNull
  public final AvatarView projectAvatarIv;

  @NonNull
  public final ImageView projectAvatarSelectedIv;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, so a platform Space under this
   * ID would fail the cast in bind.
   */
  @NonNull
  public final Space space;

  private ViewProjectAvatarPickerItemBinding(@NonNull View rootView, @NonNull AvatarView projectAvatarIv,
      @NonNull ImageView projectAvatarSelectedIv, @NonNull Space space) {
    this.rootView = rootView;
    this.projectAvatarIv = projectAvatarIv;
    this.projectAvatarSelectedIv = projectAvatarSelectedIv;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectAvatarPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so null is rejected here with a message naming parent.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated content to parent. The return value is not used because bind starts
    // from parent.
    inflater.inflate(R.layout.view_project_avatar_picker_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProjectAvatarPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so the break reports the first child not found.
    missingId: {
      id = R.id.projectAvatarIv;
      AvatarView projectAvatarIv = ViewBindings.findChildViewById(rootView, R.id.projectAvatarIv);
      if (projectAvatarIv == null) {
        break missingId;
      }

      id = R.id.projectAvatarSelectedIv;
      ImageView projectAvatarSelectedIv = ViewBindings.findChildViewById(rootView, R.id.projectAvatarSelectedIv);
      if (projectAvatarSelectedIv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        break missingId;
      }

      // Reached only when all three children exist.
      return new ViewProjectAvatarPickerItemBinding(rootView, projectAvatarIv, projectAvatarSelectedIv, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
