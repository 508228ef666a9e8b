/*
 * Binds the view_field_toolbar_container_summary layout, whose RelativeLayout root doubles as the
 * headerRl field and holds a FrameLayout, summaryContainerV. inflate hands the tree to bind, which
 * needs only one id lookup because headerRl is the root itself.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewFieldToolbarContainerSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so both fields always refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final FrameLayout summaryContainerV;

  private ViewFieldToolbarContainerSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerRl, @NonNull FrameLayout summaryContainerV) {
    this.rootView = rootView;
    this.headerRl = headerRl;
    this.summaryContainerV = summaryContainerV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldToolbarContainerSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since attaching is done by addView after the
   * layout is inflated detached.
   */
  @NonNull
  public static ViewFieldToolbarContainerSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_toolbar_container_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldToolbarContainerSummaryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // No lookup is needed because the root is headerRl, so it is cast directly; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout headerRl = (RelativeLayout) rootView;

      id = R.id.summaryContainerV;
      FrameLayout summaryContainerV = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainerV == null) {
        break missingId;
      }

      return new ViewFieldToolbarContainerSummaryBinding((RelativeLayout) rootView, headerRl,
          summaryContainerV);
    }
    // Reached only when summaryContainerV is absent, the sole id this bind searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
