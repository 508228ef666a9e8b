/*
 * Binds a task row layout with an icon, key, summary, priority image, status Chip, a FrameLayout
 * container and two Guidelines, all under a ConstraintLayout root. The inflate overloads create
 * the layout and pass its root to bind. bind resolves all eight children in order and builds the
 * wrapper only when every one is found, otherwise it throws with the first missing id. Because the
 * Guidelines are looked up like ordinary views, removing either one from the layout makes bind
 * fail even though nothing visible depends on it here.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.chip.Chip;

public final class ViewFieldCollapsibleTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout positioning helper that draws nothing; it is exposed so callers can read or
   * move it.
   */
  @NonNull
  public final Guideline fieldStartGuide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SecureTextView key;

  @NonNull
  public final FrameLayout meatballs;

  @NonNull
  public final ImageView priorityIv;

  @NonNull
  public final Guideline startGuide;

  /**
   * Typed as a Material Chip, so the layout's view with this id must be a Chip or subclass.
   */
  @NonNull
  public final Chip statusLv;

  @NonNull
  public final SecureTextView summary;

  private ViewFieldCollapsibleTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fieldStartGuide, @NonNull ImageView icon, @NonNull SecureTextView key,
      @NonNull FrameLayout meatballs, @NonNull ImageView priorityIv, @NonNull Guideline startGuide,
      @NonNull Chip statusLv, @NonNull SecureTextView summary) {
    this.rootView = rootView;
    this.fieldStartGuide = fieldStartGuide;
    this.icon = icon;
    this.key = key;
    this.meatballs = meatballs;
    this.priorityIv = priorityIv;
    this.startGuide = startGuide;
    this.statusLv = statusLv;
    this.summary = summary;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldCollapsibleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldCollapsibleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent true relies on a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.view_field_collapsible_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldCollapsibleTaskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Eight lookups run in field order, so a layout missing both key and summary is reported as
    // missing key.
    missingId: {
      id = R.id.fieldStartGuide;
      // The Guideline is required: a layout without this id stops bind with the missing-view
      // exception.
      Guideline fieldStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (fieldStartGuide == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.key;
      SecureTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.meatballs;
      // Any view with this id that is not a FrameLayout or subclass throws ClassCastException
      // rather than being reported as missing.
      FrameLayout meatballs = ViewBindings.findChildViewById(rootView, id);
      if (meatballs == null) {
        break missingId;
      }

      id = R.id.priorityIv;
      ImageView priorityIv = ViewBindings.findChildViewById(rootView, id);
      if (priorityIv == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.statusLv;
      Chip statusLv = ViewBindings.findChildViewById(rootView, id);
      if (statusLv == null) {
        break missingId;
      }

      id = R.id.summary;
      SecureTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root cast is checked last, so a wrong root type surfaces as ClassCastException only
      // after every child lookup succeeds.
      return new ViewFieldCollapsibleTaskBinding((ConstraintLayout) rootView, fieldStartGuide, icon,
          key, meatballs, priorityIv, startGuide, statusLv, summary);
    }
    // Reached only through a break, turning the id left in place into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
