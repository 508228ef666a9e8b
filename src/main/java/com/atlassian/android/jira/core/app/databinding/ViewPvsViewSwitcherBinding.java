/*
 * Binds a view switcher layout made of a TabLayout and two plain views, named for the left and
 * right sides. inflate attaches the layout to the given parent and calls bind on that parent. bind
 * finds the three children by id and returns a binding with typed fields, or throws naming the
 * first missing id. The binding adds no behaviour to the tabs; callers act on the fields.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class ViewPvsViewSwitcherBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A plain View, so a view of any class with this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View switcherShadowLeft;

  @NonNull
  public final View switcherShadowRight;

  @NonNull
  public final TabLayout viewSwitcher;

  private ViewPvsViewSwitcherBinding(@NonNull View rootView,
      @NonNull View switcherShadowLeft, @NonNull View switcherShadowRight,
      @NonNull TabLayout viewSwitcher) {
    this.rootView = rootView;
    this.switcherShadowLeft = switcherShadowLeft;
    this.switcherShadowRight = switcherShadowRight;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPvsViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_pvs_view_switcher, parent);
    // Searches parent itself, since the inflated children were attached to it rather than returned
    // as a separate root.
    return bind(parent);
  }

  @NonNull
  public static ViewPvsViewSwitcherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.switcherShadowLeft;
      View switcherShadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (switcherShadowLeft == null) {
        break missingId;
      }

      id = R.id.switcherShadowRight;
      View switcherShadowRight = ViewBindings.findChildViewById(rootView, id);
      if (switcherShadowRight == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      // TabLayout is cast on assignment, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      TabLayout viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      return new ViewPvsViewSwitcherBinding(rootView, switcherShadowLeft, switcherShadowRight,
          viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
