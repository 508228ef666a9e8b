/*
 * Holds typed references to the views of the fragment_settings_tab_tablet layout: two frame
 * containers, a divider, a ConstraintLayout Group and a toolbar. The inflate overloads create the
 * layout and pass its root to bind, which finds the five children by id in order and builds the
 * instance only when all are present. No nested bindings are involved.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentSettingsTabTabletBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View splitDivider;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references; bind
   * finds it by id like the other children.
   */
  @NonNull
  public final Group splitGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private FragmentSettingsTabTabletBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer,
      @NonNull View splitDivider, @NonNull Group splitGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
    this.splitDivider = splitDivider;
    this.splitGroup = splitGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTabTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_settings_tab_tablet, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTabTabletBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so with every child missing the error names mainContainer.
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

      id = R.id.splitDivider;
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      id = R.id.splitGroup;
      Group splitGroup = ViewBindings.findChildViewById(rootView, id);
      if (splitGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentSettingsTabTabletBinding((LinearLayout) rootView, mainContainer,
          splitContainer, splitDivider, splitGroup, toolbar);
    }
    // Resolves the first failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
