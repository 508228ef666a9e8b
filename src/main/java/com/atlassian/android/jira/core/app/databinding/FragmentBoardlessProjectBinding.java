/*
 * Gives typed access to the fragment_boardless_project layout: a FrameLayout root holding an
 * included boardless project view and a split container. bind finds the included view by ID and
 * passes it to BoardlessProjectBinding.bind, so its children are reached through the nested
 * binding kept in boardlessProjectView, then finds the split container. A missing ID ends in a
 * NullPointerException naming the first one that was absent.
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

public final class FragmentBoardlessProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; it was built from the view found under
   * boardlessProjectView.
   */
  @NonNull
  public final BoardlessProjectBinding boardlessProjectView;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentBoardlessProjectBinding(@NonNull FrameLayout rootView,
      @NonNull BoardlessProjectBinding boardlessProjectView,
      @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.boardlessProjectView = boardlessProjectView;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardlessProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardlessProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind gets the layout's root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_boardless_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardlessProjectBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched for, so a break reports the first view that was not found.
    missingId: {
      id = R.id.boardlessProjectView;
      View boardlessProjectView = ViewBindings.findChildViewById(rootView, id);
      if (boardlessProjectView == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind never receives null.
      BoardlessProjectBinding binding_boardlessProjectView = BoardlessProjectBinding.bind(boardlessProjectView);

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      return new FragmentBoardlessProjectBinding((FrameLayout) rootView,
          binding_boardlessProjectView, splitContainer);
    }
    // The resource name turns the failing ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
