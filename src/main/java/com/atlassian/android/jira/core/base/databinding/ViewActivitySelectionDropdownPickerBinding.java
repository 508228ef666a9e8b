/*
 * Binds the activity selection dropdown picker, whose layout is inflated directly into an existing
 * parent, so the parent itself becomes the binding's root. For this reason inflate requires a
 * parent and has no unattached form. bind then finds the activity selection label beneath that
 * root.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewActivitySelectionDropdownPickerBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent was passed in, not a view created
     * from this layout.
     */
    @NonNull
    private final View rootView;
  
    @NonNull
    public final SecureTextView activitySelectionLabel;
  
    private ViewActivitySelectionDropdownPickerBinding(@NonNull View rootView,
            @NonNull SecureTextView activitySelectionLabel) {
        this.rootView = rootView;
        this.activitySelectionLabel = activitySelectionLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because it both receives the inflated views and becomes the root,
        // so null is rejected at once.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the layout's contents to parent; its return value is
        // not used because bind works from parent.
        inflater.inflate(R.layout.view_activity_selection_dropdown_picker, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.activitySelectionLabel;
            SecureTextView activitySelectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (activitySelectionLabel == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new ViewActivitySelectionDropdownPickerBinding(rootView, activitySelectionLabel);
        }
        // Reached only when the label was not found; reports its ID by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
