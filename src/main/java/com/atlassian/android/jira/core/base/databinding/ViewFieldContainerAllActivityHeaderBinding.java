/*
 * Binds the view_field_container_all_activity_header layout, whose LinearLayout root holds a
 * FrameLayout and a SecureTextView, to typed fields. bind checks the two children by ID and also
 * exposes the root as pageLl. A missing child ends bind with a NullPointerException naming its ID.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerAllActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Not a child view: bind fills it with the root itself, so pageLl and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout pageLl;

  @NonNull
  public final SecureTextView pageTv;

  private ViewFieldContainerAllActivityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull LinearLayout pageLl,
      @NonNull SecureTextView pageTv) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.pageLl = pageLl;
    this.pageTv = pageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerAllActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerAllActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_all_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerAllActivityHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root with loadingContainer
      // present fails here with ClassCastException before page_tv is checked.
      LinearLayout pageLl = (LinearLayout) rootView;

      id = R.id.page_tv;
      SecureTextView pageTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTv == null) {
        break missingId;
      }

      return new ViewFieldContainerAllActivityHeaderBinding((LinearLayout) rootView,
          loadingContainer, pageLl, pageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
