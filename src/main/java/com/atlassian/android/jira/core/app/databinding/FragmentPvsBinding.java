/*
 * Binds the fragment_pvs layout, whose ConstraintLayout root holds a toolbar, a project view
 * container, a divider, a dual screen loading layout and a constraint Group. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves five ids in a fixed order and
 * returns a binding only when all of them are found. If one lookup fails, bind stops there and
 * throws a NullPointerException naming that id, so later views are never searched.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.features.pvs.ui.PvsToolbar;

public final class FragmentPvsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them, and it sets
   * their visibility together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FrameLayout projectView;

  /**
   * Typed only as View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View projectViewsDivider;

  @NonNull
  public final DualScreenFrameLayout pvsLoading;

  @NonNull
  public final PvsToolbar pvsToolbar;

  private FragmentPvsBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull FrameLayout projectView, @NonNull View projectViewsDivider,
      @NonNull DualScreenFrameLayout pvsLoading, @NonNull PvsToolbar pvsToolbar) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.projectView = projectView;
    this.projectViewsDivider = projectViewsDivider;
    this.pvsLoading = pvsLoading;
    this.pvsToolbar = pvsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPvsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pvs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPvsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.projectView;
      FrameLayout projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }

      id = R.id.projectViewsDivider;
      View projectViewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (projectViewsDivider == null) {
        break missingId;
      }

      id = R.id.pvsLoading;
      DualScreenFrameLayout pvsLoading = ViewBindings.findChildViewById(rootView, id);
      if (pvsLoading == null) {
        break missingId;
      }

      id = R.id.pvsToolbar;
      PvsToolbar pvsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pvsToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a different root type fails here
      // with ClassCastException, even though all five children were found.
      return new FragmentPvsBinding((ConstraintLayout) rootView, contentGroup, projectView,
          projectViewsDivider, pvsLoading, pvsToolbar);
    }
    // Reached only through a break, with id set to the failed lookup; for example, a missing
    // toolbar gives R.id.pvsToolbar and puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
