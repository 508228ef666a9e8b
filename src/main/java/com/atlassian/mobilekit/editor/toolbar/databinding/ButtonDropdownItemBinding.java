/*
 * Gives typed access to the button dropdown item layout: a ConstraintLayout root holding a check
 * icon and a title. inflate builds the view without attaching, adds it to parent only on request,
 * and passes it to bind. bind resolves both children by id and throws, naming the first missing
 * id, if either is absent.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ButtonDropdownItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed as a plain ImageView; the binding does not change its visibility or drawable.
     */
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final SecureTextView title;

    private ButtonDropdownItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkIcon, @NonNull SecureTextView title) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached only through the explicit addView below, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.button_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonDropdownItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the error after the block names the view that was
        // not found.
        int id;
        // A failed lookup breaks out of the block to the throw. If checkIcon is present but title
        // is not, id equals R.id.title when the message is built.
        missingId: {
            id = R.id.checkIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.title;
            SecureTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the ConstraintLayout cast fails if the
            // layout's root is of another type.
            return new ButtonDropdownItemBinding((ConstraintLayout) rootView, checkIcon, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
