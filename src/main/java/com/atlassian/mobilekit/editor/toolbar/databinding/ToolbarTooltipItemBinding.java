/*
 * Wraps the toolbar_tooltip_item layout, whose root is itself the TooltipImageView, so the binding
 * has no child fields and bind does no ID lookups. inflate creates the view detached, adds it to
 * the parent only on request, and then binds it.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;

public final class ToolbarTooltipItemBinding implements ViewBinding {

    @NonNull
    private final TooltipImageView rootView;

    private ToolbarTooltipItemBinding(@NonNull TooltipImageView tooltipImageView) {
        this.rootView = tooltipImageView;
    }

    @NonNull
    public static ToolbarTooltipItemBinding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException naming rootView, while a non-null
        // view that is not a TooltipImageView fails the cast instead.
        if (view != null) {
            return new ToolbarTooltipItemBinding((TooltipImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ToolbarTooltipItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // afterwards.
        View view = layoutInflater.inflate(R.layout.toolbar_tooltip_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TooltipImageView getRoot() {
        return this.rootView;
    }
}
