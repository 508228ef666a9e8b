/*
 * Binds the view_field_container_summary layout, whose LinearLayout root holds an included actions
 * layout and a FrameLayout container. inflate creates the layout and passes it to bind. bind finds
 * the included layout's root by id and wraps it in its own binding, then finds the container. A
 * missing id ends in a NullPointerException that names it.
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

public final class ViewFieldContainerSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFieldContainerActionsBinding actionsV;

  @NonNull
  public final FrameLayout activeContainerV;

  private ViewFieldContainerSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFieldContainerActionsBinding actionsV,
      @NonNull FrameLayout activeContainerV) {
    this.rootView = rootView;
    this.actionsV = actionsV;
    this.activeContainerV = activeContainerV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and attached below only on request, so bind receives the
    // inflated root rather than the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_field_container_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionsV;
      View actionsV = ViewBindings.findChildViewById(rootView, id);
      if (actionsV == null) {
        break missingId;
      }
      // The included layout's own views are resolved by that binding's bind; an exception from
      // that call propagates as is, not through the missing-id message below.
      ViewFieldContainerActionsBinding binding_actionsV = ViewFieldContainerActionsBinding.bind(actionsV);

      id = R.id.activeContainerV;
      FrameLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewFieldContainerSummaryBinding((LinearLayout) rootView, binding_actionsV,
          activeContainerV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
