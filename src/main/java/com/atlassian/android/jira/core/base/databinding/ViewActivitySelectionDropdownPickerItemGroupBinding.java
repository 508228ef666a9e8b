/*
 * Binds the dropdown picker group header layout, which is inflated into a caller-supplied parent
 * that then becomes the binding's root. bind looks up the group title below that root. It returns
 * the binding when the title is found and otherwise throws, naming the title's ID.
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

public final class ViewActivitySelectionDropdownPickerItemGroupBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view given to bind, so no specific layout type is
     * assumed.
     */
    @NonNull
    private final View rootView;
  
    /**
     * The only bound child; bind requires it to be a SecureTextView.
     */
    @NonNull
    public final SecureTextView groupTitle;
  
    private ViewActivitySelectionDropdownPickerItemGroupBinding(@NonNull View rootView,
            @NonNull SecureTextView groupTitle) {
        this.rootView = rootView;
        this.groupTitle = groupTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerItemGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejected early because the parent is both the inflation target and the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaches the group layout's views to parent, after which bind searches parent for the
        // title.
        inflater.inflate(R.layout.view_activity_selection_dropdown_picker_item_group, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerItemGroupBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.groupTitle;
            SecureTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTitle == null) {
                break missingId;
            }

            // No cast is needed because the root stays a plain View.
            return new ViewActivitySelectionDropdownPickerItemGroupBinding(rootView, groupTitle);
        }
        // Reached only when the title lookup returned null; the ID is reported by its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
