/*
 * Binds the fragment_project_overview layout, a LinearLayout root, to typed fields for two
 * SecureTextViews with their separators, an EmptyStateView for a failed fetch, a ProgressBar and a
 * ScrollView. Callers get an instance from inflate, which creates the tree and passes it to bind,
 * or from bind on an existing tree. bind resolves the seven children in a fixed order and
 * constructs the binding only when every one is found; otherwise it throws with the resource name
 * of the first absent id. The binding only stores references and sets no visibility or text.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentProjectOverviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecureTextView details;

    /**
     * Typed as a plain View, so any widget class used as the separator in the layout is accepted.
     */
    @NonNull
    public final View detailsSeparator;

    @NonNull
    public final EmptyStateView failedFetchEmptyState;

    @NonNull
    public final SecureTextView features;

    /**
     * Also a plain View, for the same reason as detailsSeparator.
     */
    @NonNull
    public final View featuresSeparator;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final ScrollView scrollV;

    private FragmentProjectOverviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecureTextView details,
            @NonNull View detailsSeparator,
            @NonNull EmptyStateView failedFetchEmptyState,
            @NonNull SecureTextView features,
            @NonNull View featuresSeparator,
            @NonNull ProgressBar loadingPb,
            @NonNull ScrollView scrollV
    ) {
        this.rootView = rootView;
        this.details = details;
        this.detailsSeparator = detailsSeparator;
        this.failedFetchEmptyState = failedFetchEmptyState;
        this.features = features;
        this.featuresSeparator = featuresSeparator;
        this.loadingPb = loadingPb;
        this.scrollV = scrollV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the root and supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectOverviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater build matching layout params without attaching.
        // attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_project_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectOverviewBinding bind(@NonNull View rootView) {
        // Breaks out of the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run details, detailsSeparator, failedFetchEmptyState, features,
            // featuresSeparator, loadingPb, scrollV. For example, if only scrollV is absent, six
            // lookups succeed before the break, and the message names scrollV.
            id = R.id.details;
            SecureTextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.detailsSeparator;
            View detailsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (detailsSeparator == null) {
                break missingId;
            }

            id = R.id.failedFetchEmptyState;
            // An EmptyStateView with this id must exist even when no fetch has failed, because
            // bind treats every listed view as required.
            EmptyStateView failedFetchEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (failedFetchEmptyState == null) {
                break missingId;
            }

            id = R.id.features;
            SecureTextView features = ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }

            id = R.id.featuresSeparator;
            View featuresSeparator = ViewBindings.findChildViewById(rootView, id);
            if (featuresSeparator == null) {
                break missingId;
            }

            id = R.id.loadingPb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }

            id = R.id.scrollV;
            ScrollView scrollV = ViewBindings.findChildViewById(rootView, id);
            if (scrollV == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; this runs only after
            // all seven children are found.
            return new FragmentProjectOverviewBinding((LinearLayout) rootView, details,
                    detailsSeparator, failedFetchEmptyState, features, featuresSeparator, loadingPb,
                    scrollV);
        }
        // Resolves the failing id to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partially filled binding, so every field of a returned
        // instance is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
