/*
 * Wraps the fragment_project layout, whose root is itself a ProjectsView with no required
 * children, so bind only casts the root, and getRoot and rootV return the same object.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.project.presentation.ProjectsView;

public final class FragmentProjectBinding implements ViewBinding {
    @NonNull
    private final ProjectsView rootView;

    @NonNull
    public final ProjectsView rootV;

    private FragmentProjectBinding(@NonNull ProjectsView rootView, @NonNull ProjectsView rootV) {
        this.rootView = rootView;
        this.rootV = rootV;
    }

    @Override
    @NonNull
    public ProjectsView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectBinding bind(@NonNull View rootView) {
        // Checks for null explicitly even though the parameter is annotated @NonNull, because the
        // annotation does not stop a null at runtime; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a ProjectsView. No child lookup
        // happens here, so bind can never throw the missing-view error.
        ProjectsView rootV = (ProjectsView) rootView;

        return new FragmentProjectBinding((ProjectsView) rootView, rootV);
    }
}
