/*
 * Binds the updates count layout: a LinearLayout root holding one issue updates label. inflate
 * inflates it unattached, adds it to a parent on request, and calls bind. bind looks up the label
 * by ID and throws, naming that ID, when it is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class UpdatesCountLayoutBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final SecureTextView issueUpdatesTv;
  
    private UpdatesCountLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SecureTextView issueUpdatesTv) {
        this.rootView = rootView;
        this.issueUpdatesTv = issueUpdatesTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatesCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatesCountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Kept unattached so bind receives this layout's root; passing true for attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.updates_count_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatesCountLayoutBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.issueUpdatesTv;
            SecureTextView issueUpdatesTv = ViewBindings.findChildViewById(rootView, id);
            if (issueUpdatesTv == null) {
                break missingId;
            }

            // Only reached once the label was found; the cast fails if the root is not a
            // LinearLayout.
            return new UpdatesCountLayoutBinding((LinearLayout) rootView, issueUpdatesTv);
        }
        // Converts the missing label's ID into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
