/*
 * Wraps the view_field_see_more_header layout and exposes its title text view and arrow image,
 * which sit under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves headerTitle first, then seeMoreArrow, and either returns a fully populated binding or
 * throws.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldSeeMoreHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView headerTitle;

  @NonNull
  public final ImageView seeMoreArrow;

  private ViewFieldSeeMoreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView headerTitle, @NonNull ImageView seeMoreArrow) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.seeMoreArrow = seeMoreArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldSeeMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the view joins it only through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewFieldSeeMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_see_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldSeeMoreHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.headerTitle;
      SecureTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Checked after headerTitle, so if both views are absent the error names headerTitle.
      id = R.id.seeMoreArrow;
      ImageView seeMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreArrow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ViewFieldSeeMoreHeaderBinding((ConstraintLayout) rootView, headerTitle,
          seeMoreArrow);
    }
    // getResourceName turns the failed id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
