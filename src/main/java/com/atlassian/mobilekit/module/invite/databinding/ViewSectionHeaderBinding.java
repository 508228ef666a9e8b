/*
 * Wraps a section header whose layout root is one SecureTextView. sectionTitle and getRoot return
 * that same view, and there are no other children to look up.
 */
package com.atlassian.mobilekit.module.invite.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSectionHeaderBinding implements ViewBinding {
    public final SecureTextView sectionTitle;
    private final SecureTextView rootView;

    private ViewSectionHeaderBinding(SecureTextView secureTextView, SecureTextView secureTextView2) {
        this.rootView = secureTextView;
        this.sectionTitle = secureTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SecureTextView getRoot() {
        return this.rootView;
    }

    /**
     * The view is cast as it is, with no lookup. A null view throws a NullPointerException naming
     * rootView, and any other view type fails the cast.
     */
    public static ViewSectionHeaderBinding bind(View rootView) {
        if (rootView != null) {
            SecureTextView secureTextView = (SecureTextView) rootView;
            return new ViewSectionHeaderBinding(secureTextView, secureTextView);
        }
        throw new NullPointerException("rootView");
    }
}
