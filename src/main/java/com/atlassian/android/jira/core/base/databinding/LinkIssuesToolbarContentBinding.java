/*
 * Provides typed references to the link issues toolbar content: the title, the issue query input
 * with its clear button, the link action, a search progress bar, and the barrier at the query
 * field's end. inflate builds the content unattached, optionally attaches it, and then calls bind.
 * bind resolves all six children by ID. It returns a binding only when every child exists, and
 * otherwise throws with the first missing ID.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class LinkIssuesToolbarContentBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
  
    @NonNull
    public final ImageButton actionClearQuery;
  
    @NonNull
    public final SecureTextView actionLink;
  
    @NonNull
    public final SecureEditText issueQuery;
  
    /**
     * A Barrier is a ConstraintLayout helper that positions other views rather than showing
     * content, yet bind still treats it as required like the visible widgets.
     */
    @NonNull
    public final Barrier issueSearchQueryEndBarrier;
  
    @NonNull
    public final ProgressBar searchProgress;
  
    @NonNull
    public final SecureTextView toolbarTitle;
  
    /**
     * Private, so every instance comes from bind with all references already checked.
     */
    private LinkIssuesToolbarContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton actionClearQuery, @NonNull SecureTextView actionLink,
            @NonNull SecureEditText issueQuery, @NonNull Barrier issueSearchQueryEndBarrier,
            @NonNull ProgressBar searchProgress, @NonNull SecureTextView toolbarTitle) {
        this.rootView = rootView;
        this.actionClearQuery = actionClearQuery;
        this.actionLink = actionLink;
        this.issueQuery = issueQuery;
        this.issueSearchQueryEndBarrier = issueSearchQueryEndBarrier;
        this.searchProgress = searchProgress;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkIssuesToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkIssuesToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the toolbar content rather than the parent.
        // Attaching is done with addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.link_issues_toolbar_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkIssuesToolbarContentBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order. If issueQuery is missing, actionClearQuery and actionLink
        // were found, id equals R.id.issueQuery at the break, and the barrier, progress bar and
        // title are never searched for.
        missingId: {
            id = R.id.actionClearQuery;
            ImageButton actionClearQuery = ViewBindings.findChildViewById(rootView, id);
            if (actionClearQuery == null) {
                break missingId;
            }

            id = R.id.actionLink;
            SecureTextView actionLink = ViewBindings.findChildViewById(rootView, id);
            if (actionLink == null) {
                break missingId;
            }

            id = R.id.issueQuery;
            SecureEditText issueQuery = ViewBindings.findChildViewById(rootView, id);
            if (issueQuery == null) {
                break missingId;
            }

            id = R.id.issueSearchQueryEndBarrier;
            Barrier issueSearchQueryEndBarrier = ViewBindings.findChildViewById(rootView, id);
            if (issueSearchQueryEndBarrier == null) {
                break missingId;
            }

            id = R.id.searchProgress;
            ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
            if (searchProgress == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            SecureTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all six children were found; the cast throws if the root is not a
            // ConstraintLayout.
            return new LinkIssuesToolbarContentBinding((ConstraintLayout) rootView, actionClearQuery, actionLink,
                    issueQuery, issueSearchQueryEndBarrier, searchProgress, toolbarTitle);
        }
        // id still holds the ID whose lookup returned null, and it is converted to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
