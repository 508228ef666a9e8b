/*
 * Binds the view_issue_item layout into a caller-supplied parent and exposes eleven child views as
 * typed fields, one of them a nested UpdatesCountLayoutBinding. Unlike single-root bindings,
 * inflate always attaches the inflated content to the parent, and the parent itself then serves as
 * the binding's root. bind resolves each child id under that root in a fixed order and throws on
 * the first one absent. The nested binding is built from the view found under updatesCountLayout.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.chip.Chip;

/**
 * rootView is typed as plain View and is never cast, so bind accepts any root type that contains
 * all the required ids.
 */
public final class ViewIssueItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView assigneeAvatarView;

  @NonNull
  public final SecureTextView extra;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Barrier issueDetailBottomBarrier;

  @NonNull
  public final SecureTextView key;

  @NonNull
  public final Chip majorIncidentStatusLv;

  @NonNull
  public final SecureTextView sla;

  @NonNull
  public final ImageView slaIcon;

  @NonNull
  public final Chip status;

  @NonNull
  public final SecureTextView summary;

  /**
   * Holds a binding rather than a view; it is built from the child found under the
   * updatesCountLayout id.
   */
  @NonNull
  public final UpdatesCountLayoutBinding updatesCountLayout;

  private ViewIssueItemBinding(@NonNull View rootView, @NonNull AvatarView assigneeAvatarView,
      @NonNull SecureTextView extra, @NonNull ImageView icon,
      @NonNull Barrier issueDetailBottomBarrier, @NonNull SecureTextView key,
      @NonNull Chip majorIncidentStatusLv, @NonNull SecureTextView sla, @NonNull ImageView slaIcon,
      @NonNull Chip status, @NonNull SecureTextView summary,
      @NonNull UpdatesCountLayoutBinding updatesCountLayout) {
    this.rootView = rootView;
    this.assigneeAvatarView = assigneeAvatarView;
    this.extra = extra;
    this.icon = icon;
    this.issueDetailBottomBarrier = issueDetailBottomBarrier;
    this.key = key;
    this.majorIncidentStatusLv = majorIncidentStatusLv;
    this.sla = sla;
    this.slaIcon = slaIcon;
    this.status = status;
    this.summary = summary;
    this.updatesCountLayout = updatesCountLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because the layout is inflated straight into the parent
   * and the parent becomes the root.
   */
  @NonNull
  public static ViewIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked despite its annotation, and a null parent fails early with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent. Its return value
    // is ignored, and bind is run on the parent, so lookups search the parent's children.
    inflater.inflate(R.layout.view_issue_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIssueItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // On each failed lookup, control leaves this block with id naming the view that was not found,
    // and the error path below runs. The checks run in a fixed order, so the earliest missing id
    // wins. If key and summary are both absent, key is reported, because it is checked fifth and
    // summary tenth.
    missingId: {
      id = R.id.assigneeAvatarView;
      AvatarView assigneeAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (assigneeAvatarView == null) {
        break missingId;
      }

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

      id = R.id.issueDetailBottomBarrier;
      Barrier issueDetailBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailBottomBarrier == null) {
        break missingId;
      }

      id = R.id.key;
      SecureTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.major_incident_status_lv;
      Chip majorIncidentStatusLv = ViewBindings.findChildViewById(rootView, id);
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

      // status and major_incident_status_lv are both Chips; only their ids keep them apart.
      id = R.id.status;
      Chip status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary;
      SecureTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Found as a plain View first, because only the nested binding knows how to resolve the
      // children inside it.
      id = R.id.updatesCountLayout;
      View updatesCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatesCountLayout == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here, so it propagates to the caller
      // unchanged rather than through the missingId path.
      UpdatesCountLayoutBinding binding_updatesCountLayout = UpdatesCountLayoutBinding.bind(updatesCountLayout);

      // rootView is passed uncast, so when built through inflate, getRoot returns the parent the
      // caller supplied.
      return new ViewIssueItemBinding(rootView, assigneeAvatarView, extra, icon,
          issueDetailBottomBarrier, key, majorIncidentStatusLv, sla, slaIcon, status, summary,
          binding_updatesCountLayout);
    }
    // id holds whichever lookup failed last. Its full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
