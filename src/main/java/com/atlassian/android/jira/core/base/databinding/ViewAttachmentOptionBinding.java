/*
 * Binds the attachment-option layout by inflating it into a caller-supplied parent and treating
 * that parent as the root. inflate attaches the layout to parent, then bind finds the ImageView
 * and the SecureTextView beneath it. If either is absent, binding ends with a NullPointerException
 * naming its ID.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewAttachmentOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final SecureTextView mediaTitle;

  private ViewAttachmentOptionBinding(@NonNull View rootView, @NonNull ImageView mediaIcon,
      @NonNull SecureTextView mediaTitle) {
    this.rootView = rootView;
    this.mediaIcon = mediaIcon;
    this.mediaTitle = mediaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_attachment_option, parent);
    // Binding parent, not a separate inflated root, makes getRoot return the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewAttachmentOptionBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mediaIcon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      SecureTextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      // No cast is applied: rootView stays a plain View, matching getRoot's return type, so any
      // parent type is accepted.
      return new ViewAttachmentOptionBinding(rootView, mediaIcon, mediaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
