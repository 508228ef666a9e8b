/*
 * Gives typed access to the views of a dropdown item layout: a ConstraintLayout root with an
 * ImageView icon and a SecureTextView title. inflate always builds the item detached, adds it to
 * parent only when asked, and hands the item root to bind. bind resolves icon and then title by ID
 * and throws a NullPointerException naming the first missing view, so a binding is never built
 * with a null field.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class DropdownDropdownItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SecureTextView title;

    private DropdownDropdownItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView icon,
                                        @NonNull SecureTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent here lets its layout parameters apply while attachment stays under the
        // caller's control. With attachToParent true and parent null, addView throws.
        View view = inflater.inflate(R.layout.dropdown_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DropdownDropdownItemBinding bind(@NonNull View rootView) {
        // Lookup order is icon, then title. id always holds the ID of the view being searched for,
        // which the final exception reports.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            SecureTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new DropdownDropdownItemBinding((ConstraintLayout) rootView, icon, title);
            }
        }
        // Reached only when a lookup returned null. For example, if icon exists but title does
        // not, id equals R.id.title and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
