/*
 * Binds fragment_home_tab_phone: a FrameLayout root holding a HomeView and two FrameLayout
 * containers. inflate creates the view tree and gives its root to bind. bind finds the three
 * children by id and throws if one is absent. Otherwise it stores them with the root in a new
 * instance whose fields are final.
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
import com.atlassian.android.jira.core.features.home.presentation.HomeView;

public final class FragmentHomeTabPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeView homeView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private FragmentHomeTabPhoneBinding(@NonNull FrameLayout rootView, @NonNull HomeView homeView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.homeView = homeView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shorthand; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving it detached.
    View root = inflater.inflate(R.layout.fragment_home_tab_phone, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's id; for example, if only
    // splitContainer is missing, the first two lookups succeed and the message names
    // splitContainer.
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

      return new FragmentHomeTabPhoneBinding((FrameLayout) rootView, homeView, mainContainer,
          splitContainer);
    }
    // Only reached after a break, so id always holds the id of an absent view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
