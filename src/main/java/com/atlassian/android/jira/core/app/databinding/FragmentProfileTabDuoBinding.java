/*
 * Binds the fragment_profile_tab_duo layout, whose root is a DualScreenFrameLayout, to typed
 * fields for an empty state view and two frame containers, mainContainer and splitContainer.
 * inflate builds the layout and hands it to bind. bind looks up the three children in order and
 * throws with the resource name of the first one absent, so a returned binding always has all
 * three set.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentProfileTabDuoBinding implements ViewBinding {
    @NonNull
    private final DualScreenFrameLayout rootView;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final FrameLayout splitContainer;

    private FragmentProfileTabDuoBinding(
            @NonNull DualScreenFrameLayout rootView,
            @NonNull EmptyStateView emptyState,
            @NonNull FrameLayout mainContainer,
            @NonNull FrameLayout splitContainer
    ) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.mainContainer = mainContainer;
        this.splitContainer = splitContainer;
    }

    @Override
    @NonNull
    public DualScreenFrameLayout getRoot() {
        // Returns the root that bind cast, typed as DualScreenFrameLayout so that callers need no
        // cast of their own.
        return rootView;
    }

    @NonNull
    public static FragmentProfileTabDuoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params; the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileTabDuoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only to size layout params; attaching happens in the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile_tab_duo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileTabDuoBinding bind(@NonNull View rootView) {
        // Breaks out of the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // The order here decides which id the error names: emptyState is tried first, then
            // mainContainer, then splitContainer.
            id = R.id.emptyState;
            EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.splitContainer;
            FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
            if (splitContainer == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is another type. This
            // cast runs only after all three children have been found.
            return new FragmentProfileTabDuoBinding((DualScreenFrameLayout) rootView, emptyState,
                    mainContainer, splitContainer);
        }
        // Resolves the failing id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
