/*
 * Binds the feedback activity layout to typed fields. inflate reads the layout and can add it to a
 * parent, then passes the root to bind. bind looks up the app bar, the content form, the progress
 * indicator, the toolbar and the toolbar title by id under that root. The content form's children
 * are checked by MkFbFeedbackViewBinding.bind before the progress indicator, toolbar and title are
 * looked up. A caller therefore gets either a binding with every field set or a
 * NullPointerException that names the first missing view.
 */
package com.atlassian.mobilekit.module.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.feedback.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MkFbActivityFeedbackBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; getRoot is the only way to reach it because the field
     * is private.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    /**
     * A nested binding rather than a plain View, so the form's children are reached as
     * content.feedbackInput and similar.
     */
    public final MkFbFeedbackViewBinding content;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialToolbar toolbar;

    public final SecureTextView toolbarTitle;

    private MkFbActivityFeedbackBinding(CoordinatorLayout rootView, AppBarLayout appBar,
            MkFbFeedbackViewBinding content, CircularProgressIndicator progressIndicator,
            MaterialToolbar toolbar, SecureTextView toolbarTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.content = content;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MkFbActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot resolve the root's layout params against a
        // container.
        return inflate(inflater, null, false);
    }

    public static MkFbActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself, not the parent,
        // while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.mk_fb_activity_feedback, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MkFbActivityFeedbackBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path, leaving id
        // set to the id that failed; reaching the return skips that path.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // Binding the content view here checks all of the form's required children; if one is
            // missing, that nested bind throws before the later lookups run.
            MkFbFeedbackViewBinding binding_content = MkFbFeedbackViewBinding.bind(content);
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbarTitle;
            SecureTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException.
            return new MkFbActivityFeedbackBinding((CoordinatorLayout) rootView, appBar, binding_content, progressIndicator, toolbar, toolbarTitle);
        }
        // getResourceName gives the failing id as package:type/entry, so the message names the
        // view, for example the toolbar, rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
