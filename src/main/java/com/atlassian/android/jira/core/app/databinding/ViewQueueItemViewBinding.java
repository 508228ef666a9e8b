/*
 * Binds a queue item layout with a badge and a text. inflate attaches the layout to the given
 * parent, and bind fetches both children from that parent by id and returns them as fields. A
 * missing child makes bind throw a NullPointerException with the child's resource name.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewQueueItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final SecureTextView text;

  private ViewQueueItemViewBinding(@NonNull View rootView, @NonNull BadgeView badge,
      @NonNull SecureTextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQueueItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_queue_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQueueItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      // If badge is missing, the break leaves id as R.id.badge, so the message names badge even
      // though text was never checked.
      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.text;
      SecureTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only reached when both lookups succeed, which backs the @NonNull on the fields.
      return new ViewQueueItemViewBinding(rootView, badge, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
