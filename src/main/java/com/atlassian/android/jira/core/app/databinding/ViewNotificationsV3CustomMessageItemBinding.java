/*
 * Holds typed references to the six children of the view_notifications_v3_custom_message_item
 * layout: three text views, an icon image and two guidelines. inflate adds the layout's contents
 * directly to a caller-supplied parent and then binds that parent, so the parent itself becomes
 * the root. bind can also be called on any existing view that contains these children. Every child
 * is required, and bind checks them in a fixed order and throws for the first one missing.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewNotificationsV3CustomMessageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView actionTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * bind requires the guidelines just like the visible children, so a layout without them cannot
   * be bound even though they draw nothing.
   */
  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final SecureTextView subtitleTv;

  @NonNull
  public final SecureTextView titleTv;

  @NonNull
  public final Guideline topGuideLine;

  private ViewNotificationsV3CustomMessageItemBinding(@NonNull View rootView, @NonNull SecureTextView actionTv,
      @NonNull ImageView iconIv, @NonNull Guideline startGuideLine, @NonNull SecureTextView subtitleTv,
      @NonNull SecureTextView titleTv, @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.iconIv = iconIv;
    this.startGuideLine = startGuideLine;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, so the inflated content is always attached to parent.
   */
  @NonNull
  public static ViewNotificationsV3CustomMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check turns a null parent into an
    // immediate NullPointerException naming parent instead of a failure inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent. Its return value is not needed
    // because bind searches from parent.
    inflater.inflate(R.layout.view_notifications_v3_custom_message_item, parent);
    // Binding parent means getRoot() returns the caller's container and the lookups search
    // everything under it.
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationsV3CustomMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first missing child. For
    // example, if iconIv and titleTv are both absent, the error names iconIv because it is checked
    // first.
    missingId: {
      id = R.id.actionTv;
      SecureTextView actionTv = ViewBindings.findChildViewById(rootView, R.id.actionTv);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.iconIv);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, R.id.startGuideLine);
      if (startGuideLine == null) {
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

      id = R.id.topGuideLine;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, R.id.topGuideLine);
      if (topGuideLine == null) {
        break missingId;
      }

      return new ViewNotificationsV3CustomMessageItemBinding(rootView, actionTv, iconIv, startGuideLine, subtitleTv,
          titleTv, topGuideLine);
    }
    // NullPointerException is used to signal an absent required view even though nothing was
    // dereferenced. The message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
