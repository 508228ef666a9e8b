/*
 * Gives typed access to the fragment_boardless_project_container layout, a FrameLayout root
 * holding a JsdProjectView and a split container. inflate builds the tree and hands the root to
 * bind, which casts the root, then looks up mainContainer and splitContainer by ID and throws on
 * the first one missing. The root is exposed twice, through getRoot and through
 * boardlessProjectContainer, which are the same object.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectView;

public final class FragmentBoardlessProjectContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final FrameLayout boardlessProjectContainer;

  /**
   * The lookup is generic, so a view under this ID that is not a JsdProjectView fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final JsdProjectView mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentBoardlessProjectContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout boardlessProjectContainer, @NonNull JsdProjectView mainContainer,
      @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.boardlessProjectContainer = boardlessProjectContainer;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardlessProjectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardlessProjectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately so bind works on the layout's root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_boardless_project_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardlessProjectContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so id is not set here; it is assigned before each break below,
      // which keeps the error message well defined.
      FrameLayout boardlessProjectContainer = (FrameLayout) rootView;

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

      return new FragmentBoardlessProjectContainerBinding((FrameLayout) rootView,
          boardlessProjectContainer, mainContainer, splitContainer);
    }
    // Builds the message from the resource name of the first ID not found, for example the
    // splitContainer name when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
