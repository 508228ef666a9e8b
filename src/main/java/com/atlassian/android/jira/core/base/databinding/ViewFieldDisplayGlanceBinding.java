/*
 * Binds the views of the glance field-display layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each required child
 * by id, hands the image-and-text child to that layout's own binding, and builds the object only
 * when every view is found. A built binding holds only these final view references, and its root
 * must be a ConstraintLayout.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;

public final class ViewFieldDisplayGlanceBinding implements ViewBinding {

  /**
   * Holds a binding for the nested image-and-text child rather than its raw view, so that child's
   * own views are reached through this object.
   */
  @NonNull
  public final ViewFieldDisplayImageAndTextBinding imageAndText;

  @NonNull
  public final BadgeView statusBadgeView;

  @NonNull
  public final Barrier statusBarrier;

  @NonNull
  public final Guideline statusGuideline;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final LozengeView statusLozengeView;

  @NonNull
  public final FrameLayout titleIconAndContent;

  /**
   * The root of the layout, returned by getRoot. It is private, so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ViewFieldDisplayGlanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFieldDisplayImageAndTextBinding imageAndText,
      @NonNull BadgeView statusBadgeView, @NonNull Barrier statusBarrier,
      @NonNull Guideline statusGuideline, @NonNull ImageView statusIconView,
      @NonNull LozengeView statusLozengeView, @NonNull FrameLayout titleIconAndContent) {
    this.rootView = rootView;
    this.imageAndText = imageAndText;
    this.statusBadgeView = statusBadgeView;
    this.statusBarrier = statusBarrier;
    this.statusGuideline = statusGuideline;
    this.statusIconView = statusIconView;
    this.statusLozengeView = statusLozengeView;
    this.titleIconAndContent = titleIconAndContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDisplayGlanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDisplayGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root rather than parent; attaching is done separately
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_field_display_glance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDisplayGlanceBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view in
    // the order checked below.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the
    // exception after the block.
    missingId: {
      id = R.id.imageAndText;
      View imageAndText = ViewBindings.findChildViewById(rootView, id);
      if (imageAndText == null) {
        break missingId;
      }
      // The nested layout is bound before the later lookups, so a view missing inside it throws
      // from that bind first, and its root must satisfy that binding's own cast.
      ViewFieldDisplayImageAndTextBinding binding_imageAndText = ViewFieldDisplayImageAndTextBinding.bind(imageAndText);

      id = R.id.statusBadgeView;
      BadgeView statusBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBadgeView == null) {
        break missingId;
      }

      id = R.id.statusBarrier;
      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusBarrier == null) {
        break missingId;
      }

      id = R.id.statusGuideline;
      Guideline statusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (statusGuideline == null) {
        break missingId;
      }

      id = R.id.statusIconView;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      id = R.id.statusLozengeView;
      LozengeView statusLozengeView = ViewBindings.findChildViewById(rootView, id);
      if (statusLozengeView == null) {
        break missingId;
      }

      id = R.id.titleIconAndContent;
      FrameLayout titleIconAndContent = ViewBindings.findChildViewById(rootView, id);
      if (titleIconAndContent == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException for a root of another type, even when every
      // child was found.
      return new ViewFieldDisplayGlanceBinding((ConstraintLayout) rootView, binding_imageAndText,
          statusBadgeView, statusBarrier, statusGuideline, statusIconView, statusLozengeView,
          titleIconAndContent);
    }
    // getResourceName gives the package:type/name form; for example, a failed barrier lookup
    // yields a name ending in id/statusBarrier in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
