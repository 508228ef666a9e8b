/*
 * Gives typed access to the bottom popup dialog layout: a ConstraintLayout root with a back
 * button, a close button, a content container and a title. inflate builds the view unattached,
 * adds it to parent only on request, and passes it to bind. bind resolves all four children by id
 * in a fixed order and builds the binding only if every one is found; otherwise it throws, naming
 * the first id that failed.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class BottomPopupDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TooltipImageView bottomPopupBackButton;

    /**
     * Typed as a plain ImageView, unlike the back button, which is a TooltipImageView.
     */
    @NonNull
    public final ImageView bottomPopupCloseButton;

    /**
     * A FrameLayout that callers can fill with popup content; the binding only exposes it.
     */
    @NonNull
    public final FrameLayout bottomPopupContainer;

    @NonNull
    public final SecureTextView bottomPopupTitle;

    private BottomPopupDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TooltipImageView bottomPopupBackButton,
            @NonNull ImageView bottomPopupCloseButton, @NonNull FrameLayout bottomPopupContainer,
            @NonNull SecureTextView bottomPopupTitle) {
        this.rootView = rootView;
        this.bottomPopupBackButton = bottomPopupBackButton;
        this.bottomPopupCloseButton = bottomPopupCloseButton;
        this.bottomPopupContainer = bottomPopupContainer;
        this.bottomPopupTitle = bottomPopupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; when attachToParent is true it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.bottom_popup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomPopupDialogBinding bind(@NonNull View rootView) {
        // Holds the id being resolved, so after a failed lookup it still names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the constructor and
        // falling through to the throw. For example, if the back and close buttons are found but
        // the container is not, id is R.id.bottomPopupContainer when the exception is built, and
        // the title is never looked up.
        missingId: {
            id = R.id.bottomPopupBackButton;
            TooltipImageView bottomPopupBackButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomPopupBackButton == null) {
                break missingId;
            }

            id = R.id.bottomPopupCloseButton;
            ImageView bottomPopupCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomPopupCloseButton == null) {
                break missingId;
            }

            id = R.id.bottomPopupContainer;
            FrameLayout bottomPopupContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomPopupContainer == null) {
                break missingId;
            }

            id = R.id.bottomPopupTitle;
            SecureTextView bottomPopupTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomPopupTitle == null) {
                break missingId;
            }

            // Only reached once all four lookups return non-null, so every @NonNull field holds a
            // real view; a root that is not a ConstraintLayout still fails here on the cast.
            return new BottomPopupDialogBinding((ConstraintLayout) rootView, bottomPopupBackButton,
                    bottomPopupCloseButton, bottomPopupContainer, bottomPopupTitle);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
