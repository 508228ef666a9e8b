/*
 * Binds the views of the activity-selection dropdown section layout, which is inflated straight
 * into a parent the caller supplies. inflate adds the layout's views to that parent and then
 * passes the parent to bind, so the parent itself becomes the binding's root. bind looks up the
 * four child views in a fixed order. It either builds the binding from all of them or throws an
 * exception naming the first one it could not find.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewActivitySelectionDropdownPickerItemSectionBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received; it is typed as plain View
   * because the code needs no particular container class here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SecureTextView label;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final ConstraintLayout selectionLayout;

  private ViewActivitySelectionDropdownPickerItemSectionBinding(@NonNull View rootView,
      @NonNull ImageView icon, @NonNull SecureTextView label, @NonNull ImageView selected,
      @NonNull ConstraintLayout selectionLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.selected = selected;
    this.selectionLayout = selectionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are attached into it and have no root of their
   * own; a null parent fails here with a NullPointerException before anything is inflated.
   */
  @NonNull
  public static ViewActivitySelectionDropdownPickerItemSectionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_activity_selection_dropdown_picker_item_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewActivitySelectionDropdownPickerItemSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block and skips the constructor call; lookups
    // run icon, label, selected, selectionLayout, so when several are absent only the first in
    // that order is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      SecureTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      ConstraintLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      return new ViewActivitySelectionDropdownPickerItemSectionBinding((View) rootView, icon, label, selected,
          selectionLayout);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
