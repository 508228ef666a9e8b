/*
 * Gives typed access to the block type picker RecyclerView of the blocktype toolbar layout, whose
 * views are inflated directly into a caller-supplied parent. That parent serves as the binding's
 * root, and bind looks up the RecyclerView by id under it. A missing RecyclerView raises an
 * exception naming the id instead of producing a binding.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;

public final class BlocktypeToolbarBinding implements ViewBinding {
    /**
     * Refers to the container the layout was inflated into, not to a view of the layout itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView blockTypePickerRecyclerView;

    private BlocktypeToolbarBinding(@NonNull View rootView,
            @NonNull RecyclerView blockTypePickerRecyclerView) {
        this.rootView = rootView;
        this.blockTypePickerRecyclerView = blockTypePickerRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BlocktypeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because the annotation is not enforced and the layout cannot be
        // inflated without a container to add into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflater attaches the layout's views to parent, and bind is given parent, so the
        // lookup below runs among parent's descendants.
        inflater.inflate(R.layout.blocktype_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static BlocktypeToolbarBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.blockTypePickerRecyclerView;
        // findChildViewById returns null when no descendant has the id, or when rootView has no
        // children to search.
        RecyclerView blockTypePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (blockTypePickerRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }

        return new BlocktypeToolbarBinding((View) rootView, blockTypePickerRecyclerView);
    }
}
