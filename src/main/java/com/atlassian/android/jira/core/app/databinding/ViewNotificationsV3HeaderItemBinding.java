/*
 * Binds the two text children, an action and a title, of the view_notifications_v3_header_item
 * layout. inflate places the layout's contents in the given parent and binds that parent, so the
 * parent serves as root. bind alone works on any view already holding both children. Lookups run
 * in a fixed order, and the first missing child stops binding with an exception naming it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewNotificationsV3HeaderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView headerAction;

  @NonNull
  public final SecureTextView headerTitle;

  private ViewNotificationsV3HeaderItemBinding(@NonNull View rootView, @NonNull SecureTextView headerAction,
      @NonNull SecureTextView headerTitle) {
    this.rootView = rootView;
    this.headerAction = headerAction;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationsV3HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the inflated content has nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_notifications_v3_header_item, parent);
    // The returned binding's getRoot() is parent itself.
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationsV3HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // headerAction is checked before headerTitle, so if both are absent the message names
    // headerAction.
    missingId: {
      id = R.id.headerAction;
      SecureTextView headerAction = ViewBindings.findChildViewById(rootView, R.id.headerAction);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      SecureTextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.headerTitle);
      if (headerTitle == null) {
        break missingId;
      }

      return new ViewNotificationsV3HeaderItemBinding(rootView, headerAction, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
