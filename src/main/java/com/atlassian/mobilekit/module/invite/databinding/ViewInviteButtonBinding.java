/*
 * Binds the button text and progress bar of the view_invite_button layout, which is inflated
 * straight into a supplied parent rather than into a root of its own. Because of that, the parent
 * itself becomes the binding's root view, and getRoot returns it.
 */
package com.atlassian.mobilekit.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.invite.R;

public final class ViewInviteButtonBinding implements ViewBinding {
    public final SecureTextView buttonText;
    public final ProgressBar progress;
    private final View rootView;

    private ViewInviteButtonBinding(View view, SecureTextView secureTextView, ProgressBar progressBar) {
        this.rootView = view;
        this.buttonText = secureTextView;
        this.progress = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * parent is required because the layout is always attached to it. A null parent throws a
     * NullPointerException naming the argument before any inflation happens.
     */
    public static ViewInviteButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.view_invite_button, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * rootView is kept as a plain View with no cast, so any container that holds buttonText and
     * progress children can be bound.
     */
    public static ViewInviteButtonBinding bind(View rootView) {
        String missingId;
        int i = R.id.buttonText;
        SecureTextView secureTextView = (SecureTextView) ViewBindings.findChildViewById(rootView, i);
        if (secureTextView != null) {
            i = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar != null) {
                return new ViewInviteButtonBinding(rootView, secureTextView, progressBar);
            }
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
