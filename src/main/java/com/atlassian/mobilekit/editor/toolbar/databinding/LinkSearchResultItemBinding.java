/*
 * Gives typed access to a link search result row: a ConstraintLayout root with a SecureTextView
 * description, an ImageView icon and a SecureTextView title. inflate builds the row detached, adds
 * it to parent only on request, then binds the row root. bind finds the three children in a fixed
 * order and returns a binding only when all exist, otherwise throwing with the missing resource's
 * name.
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

public final class LinkSearchResultItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SecureTextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SecureTextView title;

    private LinkSearchResultItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull SecureTextView description,
                                        @NonNull ImageView icon,
                                        @NonNull SecureTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating detached keeps the returned root as the row itself. The parent argument is
        // still used when the row is built, and attachToParent true with a null parent throws at
        // addView.
        View view = inflater.inflate(R.layout.link_search_result_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LinkSearchResultItemBinding bind(@NonNull View rootView) {
        // Order of lookup is description, icon, title. Because id is reassigned before each
        // search, the error message always refers to the first view not found.
        int id = R.id.description;
        SecureTextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.title;
                SecureTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // description and title are both SecureTextView, so their positions in this
                    // call must match the constructor's parameter order.
                    return new LinkSearchResultItemBinding((ConstraintLayout) rootView,
                            description,
                            icon,
                            title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
