/*
 * Binds the toolbar_text_input_component layout: a ConstraintLayout root holding a description
 * text view, a send icon and a BackKeyHandlingEditText input. inflate builds the layout detached,
 * adds it to the parent only on request, and passes the root to bind. bind resolves the three
 * children by ID in the order description, sendIcon, textInput. The first absent child stops the
 * lookups and raises a NullPointerException carrying that ID's resource name.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.BackKeyHandlingEditText;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ToolbarTextInputComponentBinding implements ViewBinding {

    @NonNull
    public final SecureTextView description;

    @NonNull
    public final TooltipImageView sendIcon;

    @NonNull
    public final BackKeyHandlingEditText textInput;

    @NonNull
    private final ConstraintLayout rootView;

    private ToolbarTextInputComponentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SecureTextView secureTextView, @NonNull TooltipImageView tooltipImageView, @NonNull BackKeyHandlingEditText backKeyHandlingEditText) {
        this.rootView = constraintLayout;
        this.description = secureTextView;
        this.sendIcon = tooltipImageView;
        this.textInput = backKeyHandlingEditText;
    }

    @NonNull
    public static ToolbarTextInputComponentBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so the exception reports whichever view was
        // missing.
        int id = R.id.description;
        SecureTextView secureTextView = (SecureTextView) ViewBindings.findChildViewById(view, id);
        if (secureTextView != null) {
            id = R.id.sendIcon;
            TooltipImageView tooltipImageView = (TooltipImageView) ViewBindings.findChildViewById(view, id);
            if (tooltipImageView != null) {
                id = R.id.textInput;
                BackKeyHandlingEditText backKeyHandlingEditText = (BackKeyHandlingEditText) ViewBindings.findChildViewById(view, id);
                if (backKeyHandlingEditText != null) {
                    // The root itself is cast to ConstraintLayout, so any other root type fails
                    // with ClassCastException after all three children are found.
                    return new ToolbarTextInputComponentBinding((ConstraintLayout) view, secureTextView, tooltipImageView, backKeyHandlingEditText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarTextInputComponentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This form has no parent, so the view gets no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarTextInputComponentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        View view = layoutInflater.inflate(R.layout.toolbar_text_input_component, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
