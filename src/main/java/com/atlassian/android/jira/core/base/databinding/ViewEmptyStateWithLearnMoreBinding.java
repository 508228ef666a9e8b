/*
 * Gives typed access to the empty state view and the learn more text of the empty state with learn
 * more layout. inflate adds the layout's views to a required parent and binds that parent, making
 * it the root. bind resolves emptyStateView then learnMoreButton and throws naming the first
 * absent id.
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
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewEmptyStateWithLearnMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final SecureTextView learnMoreButton;

  private ViewEmptyStateWithLearnMoreBinding(@NonNull View rootView,
      @NonNull EmptyStateView emptyStateView, @NonNull SecureTextView learnMoreButton) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateWithLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent". The inflated views join parent directly, so
    // bind searches parent's descendants.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_empty_state_with_learn_more, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyStateWithLearnMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      // learnMoreButton is typed as SecureTextView, so the view with this id must be one or the
      // assignment throws ClassCastException.
      SecureTextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // This line is reached only when both lookups returned non-null, which keeps the @NonNull
      // fields true.
      return new ViewEmptyStateWithLearnMoreBinding(rootView, emptyStateView, learnMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
