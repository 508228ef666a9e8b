/*
 * Binds the dropdown picker item divider layout, which is inflated directly into the given parent.
 * That parent then acts as the binding's root. bind finds the divider child by ID below that root
 * and throws with the ID's resource name when the divider is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewActivitySelectionDropdownPickerItemDividerBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind, so it is typed as a
     * plain View.
     */
    @NonNull
    private final View rootView;
  
    /**
     * Typed as a plain View, so any view type carrying the divider ID is accepted.
     */
    @NonNull
    public final View divider;
  
    private ViewActivitySelectionDropdownPickerItemDividerBinding(@NonNull View rootView, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerItemDividerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is mandatory because it receives the divider and serves as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Adds the layout's views to parent; bind then searches parent, not the inflated result.
        inflater.inflate(R.layout.view_activity_selection_dropdown_picker_item_divider, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerItemDividerBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Only reached when the divider lookup succeeded.
            return new ViewActivitySelectionDropdownPickerItemDividerBinding(rootView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
