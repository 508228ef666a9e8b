/*
 * Wraps a layout whose root is itself a single SecureTextView, so the root and the
 * noContactsEmptyState field refer to the same object.
 */
package com.atlassian.mobilekit.module.invite.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewNoContactsBinding implements ViewBinding {
    public final SecureTextView noContactsEmptyState;
    private final SecureTextView rootView;

    private ViewNoContactsBinding(SecureTextView secureTextView, SecureTextView secureTextView2) {
        this.rootView = secureTextView;
        this.noContactsEmptyState = secureTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SecureTextView getRoot() {
        return this.rootView;
    }

    /**
     * No child lookup happens and the view is cast directly. A root that is not a SecureTextView
     * throws ClassCastException, and a null one throws a NullPointerException naming rootView.
     */
    public static ViewNoContactsBinding bind(View rootView) {
        if (rootView != null) {
            SecureTextView secureTextView = (SecureTextView) rootView;
            return new ViewNoContactsBinding(secureTextView, secureTextView);
        }
        throw new NullPointerException("rootView");
    }
}
