/*
 * Binds the issue item layout's eight child views: text views for key, summary, extra and sla,
 * image views for icon and slaIcon, and two LozengeViews for status and major-incident status.
 * Unlike the other holders here, inflate requires a parent and inflates directly into it, so the
 * parent itself becomes the root handed to bind. bind searches for each child by id in a fixed
 * order and returns a holder only when all eight are found; otherwise it throws naming the first
 * missing id.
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
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewIssueItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate, or whatever
   * view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView extra;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SecureTextView key;

  @NonNull
  public final LozengeView majorIncidentStatusLv;

  @NonNull
  public final SecureTextView sla;

  @NonNull
  public final ImageView slaIcon;

  @NonNull
  public final LozengeView status;

  @NonNull
  public final SecureTextView summary;

  private ViewIssueItemBinding(@NonNull View rootView, @NonNull SecureTextView extra,
      @NonNull ImageView icon, @NonNull SecureTextView key,
      @NonNull LozengeView majorIncidentStatusLv, @NonNull SecureTextView sla,
      @NonNull ImageView slaIcon, @NonNull LozengeView status, @NonNull SecureTextView summary) {
    this.rootView = rootView;
    this.extra = extra;
    this.icon = icon;
    this.key = key;
    this.majorIncidentStatusLv = majorIncidentStatusLv;
    this.sla = sla;
    this.slaIcon = slaIcon;
    this.status = status;
    this.summary = summary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, since the layout is attached straight into parent and parent is
    // then used as the root for binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its views become children of
    // parent; there is no option to skip attaching, and bind below searches parent for them.
    inflater.inflate(R.layout.view_issue_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIssueItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and id keeps the id of the lookup that just failed. For
    // example, if extra, icon and key are found but major_incident_status_lv is not, the exception
    // names major_incident_status_lv and the remaining four ids are never searched.
    missingId: {
      id = R.id.extra;
      SecureTextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.key;
      SecureTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.major_incident_status_lv;
      LozengeView majorIncidentStatusLv = ViewBindings.findChildViewById(rootView, id);
      if (majorIncidentStatusLv == null) {
        break missingId;
      }

      id = R.id.sla;
      SecureTextView sla = ViewBindings.findChildViewById(rootView, id);
      if (sla == null) {
        break missingId;
      }

      id = R.id.slaIcon;
      ImageView slaIcon = ViewBindings.findChildViewById(rootView, id);
      if (slaIcon == null) {
        break missingId;
      }

      id = R.id.status;
      LozengeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary;
      SecureTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new ViewIssueItemBinding(rootView, extra, icon, key, majorIncidentStatusLv, sla,
          slaIcon, status, summary);
    }
    // Reached only by break; converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
