/*
 * Binds the view_jsd_title layout: a ConstraintLayout root with two SecureTextViews, jsdTitle and
 * jsdSubTitle, and a plain View, titleClickableArea. inflate builds the layout and always ends in
 * bind, which searches for the three children in order and either returns a holder with all four
 * references or throws naming the first id not found.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewJsdTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView jsdSubTitle;

  @NonNull
  public final SecureTextView jsdTitle;

  /**
   * Typed as plain View, so any view type under this id satisfies the lookup and callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View titleClickableArea;

  private ViewJsdTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView jsdSubTitle, @NonNull SecureTextView jsdTitle,
      @NonNull View titleClickableArea) {
    this.rootView = rootView;
    this.jsdSubTitle = jsdSubTitle;
    this.jsdTitle = jsdTitle;
    this.titleClickableArea = titleClickableArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJsdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJsdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's ConstraintLayout rather than parent;
    // it is added to parent below only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_jsd_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJsdTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subtitle, then title, then clickable area, and id keeps the id of the lookup
    // that failed. For example, if jsdSubTitle and jsdTitle are found but titleClickableArea is
    // not, the message names titleClickableArea.
    missingId: {
      id = R.id.jsdSubTitle;
      SecureTextView jsdSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (jsdSubTitle == null) {
        break missingId;
      }

      id = R.id.jsdTitle;
      SecureTextView jsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (jsdTitle == null) {
        break missingId;
      }

      id = R.id.titleClickableArea;
      View titleClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (titleClickableArea == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all three children are found; a root of
      // another type then throws ClassCastException.
      return new ViewJsdTitleBinding((ConstraintLayout) rootView, jsdSubTitle, jsdTitle, titleClickableArea);
    }
    // Reached only by break; turns the failing id into its resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
