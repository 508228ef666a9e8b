/*
 * Gives typed access to the adaptive toolbar emoji picker layout, whose root is a
 * DisallowInterceptView with an EmojiPickerView below it. inflate builds the layout and hands it
 * to bind. bind resolves the picker by its id before the binding is built, so a binding never
 * exists without its picker.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.editor.toolbar.internal.DisallowInterceptView;
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView;

public final class AdaptiveToolbarEmojiPickerBinding implements ViewBinding {
    @NonNull
    private final DisallowInterceptView rootView;

    /**
     * Found by id beneath the root, not the root itself; this is the module.emoji.picker type of
     * EmojiPickerView.
     */
    @NonNull
    public final EmojiPickerView picker;

    private AdaptiveToolbarEmojiPickerBinding(@NonNull DisallowInterceptView rootView,
            @NonNull EmojiPickerView picker) {
        this.rootView = rootView;
        this.picker = picker;
    }

    @Override
    @NonNull
    public DisallowInterceptView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the view is added by hand below only when asked; a true flag
        // with a null parent fails on addView.
        View root = inflater.inflate(R.layout.adaptive_toolbar_emoji_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.picker;
        // findChildViewById searches the root's descendants for the id and yields null when
        // nothing matches, which the check below turns into an error.
        EmojiPickerView picker = ViewBindings.findChildViewById(rootView, id);
        if (picker == null) {
            // The message carries the full resource name of the missing id, for example the picker
            // entry of this package's R class, so the broken layout can be traced.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }

        // The cast comes after the picker lookup, so a missing picker is reported before a wrong
        // root type would be.
        return new AdaptiveToolbarEmojiPickerBinding((DisallowInterceptView) rootView, picker);
    }
}
