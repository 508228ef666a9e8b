/*
 * Binds a layout rooted at a LinearLayout that holds a resume-time text view, a RecyclerView and a
 * separator view. inflate() builds the tree without attaching it, adds it to the parent only when
 * attachToParent is true, then hands the root to bind(). bind() finds the three children in order
 * and stops at the first missing one, throwing a NullPointerException that names its resource. The
 * constructor just stores the root and the children for callers to use through the public fields.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewDoNotDisturbSnoozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextView notificationsResumeTimeTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View separator;

  private ViewDoNotDisturbSnoozeBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextView notificationsResumeTimeTv, @NonNull RecyclerView rv,
      @NonNull View separator) {
    this.rootView = rootView;
    this.notificationsResumeTimeTv = notificationsResumeTimeTv;
    this.rv = rv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoNotDisturbSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoNotDisturbSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_do_not_disturb_snooze, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must pair true with a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoNotDisturbSnoozeBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the error path with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.notificationsResumeTimeTv;
      SecureTextView notificationsResumeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsResumeTimeTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View, so any widget type with this ID satisfies the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast comes only after all three lookups succeed, so a non-LinearLayout root with every
      // child present throws ClassCastException here rather than the missing-ID error.
      return new ViewDoNotDisturbSnoozeBinding((LinearLayout) rootView, notificationsResumeTimeTv,
          rv, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
