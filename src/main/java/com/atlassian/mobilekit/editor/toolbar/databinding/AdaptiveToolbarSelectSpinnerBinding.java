/*
 * Gives typed access to the adaptive toolbar select spinner layout, whose single top view is a
 * Spinner. inflate creates it unattached, adds it to parent on request, and hands it to bind. bind
 * checks for null and casts the root.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;

public final class AdaptiveToolbarSelectSpinnerBinding implements ViewBinding {
    @NonNull
    private final Spinner rootView;

    private AdaptiveToolbarSelectSpinnerBinding(@NonNull Spinner rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Spinner getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only; if attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.adaptive_toolbar_select_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarSelectSpinnerBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this explicit check gives a
        // named error instead of a bare one.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than Spinner throws ClassCastException here.
        return new AdaptiveToolbarSelectSpinnerBinding((Spinner) rootView);
    }
}
