/*
 * Inflates or binds the dropdown bottom-sheet layout and keeps typed references to its title and
 * list, so callers need no lookups of their own. Both inflate overloads end in bind, which finds
 * each required child by id and throws when one is absent. getRoot returns the LinearLayout the
 * layout starts with.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds hybrid_adaptive_toolbar_dropdown_list: a bottom sheet's title above its adaptiveToolbarDropdownRecyclerView.
 */
public final class AdaptiveToolbarDropdownListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final RecyclerView adaptiveToolbarDropdownRecyclerView;

    private AdaptiveToolbarDropdownListBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomSheetTitle, @NonNull RecyclerView adaptiveToolbarDropdownRecyclerView) {
        this.rootView = rootView;
        this.bottomSheetTitle = bottomSheetTitle;
        this.adaptiveToolbarDropdownRecyclerView = adaptiveToolbarDropdownRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back unattached and its layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it. Attaching is
        // done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.hybrid_adaptive_toolbar_dropdown_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names the first missing
        // view. The title is checked before the list.
        missingId: {
            id = R.id.bottomSheetTitle;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.adaptiveToolbarDropdownRecyclerView;
            RecyclerView adaptiveToolbarDropdownRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveToolbarDropdownRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new AdaptiveToolbarDropdownListBinding((LinearLayout) rootView, bottomSheetTitle, adaptiveToolbarDropdownRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
