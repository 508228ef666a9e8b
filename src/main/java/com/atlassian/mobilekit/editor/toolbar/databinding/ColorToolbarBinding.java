/*
 * Gives typed access to the color toolbar layout, whose only required child is a
 * TextColorPickerRecyclerView. Unlike the item bindings, inflate puts the layout's content
 * straight into the caller's ViewGroup and binds against that parent, so getRoot returns the
 * caller's view rather than a newly inflated one.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerRecyclerView;

public final class ColorToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextColorPickerRecyclerView textColorPickerRecyclerView;

    private ColorToolbarBinding(@NonNull View rootView,
                                @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView) {
        this.rootView = rootView;
        this.textColorPickerRecyclerView = textColorPickerRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with the argument's name, because both the
        // attaching inflate and bind below depend on it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated content to parent. bind then searches
        // parent's hierarchy, so any recycler with this ID already under parent could be the one
        // found.
        inflater.inflate(R.layout.color_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static ColorToolbarBinding bind(@NonNull View rootView) {
        int id = R.id.textColorPickerRecyclerView;
        TextColorPickerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ColorToolbarBinding(rootView, recycler);
    }
}
