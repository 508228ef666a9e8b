/*
 * Binds the loading-more row, inflated from R.layout.item_loading_more. The row is a
 * ConstraintLayout holding a MaterialProgressBar and two Space views. bind checks progress_bar,
 * space_bottom and space_top in that order and throws a NullPointerException naming the first one
 * absent. Otherwise it builds the binding through the private constructor.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ItemLoadingMoreBinding implements ViewBinding {
    public final MaterialProgressBar progressBar;
    private final ConstraintLayout rootView;
    /**
     * Fields, constructor parameters and lookups list spaceBottom before spaceTop. The order
     * follows the names, not any position in the layout.
     */
    public final Space spaceBottom;
    public final Space spaceTop;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemLoadingMoreBinding(ConstraintLayout rootView, MaterialProgressBar progressBar, Space spaceBottom, Space spaceTop) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
    }

    public static ItemLoadingMoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflated row is not attached unless attachToParent is true. A list that adds rows itself
     * must pass false.
     */
    public static ItemLoadingMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_loading_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so the throw at the end reports the one that failed.
     */
    public static ItemLoadingMoreBinding bind(View view) {
        int id = R.id.progress_bar;
        MaterialProgressBar progressBar = (MaterialProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.space_bottom;
            Space spaceBottom = (Space) ViewBindings.findChildViewById(view, id);
            if (spaceBottom != null) {
                id = R.id.space_top;
                Space spaceTop = (Space) ViewBindings.findChildViewById(view, id);
                if (spaceTop != null) {
                    // Reached only when all three children were found. The cast requires the root
                    // element to be a ConstraintLayout.
                    return new ItemLoadingMoreBinding((ConstraintLayout) view, progressBar, spaceBottom, spaceTop);
                }
            }
        }
        // getResourceName turns the failing id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
