/*
 * Holds typed references to the views of the toolbar_layout resource, so callers can reach them
 * without repeated lookups. inflate creates the layout without attaching it, adds it to the given
 * parent only on request, and then hands the root to bind. bind looks up each required child by ID
 * and fails with the missing ID's resource name if any is absent. The root FrameLayout is exposed
 * both through getRoot and as the container field. The private constructor sets every field once,
 * so an instance can only come from bind or inflate.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;

public final class ToolbarLayoutBinding implements ViewBinding {

    @NonNull
    public final TooltipImageView actionInsert;

    /**
     * The binding holds the ViewStub placeholder itself, not the view it becomes once inflated.
     */
    @NonNull
    public final ViewStub actionSubmitStub;

    @NonNull
    public final TooltipImageView actionTextStyles;

    @NonNull
    public final RecyclerView actionsContainer;

    /**
     * This is the same object as the root view, because bind passes the root for both this field
     * and rootView.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout customToolbarContainer;

    @NonNull
    public final View section1VerticalDivider;

    @NonNull
    public final View toolbarDivider;

    @NonNull
    public final LinearLayout toolbarIconsContainer;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Parameters arrive in the order bind passes them: frameLayout and frameLayout2 both receive
     * the root, and frameLayout3 receives the custom toolbar container.
     */
    private ToolbarLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull TooltipImageView tooltipImageView, @NonNull ViewStub viewStub, @NonNull TooltipImageView tooltipImageView2, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull View view, @NonNull View view2, @NonNull LinearLayout linearLayout) {
        this.rootView = frameLayout;
        this.actionInsert = tooltipImageView;
        this.actionSubmitStub = viewStub;
        this.actionTextStyles = tooltipImageView2;
        this.actionsContainer = recyclerView;
        this.container = frameLayout2;
        this.customToolbarContainer = frameLayout3;
        this.section1VerticalDivider = view;
        this.toolbarDivider = view2;
        this.toolbarIconsContainer = linearLayout;
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception at the
        // end names the missing view. Lookups stop at the first absence: if actionTextStyles is
        // missing, actionsContainer and the later IDs are never looked up.
        int id = R.id.actionInsert;
        TooltipImageView tooltipImageView = (TooltipImageView) ViewBindings.findChildViewById(view, id);
        if (tooltipImageView != null) {
            id = R.id.actionSubmitStub;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub != null) {
                id = R.id.actionTextStyles;
                TooltipImageView tooltipImageView2 = (TooltipImageView) ViewBindings.findChildViewById(view, id);
                if (tooltipImageView2 != null) {
                    id = R.id.actionsContainer;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // The root is cast only after the first four children are found, so a root
                        // that is not a FrameLayout throws ClassCastException here instead of the
                        // missing-view error.
                        FrameLayout frameLayout = (FrameLayout) view;
                        id = R.id.customToolbarContainer;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = R.id.section1VerticalDivider;
                            View verticalDivider = ViewBindings.findChildViewById(view, id);
                            if (verticalDivider != null) {
                                // The field toolbarDivider maps to the underscored ID
                                // R.id.toolbar_divider, not to an ID spelled like the field.
                                id = R.id.toolbar_divider;
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = R.id.toolbarIconsContainer;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        return new ToolbarLayoutBinding(frameLayout, tooltipImageView, viewStub, tooltipImageView2, recyclerView, frameLayout, frameLayout2, verticalDivider, divider, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and getResourceName turns the last
        // assigned id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false lets the parent supply layout params while the view stays detached.
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        View view = layoutInflater.inflate(R.layout.toolbar_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
