/*
 * Wraps the dropdown picker item layout, whose only bound view is its FrameLayout root, so bind
 * does no child lookups. inflate inflates the item unattached and adds it to a parent only when
 * asked.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ViewActivitySelectionDropdownPickerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
  
    private ViewActivitySelectionDropdownPickerItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an item with no container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the item itself; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_activity_selection_dropdown_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActivitySelectionDropdownPickerItemBinding bind(@NonNull View rootView) {
        // A null root would pass the cast, so it is rejected here with a NullPointerException
        // naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view is not a FrameLayout.
        return new ViewActivitySelectionDropdownPickerItemBinding((FrameLayout) rootView);
    }
}
