/*
 * Binds the clearable text field layout to its clear button. inflate attaches the layout's views
 * to the given parent and then binds against that parent, so the parent, not a view from the
 * layout, becomes the root. bind finds the button among the root's children and fails at once if
 * it is missing.
 */
package com.atlassian.mobilekit.module.atlaskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.R;

public final class AkClearableTextFieldBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton clearableTextFieldClearButton;

    private AkClearableTextFieldBinding(@NonNull View rootView,
            @NonNull ImageButton clearableTextFieldClearButton) {
        this.rootView = rootView;
        this.clearableTextFieldClearButton = clearableTextFieldClearButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AkClearableTextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused before inflating, because the layout is attached to it and it
        // becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why parent is
        // the view searched and kept as root.
        inflater.inflate(R.layout.ak_clearable_text_field, parent);
        return bind(parent);
    }

    @NonNull
    public static AkClearableTextFieldBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.clearableTextFieldClearButton;
        ImageButton clearableTextFieldClearButton = ViewBindings.findChildViewById(rootView, id);
        // A layout without the button fails here, with the button's resource name in the message,
        // instead of leaving a null field behind.
        if (clearableTextFieldClearButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }

        return new AkClearableTextFieldBinding((View) rootView,
                clearableTextFieldClearButton);
    }
}
