/*
 * Binds fragment_home_tab_duo, a layout rooted in a DualScreenFrameLayout that holds a HomeView, a
 * RecyclerView and two FrameLayout containers. Callers reach it through inflate, which builds the
 * layout and passes the root to bind, or through bind on an existing tree. bind finds the four
 * children in a fixed order and hands them to the private constructor. The first missing id ends
 * the search with a NullPointerException naming it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.features.home.presentation.HomeView;

public final class FragmentHomeTabDuoBinding implements ViewBinding {
  /**
   * Typed as DualScreenFrameLayout, so getRoot gives callers that class without a cast of their
   * own.
   */
  @NonNull
  private final DualScreenFrameLayout rootView;

  @NonNull
  public final HomeView homeView;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * The one child this layout has beyond the three shared with the phone and tablet home tab
   * bindings.
   */
  @NonNull
  public final RecyclerView recentIssuesRv;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentHomeTabDuoBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull HomeView homeView, @NonNull FrameLayout mainContainer,
      @NonNull RecyclerView recentIssuesRv, @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.homeView = homeView;
    this.mainContainer = mainContainer;
    this.recentIssuesRv = recentIssuesRv;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabDuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left without a parent and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params; adding the
    // view is left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_tab_duo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabDuoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run homeView, mainContainer, recentIssuesRv, splitContainer; id always holds the one
    // being tried, so a break reports the first absent view in that order.
    missingId: {
      id = R.id.homeView;
      HomeView homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.recentIssuesRv;
      RecyclerView recentIssuesRv = ViewBindings.findChildViewById(rootView, id);
      if (recentIssuesRv == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException rather than the
      // missing-id exception.
      return new FragmentHomeTabDuoBinding((DualScreenFrameLayout) rootView, homeView,
          mainContainer, recentIssuesRv, splitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
