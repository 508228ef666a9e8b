/*
 * Gives typed access to the adaptive toolbar text button layout, whose top view is a
 * SecureTextView. inflate builds it without attaching, optionally adds it to parent, and passes it
 * to bind. bind validates and casts the root; no child views are looked up.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class AdaptiveToolbarTextButtonBinding implements ViewBinding {
    @NonNull
    private final SecureTextView rootView;

    private AdaptiveToolbarTextButtonBinding(@NonNull SecureTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SecureTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarTextButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so attachment depends only on
        // attachToParent and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.adaptive_toolbar_text_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarTextButtonBinding bind(@NonNull View rootView) {
        // The annotation does not stop null at run time, so the check names the bad argument in
        // the exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the layout's root is not a SecureTextView.
        return new AdaptiveToolbarTextButtonBinding((SecureTextView) rootView);
    }
}
