/*
 * Binds the description field container, a LinearLayout root with a title, a FrameLayout for
 * active content, a fade image, a read-more button and an included actions layout. The inflate
 * methods inflate R.layout.view_field_container_description and pass the root to bind. bind
 * resolves actionsV first and wraps it in a nested ViewFieldContainerActionsBinding. It then
 * resolves the other four views in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.button.MaterialButton;

public final class ViewFieldContainerDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included actions layout, not a raw view.
   */
  @NonNull
  public final ViewFieldContainerActionsBinding actionsV;

  @NonNull
  public final FrameLayout activeContainerV;

  @NonNull
  public final ImageView fadeIv;

  /**
   * Bound as a MaterialButton, so button methods are available on it.
   */
  @NonNull
  public final MaterialButton readMoreTv;

  @NonNull
  public final SecureTextView titleTv;

  private ViewFieldContainerDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFieldContainerActionsBinding actionsV, @NonNull FrameLayout activeContainerV,
      @NonNull ImageView fadeIv, @NonNull MaterialButton readMoreTv,
      @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.actionsV = actionsV;
    this.activeContainerV = activeContainerV;
    this.fadeIv = fadeIv;
    this.readMoreTv = readMoreTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_field_container_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is actionsV, activeContainerV, fadeIv, read_more_tv, then title_tv. When several
   * views are missing, only the first in that order is reported.
   */
  @NonNull
  public static ViewFieldContainerDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionsV;
      View actionsV = ViewBindings.findChildViewById(rootView, id);
      if (actionsV == null) {
        break missingId;
      }
      // The nested binding binds the included layout's children before the remaining lookups run.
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

      id = R.id.read_more_tv;
      MaterialButton readMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups pass.
      return new ViewFieldContainerDescriptionBinding((LinearLayout) rootView, binding_actionsV,
          activeContainerV, fadeIv, readMoreTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
