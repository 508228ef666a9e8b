/*
 * Binds the item_title_checkmark layout by inflating it straight into a caller-supplied parent,
 * then reading checkmark, mainTitle and profileAvatar out of that parent. The root kept here is
 * the parent itself, typed as plain View, and there is no inflate overload without a parent. bind
 * looks the three ids up in order and throws on the first one not found.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemTitleCheckmarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final SecureTextView mainTitle;

  @NonNull
  public final AvatarView profileAvatar;

  private ItemTitleCheckmarkBinding(@NonNull View rootView, @NonNull AppCompatImageView checkmark,
      @NonNull SecureTextView mainTitle, @NonNull AvatarView profileAvatar) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.mainTitle = mainTitle;
    this.profileAvatar = profileAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message parent, before inflate
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so the children
    // are searched for under parent in the next step.
    inflater.inflate(R.layout.item_title_checkmark, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTitleCheckmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view's id; for example, a missing
    // mainTitle leaves id at R.id.mainTitle for the error message.
    missingId: {
      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      SecureTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      AvatarView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as View, so any parent type is accepted.
      return new ItemTitleCheckmarkBinding(rootView, checkmark, mainTitle, profileAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
