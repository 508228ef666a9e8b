/*
 * Gives typed access to the colour button layout's header text, colour swatch image and right
 * chevron, all inflated directly into a caller-supplied parent. That parent becomes the binding's
 * root. bind then finds the three children by id in a fixed order and either builds the binding or
 * throws, naming the first missing id.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ColorBtnBinding implements ViewBinding {
    /**
     * Refers to the container passed to inflate, not to a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SecureTextView colorHeader;

    /**
     * The swatch image, typed as AppCompatImageView; the binding only exposes it and does not set
     * its colour.
     */
    @NonNull
    public final AppCompatImageView colorValue;

    @NonNull
    public final AppCompatImageView rightChevron;

    private ColorBtnBinding(@NonNull View rootView, @NonNull SecureTextView colorHeader,
            @NonNull AppCompatImageView colorValue, @NonNull AppCompatImageView rightChevron) {
        this.rootView = rootView;
        this.colorHeader = colorHeader;
        this.colorValue = colorValue;
        this.rightChevron = rightChevron;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorBtnBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked at run time because the annotation alone does not stop null, and the layout
        // needs a container to inflate into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the layout's views to parent, and bind receives parent, so
        // all lookups search beneath it.
        inflater.inflate(R.layout.color_btn, parent);
        return bind(parent);
    }

    @NonNull
    public static ColorBtnBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw with id still set to that lookup's value. For
        // example, if colorHeader and colorValue resolve but rightChevron does not, the message
        // names R.id.rightChevron.
        missingId: {
            id = R.id.colorHeader;
            SecureTextView colorHeader = ViewBindings.findChildViewById(rootView, id);
            if (colorHeader == null) {
                break missingId;
            }

            id = R.id.colorValue;
            AppCompatImageView colorValue = ViewBindings.findChildViewById(rootView, id);
            if (colorValue == null) {
                break missingId;
            }

            id = R.id.rightChevron;
            AppCompatImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
            if (rightChevron == null) {
                break missingId;
            }

            // Only reached when all three children were found, so no field of the binding is null.
            return new ColorBtnBinding((View) rootView, colorHeader, colorValue, rightChevron);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
