/*
 * Gives typed access to the empty-results item of the link dialog, a ConstraintLayout root holding
 * an AppCompatImageView and two SecureTextView messages. inflate builds the item detached,
 * optionally attaches it to parent, and returns the binding produced by bind for that item root.
 * bind resolves the icon, then the subtitle, then the title, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class LinkDialogItemEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView linkDialogNoResultsIcon;

    @NonNull
    public final SecureTextView linkDialogNoResultsMessageSubtitle;

    @NonNull
    public final SecureTextView linkDialogNoResultsMessageTitle;

    private LinkDialogItemEmptyBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView linkDialogNoResultsIcon,
                                       @NonNull SecureTextView linkDialogNoResultsMessageSubtitle,
                                       @NonNull SecureTextView linkDialogNoResultsMessageTitle) {
        this.rootView = rootView;
        this.linkDialogNoResultsIcon = linkDialogNoResultsIcon;
        this.linkDialogNoResultsMessageSubtitle = linkDialogNoResultsMessageSubtitle;
        this.linkDialogNoResultsMessageTitle = linkDialogNoResultsMessageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkDialogItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attaching is done by hand after inflation, so the returned binding's root is always the
        // inflated item and never the parent. A null parent with attachToParent true throws.
        View view = inflater.inflate(R.layout.link_dialog_item_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LinkDialogItemEmptyBinding bind(@NonNull View rootView) {
        // The lookup order (icon, subtitle, title) decides which ID the exception reports when
        // several views are missing. id is kept in step with each lookup for that message.
        int id = R.id.linkDialogNoResultsIcon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.linkDialogNoResultsMessageSubtitle;
            SecureTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.linkDialogNoResultsMessageTitle;
                SecureTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The constructor's argument order is icon, subtitle, title, so the two
                    // SecureTextView arguments must not be swapped. The compiler cannot catch
                    // that, since both have the same type.
                    return new LinkDialogItemEmptyBinding((ConstraintLayout) rootView,
                            icon,
                            subtitle,
                            title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
