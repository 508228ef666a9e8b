/*
 * Binds the fragment_container layout, a FrameLayout root from which bind looks up two required
 * children, an inner FrameLayout and a FoldableFrameLayout. inflate builds the views and delegates
 * to bind, which locates the children by id and throws a NullPointerException naming the first
 * missing id. parentFragmentContainer is the root itself rather than a looked-up child.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.jira.infrastructure.foldable.FoldableFrameLayout;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final FrameLayout parentFragmentContainer;

  @NonNull
  public final FoldableFrameLayout parentFragmentPb;

  private FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout parentFragmentContainer,
      @NonNull FoldableFrameLayout parentFragmentPb) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parentFragmentContainer = parentFragmentContainer;
    this.parentFragmentPb = parentFragmentPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent is used only for layout params, and
    // attachment, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view it was seeking; only a
    // full run reaches the return.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast between the two lookups, so it needs no null check.
      FrameLayout parentFragmentContainer = (FrameLayout) rootView;

      id = R.id.parentFragmentPb;
      FoldableFrameLayout parentFragmentPb = ViewBindings.findChildViewById(rootView, id);
      if (parentFragmentPb == null) {
        break missingId;
      }

      return new FragmentContainerBinding((FrameLayout) rootView, fragmentContainer, parentFragmentContainer, parentFragmentPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
