/*
 * Binds the fragment_profile_tab_phone layout, a FrameLayout root holding mainContainer and
 * splitContainer frames, to typed fields. Callers obtain it through inflate, which hands the new
 * view to bind, or through bind on an existing view. bind fails with the missing id's resource
 * name if either container is absent.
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

public final class FragmentProfileTabPhoneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final FrameLayout splitContainer;

    private FragmentProfileTabPhoneBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout mainContainer,
            @NonNull FrameLayout splitContainer
    ) {
        this.rootView = rootView;
        this.mainContainer = mainContainer;
        this.splitContainer = splitContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileTabPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a container, so it is not attached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileTabPhoneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes layout params here. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_profile_tab_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileTabPhoneBinding bind(@NonNull View rootView) {
        // Breaks out of the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // mainContainer is checked first, so if both containers are absent the message names
            // mainContainer.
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

            // Throws ClassCastException if the layout root is not a FrameLayout; this runs only
            // after both lookups succeed.
            return new FragmentProfileTabPhoneBinding((FrameLayout) rootView, mainContainer,
                    splitContainer);
        }
        // Converts the id left by the failed step into its resource name, so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
