/*
 * Holds typed references to the views of the view_field_container_service_desk_custom_field
 * layout, so callers need no lookups by id. Both inflate overloads create the layout and pass its
 * root to bind. bind resolves nine child views by id in a fixed order: five Guidelines, a
 * RecyclerView, two SecureTextViews and an ImageView. It then either builds the holder or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, and every field is
 * set once at construction and never changed.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerServiceDeskCustomFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Guideline field (bottomMargin, descriptionStartGuide, endMargin, startMargin, topMargin)
   * is a ConstraintLayout helper that is never drawn; it only gives other views a line to
   * constrain against.
   */
  @NonNull
  public final Guideline bottomMargin;

  @NonNull
  public final RecyclerView completedCycles;

  @NonNull
  public final SecureTextView description;

  @NonNull
  public final Guideline descriptionStartGuide;

  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SecureTextView remainingTime;

  @NonNull
  public final Guideline startMargin;

  @NonNull
  public final Guideline topMargin;

  /**
   * Private, so bind is the only way to get an instance, and every field has been found and is
   * non-null.
   */
  private ViewFieldContainerServiceDeskCustomFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomMargin, @NonNull RecyclerView completedCycles,
      @NonNull SecureTextView description, @NonNull Guideline descriptionStartGuide,
      @NonNull Guideline endMargin, @NonNull ImageView icon, @NonNull SecureTextView remainingTime,
      @NonNull Guideline startMargin, @NonNull Guideline topMargin) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.completedCycles = completedCycles;
    this.description = description;
    this.descriptionStartGuide = descriptionStartGuide;
    this.endMargin = endMargin;
    this.icon = icon;
    this.remainingTime = remainingTime;
    this.startMargin = startMargin;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerServiceDeskCustomFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerServiceDeskCustomFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attachToParent is true: a parent here only supplies
    // layout params, and the addView below attaches the root so the inflated root itself, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.view_field_container_service_desk_custom_field, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerServiceDeskCustomFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps out of this labeled block to one error path, and id always holds
    // the last id tried. If icon is absent, the first five lookups succeed, id is R.id.icon at the
    // break, and the message names that id.
    missingId: {
      id = R.id.bottomMargin;
      Guideline bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.completedCycles;
      RecyclerView completedCycles = ViewBindings.findChildViewById(rootView, id);
      if (completedCycles == null) {
        break missingId;
      }

      id = R.id.description;
      SecureTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionStartGuide;
      Guideline descriptionStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStartGuide == null) {
        break missingId;
      }

      id = R.id.endMargin;
      Guideline endMargin = ViewBindings.findChildViewById(rootView, id);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      SecureTextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.startMargin;
      Guideline startMargin = ViewBindings.findChildViewById(rootView, id);
      if (startMargin == null) {
        break missingId;
      }

      id = R.id.topMargin;
      Guideline topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind must be
      // given this layout's root.
      return new ViewFieldContainerServiceDeskCustomFieldBinding((ConstraintLayout) rootView,
          bottomMargin, completedCycles, description, descriptionStartGuide, endMargin, icon,
          remainingTime, startMargin, topMargin);
    }
    // Runs only on failure; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
