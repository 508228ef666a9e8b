/*
 * Gives typed access to the emoji-picker bottom sheet. inflate builds the layout and hands its
 * root to bind, which resolves the title and the EmojiPickerView by id. bind throws
 * NullPointerException naming the first id it cannot find, and the root is kept as the sheet's
 * LinearLayout.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView;

/**
 * Binds hybrid_adaptive_toolbar_emoji_picker: a bottom sheet's title above its picker.
 */
public final class AdaptiveToolbarEmojiPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final EmojiPickerView picker;

    private AdaptiveToolbarEmojiPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomSheetTitle, @NonNull EmojiPickerView picker) {
        this.rootView = rootView;
        this.bottomSheetTitle = bottomSheetTitle;
        this.picker = picker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because the view is inflated unattached and added afterwards, parent must be non-null
        // when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.hybrid_adaptive_toolbar_emoji_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomSheetTitle;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.picker;
            EmojiPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            return new AdaptiveToolbarEmojiPickerBinding((LinearLayout) rootView, bottomSheetTitle, picker);
        }
        // This is reached only through a break, with id left at the lookup that failed. If the
        // title exists but the picker does not, the message names the picker's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
