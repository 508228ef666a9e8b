/*
 * Binds the fragment_project_duo layout, a DualScreenFrameLayout root holding a RecyclerView, a
 * ProjectsView and a start container, to typed fields. inflate creates the tree and calls bind,
 * which looks up each child in order and throws, naming the first id that is missing.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.features.project.presentation.ProjectsView;

public final class FragmentProjectDuoBinding implements ViewBinding {
    @NonNull
    private final DualScreenFrameLayout rootView;

    @NonNull
    public final RecyclerView allProjectsRv;

    /**
     * Unlike the single-root project binding, rootV here is a child found by id rather than the
     * root itself, so it is a different object from getRoot.
     */
    @NonNull
    public final ProjectsView rootV;

    @NonNull
    public final FrameLayout startContainer;

    private FragmentProjectDuoBinding(
            @NonNull DualScreenFrameLayout rootView,
            @NonNull RecyclerView allProjectsRv,
            @NonNull ProjectsView rootV,
            @NonNull FrameLayout startContainer
    ) {
        this.rootView = rootView;
        this.allProjectsRv = allProjectsRv;
        this.rootV = rootV;
        this.startContainer = startContainer;
    }

    @Override
    @NonNull
    public DualScreenFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectDuoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectDuoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes layout params. If attachToParent is true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_project_duo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectDuoBinding bind(@NonNull View rootView) {
        // Breaks out of the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // The order is allProjectsRv, then rootV, then startContainer; the first absent one is
            // named in the error.
            id = R.id.allProjectsRv;
            RecyclerView allProjectsRv = ViewBindings.findChildViewById(rootView, id);
            if (allProjectsRv == null) {
                break missingId;
            }

            id = R.id.rootV;
            // findChildViewById searches only descendants, so the ProjectsView must sit below the
            // DualScreenFrameLayout root; a root that carries this id would not match.
            ProjectsView rootV = ViewBindings.findChildViewById(rootView, id);
            if (rootV == null) {
                break missingId;
            }

            id = R.id.startContainer;
            FrameLayout startContainer = ViewBindings.findChildViewById(rootView, id);
            if (startContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a DualScreenFrameLayout; this runs only
            // after all three lookups succeed.
            return new FragmentProjectDuoBinding((DualScreenFrameLayout) rootView, allProjectsRv,
                    rootV, startContainer);
        }
        // Turns the id left by the failed step into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
