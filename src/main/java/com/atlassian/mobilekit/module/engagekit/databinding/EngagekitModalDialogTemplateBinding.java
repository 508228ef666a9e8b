/*
 * View binding for the modal dialog template layout: inflate creates the view tree and bind
 * resolves its child views into typed public fields. bind checks each required view in a fixed
 * order. The first missing one stops the lookup and raises a NullPointerException naming that
 * view's resource. The image view is the one view that may stay null. The root must be a
 * ConstraintLayout, which getRoot returns.
 */
package com.atlassian.mobilekit.module.engagekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.Button;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.engagekit.R;

public final class EngagekitModalDialogTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SecureTextView modalBody;

    public final ImageView modalImage;

    @NonNull
    public final SecureTextView modalTitle;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ScrollView scrollingContent;

    @NonNull
    public final Button secondaryButton;

    private EngagekitModalDialogTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecureTextView modalBody, ImageView modalImage,
            @NonNull SecureTextView modalTitle, @NonNull Button primaryButton,
            @NonNull ScrollView scrollingContent, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.modalBody = modalBody;
        this.modalImage = modalImage;
        this.modalTitle = modalTitle;
        this.primaryButton = primaryButton;
        this.scrollingContent = scrollingContent;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngagekitModalDialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent still supplies the layout params, then
        // adds the root itself when asked. bind runs either way.
        View root = inflater.inflate(R.layout.engagekit_modal_dialog_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EngagekitModalDialogTemplateBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was missing.
        int id;
        // Labeled block: any break skips the return and falls through to the error below.
        missingId: {
            id = R.id.modal_body;
            SecureTextView modalBody = ViewBindings.findChildViewById(rootView, id);
            if (modalBody == null) {
                break missingId;
            }

            // The image is optional, so it is not checked for null
            ImageView modalImage = ViewBindings.findChildViewById(rootView, R.id.modal_image);

            id = R.id.modal_title;
            SecureTextView modalTitle = ViewBindings.findChildViewById(rootView, id);
            if (modalTitle == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.scrolling_content;
            ScrollView scrollingContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollingContent == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new EngagekitModalDialogTemplateBinding((ConstraintLayout) rootView, modalBody,
                    modalImage, modalTitle, primaryButton, scrollingContent, secondaryButton);
        }
        // Example: if primary_button is absent, id still holds R.id.primary_button, and the
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
