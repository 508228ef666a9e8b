/*
 * Wraps one picker list item, a LinearLayout holding an image view and a text view. inflate builds
 * the row detached from any parent, adds it to the parent only when asked, and hands it to bind.
 * bind looks up the image view and then the text view, and builds the binding only when both
 * exist.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.mediaservices.picker.R;

public final class MediaservicesPickerItemBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    private final LinearLayout rootView;
    public final SecureTextView textView;

    private MediaservicesPickerItemBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, SecureTextView secureTextView) {
        this.rootView = linearLayout;
        this.imageView = appCompatImageView;
        this.textView = secureTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MediaservicesPickerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MediaservicesPickerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false means the parent only supplies layout parameters, so a null parent is
        // accepted as long as attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.mediaservices_picker_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MediaservicesPickerItemBinding bind(View view) {
        // Holds the id of the view that is checked last, so a missing one can be reported
        int viewId = R.id.imageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (appCompatImageView != null) {
            // Reassigning before the second lookup makes the error name the text view. With the
            // image present and the text view absent, the message ends with the textView resource
            // name.
            viewId = R.id.textView;
            SecureTextView secureTextView = (SecureTextView) ViewBindings.findChildViewById(view, viewId);
            if (secureTextView != null) {
                return new MediaservicesPickerItemBinding((LinearLayout) view, appCompatImageView, secureTextView);
            }
        }
        // Reached when either lookup fails. The image view is checked first, so when both are
        // missing the message names imageView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
