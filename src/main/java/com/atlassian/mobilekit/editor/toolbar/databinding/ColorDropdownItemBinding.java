/*
 * Gives typed access to the views of the color dropdown item layout, whose root is a
 * ConstraintLayout holding a TextColorPickerView and a SecureTextView. inflate builds the layout
 * without attaching it, adds it to the parent only on request, and then passes the new root to
 * bind. bind looks up each required child by ID and throws as soon as one is absent, so a returned
 * binding always has both fields set.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ColorDropdownItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextColorPickerView colorPicker;

    @NonNull
    public final SecureTextView title;

    private ColorDropdownItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextColorPickerView colorPicker,
            @NonNull SecureTextView title
    ) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ColorDropdownItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false and adding afterwards means inflate returns the item
        // root itself, not the parent, and bind searches that root. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.color_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorDropdownItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, colorPicker first and then title, so the exception
        // below names whichever view was missing first.
        int id = R.id.colorPicker;
        TextColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
        if (colorPicker != null) {
            id = R.id.title;
            SecureTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The cast means a layout whose root is not a ConstraintLayout fails here with a
                // ClassCastException rather than with the missing-view message.
                return new ColorDropdownItemBinding((ConstraintLayout) rootView, colorPicker, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
