/*
 * Binds fragment_home_tab_tablet, which has the same three children as the phone variant, a
 * HomeView and two FrameLayout containers, under a ConstraintLayout root instead of a FrameLayout.
 * inflate builds the tree and passes its root to bind. bind looks up the children in order and
 * builds the instance, or throws with the name of the first missing id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.home.presentation.HomeView;

public final class FragmentHomeTabTabletBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so binding a tree whose root is another type fails at the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeView homeView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentHomeTabTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeView homeView, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.homeView = homeView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_home_tab_tablet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabTabletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If homeView is absent, no further lookups run and the thrown message names homeView.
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

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      return new FragmentHomeTabTabletBinding((ConstraintLayout) rootView, homeView, mainContainer,
          splitContainer);
    }
    // getResourceName gives the id's full resource name, which makes up the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
