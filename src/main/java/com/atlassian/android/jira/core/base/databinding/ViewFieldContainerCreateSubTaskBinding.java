/*
 * Binds the create-subtask container, a ConstraintLayout root with an included actions layout and
 * a FrameLayout for active content. bind finds the actions subtree by id and wraps it in its own
 * ViewFieldContainerActionsBinding. It then finds activeContent and throws naming the first id
 * that is missing. The inflate methods inflate R.layout.view_field_container_create_sub_task and
 * go through bind.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewFieldContainerCreateSubTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included actions layout, built from the view found under R.id.actions.
   */
  @NonNull
  public final ViewFieldContainerActionsBinding actions;

  @NonNull
  public final FrameLayout activeContent;

  private ViewFieldContainerCreateSubTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFieldContainerActionsBinding actions,
      @NonNull FrameLayout activeContent) {
    this.rootView = rootView;
    this.actions = actions;
    this.activeContent = activeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerCreateSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerCreateSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_create_sub_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerCreateSubTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actions;
      // Looked up as a plain View because its children are bound by the nested binding, not here.
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // The nested bind runs before activeContent is checked, so the actions subtree is resolved
      // first.
      ViewFieldContainerActionsBinding binding_actions = ViewFieldContainerActionsBinding.bind(actions);

      id = R.id.activeContent;
      FrameLayout activeContent = ViewBindings.findChildViewById(rootView, id);
      if (activeContent == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewFieldContainerCreateSubTaskBinding((ConstraintLayout) rootView, binding_actions,
          activeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
