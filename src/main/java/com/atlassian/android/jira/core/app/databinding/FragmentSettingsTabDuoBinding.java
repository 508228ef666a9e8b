/*
 * Holds typed references to the views of the fragment_settings_tab_duo layout: a
 * DualScreenFrameLayout, an empty-state view, two frame containers and a toolbar. The inflate
 * overloads create the layout and hand its root to bind. bind finds all five children by id in a
 * fixed order and builds the instance only when none is null, so each public field is always set.
 * No child is wrapped in a nested binding.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentSettingsTabDuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as DualScreenFrameLayout, so the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DualScreenFrameLayout dualScreenLayout;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private FragmentSettingsTabDuoBinding(@NonNull LinearLayout rootView,
      @NonNull DualScreenFrameLayout dualScreenLayout, @NonNull EmptyStateView emptyState,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dualScreenLayout = dualScreenLayout;
    this.emptyState = emptyState;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTabDuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTabDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_settings_tab_duo, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTabDuoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is named when several are missing: dualScreenLayout first,
      // toolbar last.
      id = R.id.dualScreenLayout;
      DualScreenFrameLayout dualScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (dualScreenLayout == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentSettingsTabDuoBinding((LinearLayout) rootView, dualScreenLayout, emptyState,
          mainContainer, splitContainer, toolbar);
    }
    // Resolves the first failed id to its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
