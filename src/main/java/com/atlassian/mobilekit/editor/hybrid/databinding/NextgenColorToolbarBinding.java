/*
 * Adds the colour-toolbar layout into a given container and collects typed references to its four
 * required children, with the container serving as root. inflate attaches the layout and then
 * binds the container. bind checks the back button, close button, title and
 * TextColorPickerRecyclerView in that order and throws NullPointerException naming the first one
 * it cannot find. A layout that lacks any of them therefore fails at bind time.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.TextColorPickerRecyclerView;

import java.util.Objects;

/**
 * Binds nextgen_color_toolbar into its parent: the back and close buttons, the title and the
 * colour palette.
 */
public final class NextgenColorToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView colorBackButton;

    @NonNull
    public final ImageView colorCloseButton;

    @NonNull
    public final TextView colorToolbarTitle;

    @NonNull
    public final TextColorPickerRecyclerView textColorPickerRecyclerView;

    private NextgenColorToolbarBinding(@NonNull View rootView, @NonNull ImageView colorBackButton,
            @NonNull ImageView colorCloseButton, @NonNull TextView colorToolbarTitle,
            @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView) {
        this.rootView = rootView;
        this.colorBackButton = colorBackButton;
        this.colorCloseButton = colorCloseButton;
        this.colorToolbarTitle = colorToolbarTitle;
        this.textColorPickerRecyclerView = textColorPickerRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NextgenColorToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Without a parent the layout's children would have nowhere to go, so a null parent is
        // rejected up front with the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.nextgen_color_toolbar, parent);
        // The parent is bound, not a separately inflated root, because the children are attached
        // directly to it.
        return bind(parent);
    }

    @NonNull
    public static NextgenColorToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it runs, so on a break id is the one that failed. For
        // example, a present back button with an absent close button yields colorCloseButton's
        // resource name.
        missingId: {
            id = R.id.colorBackButton;
            ImageView colorBackButton = ViewBindings.findChildViewById(rootView, id);
            if (colorBackButton == null) {
                break missingId;
            }

            id = R.id.colorCloseButton;
            ImageView colorCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (colorCloseButton == null) {
                break missingId;
            }

            id = R.id.colorToolbarTitle;
            TextView colorToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (colorToolbarTitle == null) {
                break missingId;
            }

            id = R.id.textColorPickerRecyclerView;
            TextColorPickerRecyclerView textColorPickerRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (textColorPickerRecyclerView == null) {
                break missingId;
            }

            // All four views are non-null here, matching the @NonNull fields.
            return new NextgenColorToolbarBinding(rootView, colorBackButton, colorCloseButton,
                    colorToolbarTitle, textColorPickerRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
