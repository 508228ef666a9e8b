/*
 * Binds the view_field_container_activity_header layout, whose ConstraintLayout root must contain
 * an ActivitySelectionDropdownPicker, to a holder with that single field. inflate builds the tree
 * and passes it to bind, which either returns the holder or throws a NullPointerException naming
 * the missing ID.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.view.activity.ActivitySelectionDropdownPicker;

public final class ViewFieldContainerActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivitySelectionDropdownPicker activitySelectionDropdownPicker;

  private ViewFieldContainerActivityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivitySelectionDropdownPicker activitySelectionDropdownPicker) {
    this.rootView = rootView;
    this.activitySelectionDropdownPicker = activitySelectionDropdownPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerActivityHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activitySelectionDropdownPicker;
      // findChildViewById returns null when no view under rootView carries this ID, which skips
      // the return and reaches the throw below.
      ActivitySelectionDropdownPicker activitySelectionDropdownPicker = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectionDropdownPicker == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeded, so a root of another type fails
      // with ClassCastException.
      return new ViewFieldContainerActivityHeaderBinding((ConstraintLayout) rootView, activitySelectionDropdownPicker);
    }
    // getResourceName turns the int ID into its package:id/name form, so a missing picker gives
    // "Missing required view with ID: <package>:id/activitySelectionDropdownPicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
