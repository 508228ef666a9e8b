/*
 * Binds the fragment_releases_tab layout, which has a FrameLayout root with two FrameLayout
 * containers: one main and one for a split pane. inflate inflates the layout and delegates to
 * bind, which requires both containers and throws a NullPointerException naming the first one
 * missing.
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

public final class FragmentReleasesTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * mainContainer and splitContainer share a type, so only their ids keep them apart.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentReleasesTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleasesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleasesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_releases_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleasesTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The duo and tablet release tab bindings resolve these same two ids, each under a different
    // root type.
    missingId: {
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

      // The cast is unchecked, and the root must be a FrameLayout here, unlike in the duo and
      // tablet variants.
      return new FragmentReleasesTabBinding((FrameLayout) rootView, mainContainer, splitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
