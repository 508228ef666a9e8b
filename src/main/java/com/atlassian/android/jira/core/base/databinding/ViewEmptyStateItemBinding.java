/*
 * Gives typed access to the single EmptyStateView in the empty state item layout. inflate attaches
 * the layout's views to a required parent and binds that parent, so getRoot returns the parent.
 * bind needs only the one child and throws with its resource name if it is missing.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

import java.util.Objects;

public final class ViewEmptyStateItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyStateView emptyStateV;

  private ViewEmptyStateItemBinding(@NonNull View rootView, @NonNull EmptyStateView emptyStateV) {
    this.rootView = rootView;
    this.emptyStateV = emptyStateV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_empty_state_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyStateItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With one lookup, the block either builds the binding or breaks with id set to
    // R.id.emptyStateV, so that is the only name the error can report.
    missingId: {
      id = R.id.emptyStateV;
      EmptyStateView emptyStateV = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateV == null) {
        break missingId;
      }

      return new ViewEmptyStateItemBinding(rootView, emptyStateV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
