/*
 * Gives typed access to the adaptive toolbar dropdown list layout, whose top view is a
 * RecyclerView. Either inflate overload ends in bind, which checks for null and casts the root.
 * The binding then exposes that one view under two names, getRoot and a public field.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;

public final class AdaptiveToolbarDropdownListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Holds the same RecyclerView object as rootView, not a child of it, so changes through either
     * reference affect one view.
     */
    @NonNull
    public final RecyclerView adaptiveToolbarDropdownRecyclerView;

    private AdaptiveToolbarDropdownListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView adaptiveToolbarDropdownRecyclerView) {
        this.rootView = rootView;
        this.adaptiveToolbarDropdownRecyclerView = adaptiveToolbarDropdownRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated view gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand below instead of through inflate, so parent only supplies
        // layout parameters unless attachToParent is true.
        View root = inflater.inflate(R.layout.adaptive_toolbar_dropdown_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is reused as the named field rather than looked up by id, so no missing-view
        // error can arise here.
        RecyclerView adaptiveToolbarDropdownRecyclerView = (RecyclerView) rootView;

        return new AdaptiveToolbarDropdownListBinding((RecyclerView) rootView,
                adaptiveToolbarDropdownRecyclerView);
    }
}
