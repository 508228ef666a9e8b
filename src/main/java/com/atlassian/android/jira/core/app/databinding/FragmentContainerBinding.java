/*
 * Gives typed access to the fragment_container layout, a FrameLayout root holding a
 * fragmentContainer FrameLayout and a parentFragmentPb DualScreenFrameLayout. inflate builds the
 * tree and passes its root to bind, which looks up fragmentContainer, takes the root itself as
 * parentFragmentContainer, then looks up parentFragmentPb, throwing a NullPointerException naming
 * the first missing ID. getRoot and parentFragmentContainer return the same object.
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
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView; bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final FrameLayout parentFragmentContainer;

  @NonNull
  public final DualScreenFrameLayout parentFragmentPb;

  private FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout parentFragmentContainer,
      @NonNull DualScreenFrameLayout parentFragmentPb) {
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
    // Inflates detached and attaches afterwards so bind receives the layout's root; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the first missing view.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Takes the root directly and leaves id unchanged, so a later failure still reports the ID
      // being searched; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout parentFragmentContainer = (FrameLayout) rootView;

      id = R.id.parentFragmentPb;
      DualScreenFrameLayout parentFragmentPb = ViewBindings.findChildViewById(rootView, id);
      if (parentFragmentPb == null) {
        break missingId;
      }

      return new FragmentContainerBinding((FrameLayout) rootView, fragmentContainer,
          parentFragmentContainer, parentFragmentPb);
    }
    // Converts the failing ID to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
