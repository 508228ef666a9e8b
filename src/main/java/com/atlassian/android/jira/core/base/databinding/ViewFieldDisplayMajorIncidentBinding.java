/*
 * Wraps the major-incident layout, exposing its root, progress bar, switch and title as typed
 * fields. inflate inflates the layout and hands the root to bind. bind checks each of the three
 * child lookups in order and throws on the first one that is missing. The root itself serves as
 * the majorIncident field.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldDisplayMajorIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout majorIncident;

  @NonNull
  public final ProgressBar majorIncidentPb;

  @NonNull
  public final SwitchCompat majorIncidentSv;

  @NonNull
  public final SecureTextView majorIncidentTitleTv;

  private ViewFieldDisplayMajorIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout majorIncident, @NonNull ProgressBar majorIncidentPb,
      @NonNull SwitchCompat majorIncidentSv, @NonNull SecureTextView majorIncidentTitleTv) {
    this.rootView = rootView;
    this.majorIncident = majorIncident;
    this.majorIncidentPb = majorIncidentPb;
    this.majorIncidentSv = majorIncidentSv;
    this.majorIncidentTitleTv = majorIncidentTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDisplayMajorIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDisplayMajorIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with layout params taken from parent, and it is added only
    // when attachToParent is true. With the one-argument overload, parent is null and no params
    // are built.
    View root = inflater.inflate(R.layout.view_field_display_major_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDisplayMajorIncidentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id set to that lookup's id. The shared error path below can
    // then report which view was missing without tracking it separately.
    missingId: {
      // majorIncident and rootView are the same object, so there is no lookup and no null check. A
      // root of any other type throws a ClassCastException here instead.
      ConstraintLayout majorIncident = (ConstraintLayout) rootView;

      id = R.id.major_incident_pb;
      ProgressBar majorIncidentPb = ViewBindings.findChildViewById(rootView, id);
      if (majorIncidentPb == null) {
        break missingId;
      }

      id = R.id.major_incident_sv;
      SwitchCompat majorIncidentSv = ViewBindings.findChildViewById(rootView, id);
      if (majorIncidentSv == null) {
        break missingId;
      }

      id = R.id.major_incident_title_tv;
      SecureTextView majorIncidentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (majorIncidentTitleTv == null) {
        break missingId;
      }

      return new ViewFieldDisplayMajorIncidentBinding((ConstraintLayout) rootView, majorIncident,
          majorIncidentPb, majorIncidentSv, majorIncidentTitleTv);
    }
    // Only the first missing id is named, because the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
