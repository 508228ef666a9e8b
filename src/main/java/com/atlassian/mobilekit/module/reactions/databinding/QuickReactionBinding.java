/*
 * Gives typed access to the quick_reaction layout, whose root is an ImageButton. inflate always
 * inflates the layout unattached and adds it to the parent itself when asked. It then hands the
 * view to bind, which casts it to ImageButton.
 */
package com.atlassian.mobilekit.module.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.reactions.R;

import java.util.Objects;

// Java implementation for view binding
public final class QuickReactionBinding implements ViewBinding {

    @NonNull
    private final ImageButton rootView;

    private QuickReactionBinding(@NonNull ImageButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root rather than the parent.
        // When attachToParent is true, parent must not be null.
        View rootView = inflater.inflate(R.layout.quick_reaction, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static QuickReactionBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new QuickReactionBinding((ImageButton) rootView);
    }
}
