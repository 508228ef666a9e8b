/*
 * Binds one calendar day cell, inflated from R.layout.item_calendar_day. bind resolves a
 * SecureTextView and an ImageView under a ConstraintLayout root. It throws a NullPointerException
 * naming the first of the two ids it cannot find, so dayText is the one reported when both are
 * missing.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemCalendarDayBinding implements ViewBinding {
    public final SecureTextView dayText;
    /**
     * Typed as ImageView, so the layout may use any ImageView subclass under this id.
     */
    public final ImageView onCallMarker;
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemCalendarDayBinding(ConstraintLayout rootView, SecureTextView dayText, ImageView onCallMarker) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.onCallMarker = onCallMarker;
    }

    public static ItemCalendarDayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When viewGroup is a RecyclerView, attachToParent must be false, because RecyclerView adds
     * item views itself and rejects a view that already has a parent. Passing the parent still
     * supplies the item's layout params.
     */
    public static ItemCalendarDayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_calendar_day, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemCalendarDayBinding bind(View view) {
        int id = R.id.dayText;
        SecureTextView dayText = (SecureTextView) ViewBindings.findChildViewById(view, id);
        if (dayText != null) {
            id = R.id.onCallMarker;
            ImageView onCallMarker = (ImageView) ViewBindings.findChildViewById(view, id);
            if (onCallMarker != null) {
                // Built only after both lookups return non-null. The root cast assumes the item
                // layout's top element is a ConstraintLayout.
                return new ItemCalendarDayBinding((ConstraintLayout) view, dayText, onCallMarker);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
