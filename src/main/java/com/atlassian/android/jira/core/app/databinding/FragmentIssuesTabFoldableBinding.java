/*
 * Inflates the fragment_issues_tab_foldable layout and holds its views in typed final fields. Both
 * inflate overloads end in bind, which finds each required child by ID and casts the root to
 * FoldableFrameLayout before calling the private constructor, so a binding only exists when every
 * view is present. The root is stored twice, as the private rootView returned by getRoot and as
 * the public issuesTab field, and both refer to the same object. A missing child ends in a
 * NullPointerException that names its ID, not in a partly filled binding.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.jira.infrastructure.foldable.FoldableFrameLayout;

public final class FragmentIssuesTabFoldableBinding implements ViewBinding {
  @NonNull
  private final FoldableFrameLayout rootView;

  @NonNull
  public final FrameLayout emptyState;

  @NonNull
  public final FoldableFrameLayout issuesTab;

  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final FragmentContainerView splitContainer;

  private FragmentIssuesTabFoldableBinding(@NonNull FoldableFrameLayout rootView,
      @NonNull FrameLayout emptyState, @NonNull FoldableFrameLayout issuesTab,
      @NonNull FragmentContainerView mainContainer, @NonNull FragmentContainerView splitContainer) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.issuesTab = issuesTab;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FoldableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuesTabFoldableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuesTabFoldableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done separately below, so both paths hand the same new
    // root to bind.
    View root = inflater.inflate(R.layout.fragment_issues_tab_foldable, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuesTabFoldableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the last lookup, so leaving this block early lets the code after
    // it name exactly the view that was not found.
    missingId: {
      id = R.id.emptyState;
      FrameLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // issuesTab is the root itself, so it is cast, not searched for, and id is not changed. A
      // root of another type throws ClassCastException.
      FoldableFrameLayout issuesTab = (FoldableFrameLayout) rootView;

      id = R.id.mainContainer;
      FragmentContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FragmentContainerView splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      return new FragmentIssuesTabFoldableBinding((FoldableFrameLayout) rootView, emptyState,
          issuesTab, mainContainer, splitContainer);
    }
    // This is reached only through a break. For example, if mainContainer is absent, id still
    // equals R.id.mainContainer, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
