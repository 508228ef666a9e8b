/*
 * Binds the eight children of the view_profile_info layout: five text views (account action,
 * email, instance, name and notification badge), a primary image, an AppCompatImageView and a
 * FrameLayout. inflate puts the layout's contents into a required parent and binds the parent as
 * root. bind also works on any view that already holds these children. bind checks the IDs one
 * after another, and the first absent child ends it with an exception naming that ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewProfileInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView accountActionTv;

  @NonNull
  public final AppCompatImageView accountSelectionActionIv;

  @NonNull
  public final SecureTextView emailTv;

  @NonNull
  public final SecureTextView instanceTv;

  @NonNull
  public final SecureTextView nameTv;

  /**
   * Typed as SecureTextView, so the view under this ID must be a SecureTextView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SecureTextView notificationBadgeView;

  /**
   * The view under this ID must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout profileAccountSelectionV;

  @NonNull
  public final ImageView profilePrimaryIv;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ViewProfileInfoBinding(@NonNull View rootView, @NonNull SecureTextView accountActionTv,
      @NonNull AppCompatImageView accountSelectionActionIv, @NonNull SecureTextView emailTv,
      @NonNull SecureTextView instanceTv, @NonNull SecureTextView nameTv, @NonNull SecureTextView notificationBadgeView,
      @NonNull FrameLayout profileAccountSelectionV, @NonNull ImageView profilePrimaryIv) {
    this.rootView = rootView;
    this.accountActionTv = accountActionTv;
    this.accountSelectionActionIv = accountSelectionActionIv;
    this.emailTv = emailTv;
    this.instanceTv = instanceTv;
    this.nameTv = nameTv;
    this.notificationBadgeView = notificationBadgeView;
    this.profileAccountSelectionV = profileAccountSelectionV;
    this.profilePrimaryIv = profilePrimaryIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's contents to parent.
    inflater.inflate(R.layout.view_profile_info, parent);
    // parent becomes the binding's root, and lookups search everything beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share one failure exit, and their order decides which ID is reported when
    // several are missing. For example, if emailTv and nameTv are both absent, emailTv is
    // reported.
    missingId: {
      id = R.id.accountActionTv;
      SecureTextView accountActionTv = ViewBindings.findChildViewById(rootView, R.id.accountActionTv);
      if (accountActionTv == null) {
        break missingId;
      }

      id = R.id.accountSelectionActionIv;
      // Declared as AppCompatImageView rather than ImageView, so a plain ImageView with this ID is
      // rejected by the cast.
      AppCompatImageView accountSelectionActionIv = ViewBindings.findChildViewById(rootView, R.id.accountSelectionActionIv);
      if (accountSelectionActionIv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      SecureTextView emailTv = ViewBindings.findChildViewById(rootView, R.id.emailTv);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.instanceTv;
      SecureTextView instanceTv = ViewBindings.findChildViewById(rootView, R.id.instanceTv);
      if (instanceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      SecureTextView nameTv = ViewBindings.findChildViewById(rootView, R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notificationBadgeView;
      SecureTextView notificationBadgeView = ViewBindings.findChildViewById(rootView, R.id.notificationBadgeView);
      if (notificationBadgeView == null) {
        break missingId;
      }

      id = R.id.profileAccountSelectionV;
      FrameLayout profileAccountSelectionV = ViewBindings.findChildViewById(rootView, R.id.profileAccountSelectionV);
      if (profileAccountSelectionV == null) {
        break missingId;
      }

      id = R.id.profilePrimaryIv;
      ImageView profilePrimaryIv = ViewBindings.findChildViewById(rootView, R.id.profilePrimaryIv);
      if (profilePrimaryIv == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new ViewProfileInfoBinding(rootView, accountActionTv, accountSelectionActionIv, emailTv, instanceTv, nameTv, notificationBadgeView, profileAccountSelectionV, profilePrimaryIv);
    }
    // The resource name, not the field name, ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
