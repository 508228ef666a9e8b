/*
 * Wraps the menu_avatar layout so callers reach its avatar image and its root frame through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind checks the one required child and returns an immutable holder. bind can also be
 * called on a tree that was inflated elsewhere.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class MenuAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarMenu;

  @NonNull
  public final FrameLayout menuParent;

  /**
   * Private, so instances come only from bind, after the required child has been found.
   */
  private MenuAvatarBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatarMenu,
      @NonNull FrameLayout menuParent) {
    this.rootView = rootView;
    this.avatarMenu = avatarMenu;
    this.menuParent = menuParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent's layout params apply while attaching stays
    // with the caller; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    missingId: {
      id = R.id.avatarMenu;
      AppCompatImageView avatarMenu = ViewBindings.findChildViewById(rootView, id);
      if (avatarMenu == null) {
        break missingId;
      }

      // menuParent is the root itself, so both menuParent and getRoot refer to the same
      // FrameLayout; a root of any other type fails this cast with ClassCastException.
      FrameLayout menuParent = (FrameLayout) rootView;

      return new MenuAvatarBinding((FrameLayout) rootView, avatarMenu, menuParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
