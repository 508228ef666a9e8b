/*
 * Gives typed access to the fragment_boardless_project_container_tablet layout, a LinearLayout
 * root holding an empty state view, a JsdProjectView, a split container and a divider. inflate
 * builds the tree and passes the root to bind, which casts the root and then finds emptyState,
 * mainContainer, splitContainer and splitDivider by ID in that order. The first ID not found ends
 * the search with a NullPointerException naming it, so later children are not checked. The root is
 * exposed both by getRoot and by boardlessProjectContainer, the same object.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectView;

public final class FragmentBoardlessProjectContainerTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final LinearLayout boardlessProjectContainer;

  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Named mainContainer but typed JsdProjectView; a view of another class under this ID fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final JsdProjectView mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Typed as plain View, so whatever view class carries this ID is accepted.
   */
  @NonNull
  public final View splitDivider;

  private FragmentBoardlessProjectContainerTabletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boardlessProjectContainer, @NonNull EmptyStateView emptyState,
      @NonNull JsdProjectView mainContainer, @NonNull FrameLayout splitContainer,
      @NonNull View splitDivider) {
    this.rootView = rootView;
    this.boardlessProjectContainer = boardlessProjectContainer;
    this.emptyState = emptyState;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
    this.splitDivider = splitDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardlessProjectContainerTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardlessProjectContainerTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches when asked, so bind always gets the inflated root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_boardless_project_container_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardlessProjectContainerTabletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting sets no id and can only throw ClassCastException, so it needs no break; every
      // break below follows an assignment to id.
      LinearLayout boardlessProjectContainer = (LinearLayout) rootView;

      // Each lookup stores its ID in id before searching, so the error names the first absent
      // view, for example emptyState when all four are absent.
      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      JsdProjectView mainContainer = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentBoardlessProjectContainerTabletBinding((LinearLayout) rootView,
          boardlessProjectContainer, emptyState, mainContainer, splitContainer, splitDivider);
    }
    // The resource name gives a readable identifier in the exception instead of the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
