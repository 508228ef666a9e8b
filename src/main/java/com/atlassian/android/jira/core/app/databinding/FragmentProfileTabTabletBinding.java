/*
 * Binds the fragment_profile_tab_tablet layout, a ConstraintLayout root with mainContainer and
 * splitContainer frames, a splitDivider view and a splitGroup, to typed fields. inflate creates
 * the view tree and passes it to bind. bind resolves the four ids in order and builds the binding
 * only when all are present; otherwise it throws, naming the first id that is absent.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentProfileTabTabletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final FrameLayout splitContainer;

    /**
     * Typed as a plain View, so any widget class carrying this id in the layout is accepted.
     */
    @NonNull
    public final View splitDivider;

    /**
     * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views
     * it references, so changing it can show or hide several views together. The referenced ids
     * come from the layout.
     */
    @NonNull
    public final Group splitGroup;

    private FragmentProfileTabTabletBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout mainContainer,
            @NonNull FrameLayout splitContainer,
            @NonNull View splitDivider,
            @NonNull Group splitGroup
    ) {
        this.rootView = rootView;
        this.mainContainer = mainContainer;
        this.splitContainer = splitContainer;
        this.splitDivider = splitDivider;
        this.splitGroup = splitGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment and layout params to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileTabTabletBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Layout params come from parent while attaching is deferred to addView, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_profile_tab_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileTabTabletBinding bind(@NonNull View rootView) {
        // Breaks out of the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order (mainContainer, splitContainer, splitDivider, splitGroup) decides
            // which id the error names when several are missing.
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

            id = R.id.splitDivider;
            View splitDivider = ViewBindings.findChildViewById(rootView, id);
            if (splitDivider == null) {
                break missingId;
            }

            id = R.id.splitGroup;
            // findChildViewById returns the Group like any other descendant, because a Group is
            // itself a View in the hierarchy.
            Group splitGroup = ViewBindings.findChildViewById(rootView, id);
            if (splitGroup == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout; it
            // runs only after all four lookups succeed.
            return new FragmentProfileTabTabletBinding((ConstraintLayout) rootView, mainContainer,
                    splitContainer, splitDivider, splitGroup);
        }
        // Maps the id of the failed lookup to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
