/*
 * Wraps an incident item layout: its key, message and priority text, a status lozenge, and a frame
 * named meatballs. inflate adds the layout's views into the given parent and binds the parent as
 * the root. bind looks up the five children in order and throws naming the first one it cannot
 * find.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewIncidentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView incidentKey;

  @NonNull
  public final SecureTextView incidentMessage;

  @NonNull
  public final SecureTextView incidentPriorityText;

  @NonNull
  public final LozengeView incidentStatus;

  @NonNull
  public final FrameLayout meatballs;

  private ViewIncidentBinding(@NonNull View rootView, @NonNull SecureTextView incidentKey,
      @NonNull SecureTextView incidentMessage, @NonNull SecureTextView incidentPriorityText,
      @NonNull LozengeView incidentStatus, @NonNull FrameLayout meatballs) {
    this.rootView = rootView;
    this.incidentKey = incidentKey;
    this.incidentMessage = incidentMessage;
    this.incidentPriorityText = incidentPriorityText;
    this.incidentStatus = incidentStatus;
    this.meatballs = meatballs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, because the views are inflated into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is not used. Because parent is non-null, the views are attached
    // to it, and bind finds them again through parent.
    inflater.inflate(R.layout.view_incident, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIncidentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below. id then
    // still identifies the view that failed, for example R.id.meatballs if only that frame is
    // absent.
    missingId: {
      id = R.id.incidentKey;
      SecureTextView incidentKey = ViewBindings.findChildViewById(rootView, id);
      if (incidentKey == null) {
        break missingId;
      }

      id = R.id.incidentMessage;
      SecureTextView incidentMessage = ViewBindings.findChildViewById(rootView, id);
      if (incidentMessage == null) {
        break missingId;
      }

      id = R.id.incidentPriorityText;
      SecureTextView incidentPriorityText = ViewBindings.findChildViewById(rootView, id);
      if (incidentPriorityText == null) {
        break missingId;
      }

      id = R.id.incidentStatus;
      LozengeView incidentStatus = ViewBindings.findChildViewById(rootView, id);
      if (incidentStatus == null) {
        break missingId;
      }

      id = R.id.meatballs;
      FrameLayout meatballs = ViewBindings.findChildViewById(rootView, id);
      if (meatballs == null) {
        break missingId;
      }

      return new ViewIncidentBinding(rootView, incidentKey, incidentMessage,
          incidentPriorityText, incidentStatus, meatballs);
    }
    // Only the first missing view is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
