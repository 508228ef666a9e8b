/*
 * Holds typed references to the list and toolbar of the fx3_activity_flag layout, with a
 * CoordinatorLayout as the root. The inflate methods build the layout and pass it to bind. bind
 * checks the list first and then the toolbar, and it throws at the first one that is absent,
 * naming its resource id.
 */
package com.atlassian.mobilekit.module.featureflags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.featureflags.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Uses ViewBinding
 */
public final class Fx3ActivityFlagBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private Fx3ActivityFlagBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fx3ActivityFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone view with no parent, for example to set as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fx3ActivityFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params come from the parent, then attached by hand
    // when asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fx3_activity_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fx3ActivityFlagBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing view's
    // id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new Fx3ActivityFlagBinding((CoordinatorLayout) rootView, recyclerView, toolbar);
    }
    // Reached only when a lookup failed; the resource name gives a readable id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
