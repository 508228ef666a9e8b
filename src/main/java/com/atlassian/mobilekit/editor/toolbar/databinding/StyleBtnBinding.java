/*
 * Gives typed access to the style button layout, exposing an AppCompatImageView chevron and two
 * SecureTextView labels, a header and a value. inflate adds the layout's content straight into the
 * given parent and binds against that parent, so getRoot returns the caller's ViewGroup. bind
 * requires all three children by ID, in a fixed order, and throws naming the first one it cannot
 * find.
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

public final class StyleBtnBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView rightChevron;

    @NonNull
    public final SecureTextView textStyleHeader;

    @NonNull
    public final SecureTextView textStyleValue;

    private StyleBtnBinding(@NonNull View rootView,
                            @NonNull AppCompatImageView rightChevron,
                            @NonNull SecureTextView textStyleHeader,
                            @NonNull SecureTextView textStyleValue) {
        this.rootView = rootView;
        this.rightChevron = rightChevron;
        this.textStyleHeader = textStyleHeader;
        this.textStyleValue = textStyleValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StyleBtnBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Without this check a null parent would fail later in inflate or bind. This way the
        // exception names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the content to parent immediately. That is why bind
        // searches parent rather than a returned view.
        inflater.inflate(R.layout.style_btn, parent);
        return bind(parent);
    }

    @NonNull
    public static StyleBtnBinding bind(@NonNull View rootView) {
        // Lookup order is rightChevron, textStyleHeader, textStyleValue. id changes before each
        // search so a missing view is reported by its own resource name.
        int id = R.id.rightChevron;
        AppCompatImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
        if (rightChevron != null) {
            id = R.id.textStyleHeader;
            SecureTextView textStyleHeader = ViewBindings.findChildViewById(rootView, id);
            if (textStyleHeader != null) {
                id = R.id.textStyleValue;
                SecureTextView textStyleValue = ViewBindings.findChildViewById(rootView, id);
                if (textStyleValue != null) {
                    // rootView is stored as given with no cast, so bind accepts any View type,
                    // including the parent passed by inflate.
                    return new StyleBtnBinding(rootView, rightChevron, textStyleHeader, textStyleValue);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
