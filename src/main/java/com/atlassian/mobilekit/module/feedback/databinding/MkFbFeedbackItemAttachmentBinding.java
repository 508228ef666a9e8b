/*
 * Binds one attachment item layout, a FrameLayout that holds the attachment image and the remove
 * button image. inflate reads the item layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up attachmentImage and then removeImage. If either is missing, bind throws a
 * NullPointerException that names the resource of the first absent id.
 */
package com.atlassian.mobilekit.module.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.feedback.R;

public final class MkFbFeedbackItemAttachmentBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout, so callers can add the whole item to a container.
     */
    private final FrameLayout rootView;

    public final ImageView attachmentImage;

    public final ImageView removeImage;

    private MkFbFeedbackItemAttachmentBinding(FrameLayout rootView,
            ImageView attachmentImage, ImageView removeImage) {
        this.rootView = rootView;
        this.attachmentImage = attachmentImage;
        this.removeImage = removeImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MkFbFeedbackItemAttachmentBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach yields an item whose layout params are not taken from any
        // container.
        return inflate(inflater, null, false);
    }

    public static MkFbFeedbackItemAttachmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the item root is returned even when attachToParent is true;
        // parent must then be non-null for addView.
        View root = inflater.inflate(R.layout.mk_fb_feedback_item_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MkFbFeedbackItemAttachmentBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order, so if both images are missing, the error names
        // attachmentImage because it is checked first.
        missingId: {
            id = R.id.attachmentImage;
            ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
            if (attachmentImage == null) {
                break missingId;
            }
            id = R.id.removeImage;
            ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
            if (removeImage == null) {
                break missingId;
            }
            // The root is cast to FrameLayout; a layout whose root is another type throws
            // ClassCastException here.
            return new MkFbFeedbackItemAttachmentBinding((FrameLayout) rootView, attachmentImage, removeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
