/*
 * Binds a section header layout holding an issue count, a state icon and a status category text.
 * bind resolves issueCount, sectionCollapsedStateIv and statusCategory in that order. It then
 * reuses the ConstraintLayout root as sectionHeaderIssueCategory, so the binding holds four views
 * but looks up only three. inflate builds the header detached, attaches it to parent only on
 * request, and binds it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewVersionDetailHeaderBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SecureTextView issueCount;
    public final ImageView sectionCollapsedStateIv;
    /**
     * Always the same instance as rootView.
     */
    public final ConstraintLayout sectionHeaderIssueCategory;
    public final SecureTextView statusCategory;

    private ViewVersionDetailHeaderBinding(ConstraintLayout rootView, SecureTextView issueCount, ImageView sectionCollapsedStateIv, ConstraintLayout sectionHeaderIssueCategory, SecureTextView statusCategory) {
        this.rootView = rootView;
        this.issueCount = issueCount;
        this.sectionCollapsedStateIv = sectionCollapsedStateIv;
        this.sectionHeaderIssueCategory = sectionHeaderIssueCategory;
        this.statusCategory = statusCategory;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewVersionDetailHeaderBinding inflate(LayoutInflater inflater) {
        return ViewVersionDetailHeaderBinding.inflate(inflater, null, false);
    }

    public static ViewVersionDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent for layout parameters; a null parent with
        // attachToParent true throws at addView.
        View view = inflater.inflate(R.layout.view_version_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ViewVersionDetailHeaderBinding.bind(view);
    }

    public static ViewVersionDetailHeaderBinding bind(View rootView) {
        ImageView imageView;
        int n;
        // A root that is not a ViewGroup has no children to search, so this first lookup returns
        // null and the issueCount ID is reported.
        SecureTextView secureTextView2 = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.issueCount);
        if (secureTextView2 == null) {
            n = R.id.issueCount;
        } else {
            imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.sectionCollapsedStateIv);
            if (imageView == null) {
                n = R.id.sectionCollapsedStateIv;
            } else {
                // Cast only after the first two children are found; a root that is not a
                // ConstraintLayout then throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
                SecureTextView secureTextView3 = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.statusCategory);
                if (secureTextView3 == null) {
                    n = R.id.statusCategory;
                } else {
                    // constraintLayout fills both the rootView and sectionHeaderIssueCategory
                    // arguments.
                    return new ViewVersionDetailHeaderBinding(constraintLayout, secureTextView2, imageView, constraintLayout, secureTextView3);
                }
            }
        }
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
