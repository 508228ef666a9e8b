/*
 * Binds the image-and-text field-display layout, an image, a text view, a group and a space under
 * a ConstraintLayout root, to typed fields. Either inflate overload inflates the layout and passes
 * its root to bind. bind resolves every child by id and fails on the first that is absent. The
 * glance binding reuses this bind for its nested child, so the rules here also decide whether that
 * outer bind succeeds.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldDisplayImageAndTextBinding implements ViewBinding {

  @NonNull
  public final ImageView fieldDisplayImage;

  @NonNull
  public final SecureTextView fieldDisplayText;

  @NonNull
  public final Group imageContainer;

  @NonNull
  public final Space imageSpace;

  /**
   * The root of the layout. getRoot returns it as a ConstraintLayout, which is the type bind casts
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ViewFieldDisplayImageAndTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fieldDisplayImage, @NonNull SecureTextView fieldDisplayText,
      @NonNull Group imageContainer, @NonNull Space imageSpace) {
    this.rootView = rootView;
    this.fieldDisplayImage = fieldDisplayImage;
    this.fieldDisplayText = fieldDisplayText;
    this.imageContainer = imageContainer;
    this.imageSpace = imageSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDisplayImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDisplayImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach; adding to parent
    // happens next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_field_display_image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDisplayImageAndTextBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the error path can name exactly which view was
    // absent.
    int id;
    // Lookups run in a fixed order: image, text, group, space. The first null jumps past the
    // constructor to the exception.
    missingId: {
      id = R.id.fieldDisplayImage;
      ImageView fieldDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (fieldDisplayImage == null) {
        break missingId;
      }

      id = R.id.fieldDisplayText;
      SecureTextView fieldDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (fieldDisplayText == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      Group imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageSpace;
      Space imageSpace = ViewBindings.findChildViewById(rootView, id);
      if (imageSpace == null) {
        break missingId;
      }

      // Reached only when all four views exist. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewFieldDisplayImageAndTextBinding((ConstraintLayout) rootView,
          fieldDisplayImage, fieldDisplayText, imageContainer, imageSpace);
    }
    // Turns the failing id into its resource name, such as one ending in id/imageSpace, so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
