/*
 * Binds the view_field_container_adf layout, a ConstraintLayout holding an actions row, a
 * FrameLayout, an ImageView and two SecureTextViews, to typed fields. bind finds each child by ID
 * in turn; the actions row is not kept as a plain view but handed to
 * ViewFieldContainerActionsBinding.bind, so this holder exposes a nested holder whose buttons are
 * typed. A lookup failure here ends in a NullPointerException naming the missing ID, and a failure
 * inside the nested bind is thrown from there.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerAdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder; its getRoot() is the child view found under R.id.actionsV.
   */
  @NonNull
  public final ViewFieldContainerActionsBinding actionsV;

  @NonNull
  public final FrameLayout activeContainerV;

  @NonNull
  public final ImageView fadeIv;

  @NonNull
  public final SecureTextView readMoreTv;

  @NonNull
  public final SecureTextView titleTv;

  private ViewFieldContainerAdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFieldContainerActionsBinding actionsV,
      @NonNull FrameLayout activeContainerV, @NonNull ImageView fadeIv,
      @NonNull SecureTextView readMoreTv, @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.actionsV = actionsV;
    this.activeContainerV = activeContainerV;
    this.fadeIv = fadeIv;
    this.readMoreTv = readMoreTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerAdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerAdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_adf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerAdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionsV;
      View actionsV = ViewBindings.findChildViewById(rootView, id);
      if (actionsV == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a wrong root type or missing button
      // inside the actions row is reported with its own ID even if later children here are also
      // missing.
      ViewFieldContainerActionsBinding binding_actionsV = ViewFieldContainerActionsBinding.bind(actionsV);

      id = R.id.activeContainerV;
      FrameLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      id = R.id.fadeIv;
      ImageView fadeIv = ViewBindings.findChildViewById(rootView, id);
      if (fadeIv == null) {
        break missingId;
      }

      // The lookup uses the resource name read_more_tv, not the field name readMoreTv; renaming
      // the field leaves the ID untouched, and the two must not be confused when editing the
      // layout.
      id = R.id.read_more_tv;
      SecureTextView readMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewFieldContainerAdfBinding((ConstraintLayout) rootView,
          binding_actionsV, activeContainerV, fadeIv, readMoreTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
