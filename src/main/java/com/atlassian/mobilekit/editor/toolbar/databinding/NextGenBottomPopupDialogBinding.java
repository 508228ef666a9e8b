/*
 * Gives typed access to the bottom popup dialog layout: a ConstraintLayout root with a back
 * TooltipImageView, a close ImageView, a ComposeView content area and a SecureTextView title. The
 * one-argument inflate passes no parent and no attachment to the three-argument form, which
 * inflates detached, optionally adds the view, and binds the new root. bind requires four children
 * by ID and exposes the root a second time as popupContainer, so that field and getRoot return the
 * same view. If any of the four is missing, bind throws naming the first absent ID.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class NextGenBottomPopupDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TooltipImageView bottomPopupBackButton;

    @NonNull
    public final ImageView bottomPopupCloseButton;

    @NonNull
    public final ComposeView bottomPopupContainer;

    @NonNull
    public final SecureTextView bottomPopupTitle;

    /**
     * Not looked up by ID: bind fills it with the root view itself, so it is identical to the
     * value of getRoot.
     */
    @NonNull
    public final ConstraintLayout popupContainer;

    private NextGenBottomPopupDialogBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TooltipImageView bottomPopupBackButton,
                                            @NonNull ImageView bottomPopupCloseButton,
                                            @NonNull ComposeView bottomPopupContainer,
                                            @NonNull SecureTextView bottomPopupTitle,
                                            @NonNull ConstraintLayout popupContainer) {
        this.rootView = rootView;
        this.bottomPopupBackButton = bottomPopupBackButton;
        this.bottomPopupCloseButton = bottomPopupCloseButton;
        this.bottomPopupContainer = bottomPopupContainer;
        this.bottomPopupTitle = bottomPopupTitle;
        this.popupContainer = popupContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and attachToParent false. The attachment branch is therefore skipped and
     * addView is never reached with null.
     */
    @NonNull
    public static NextGenBottomPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NextGenBottomPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The view is created unattached so bind receives the dialog root. Adding it afterwards
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.next_gen_bottom_popup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NextGenBottomPopupDialogBinding bind(@NonNull View rootView) {
        // Children are checked in the order back button, close button, compose container, title.
        // id tracks the current lookup so the final exception names the one that failed.
        int id = R.id.bottomPopupBackButton;
        TooltipImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.bottomPopupCloseButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.bottomPopupContainer;
                ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                if (composeView != null) {
                    id = R.id.bottomPopupTitle;
                    SecureTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root is cast once for rootView and again for popupContainer. Both
                        // casts require the layout root to be a ConstraintLayout or a
                        // ClassCastException is thrown.
                        return new NextGenBottomPopupDialogBinding((ConstraintLayout) rootView,
                                backButton,
                                closeButton,
                                composeView,
                                title,
                                (ConstraintLayout) rootView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
