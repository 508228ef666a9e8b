/*
 * Gives typed access to the adaptive_toolbar_emoji_picker_ng layout, built like
 * AdaptiveToolbarEmojiPickerBinding: a DisallowInterceptView root holding a required picker found
 * by id. It differs in the layout it inflates and in using the EmojiPickerView from
 * com.atlassian.mobilekit.emoji.picker instead of the module package. inflate passes the new view
 * to bind, which checks for the picker before constructing the binding.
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
import com.atlassian.mobilekit.emoji.picker.EmojiPickerView;

public final class AdaptiveToolbarEmojiPickerNgBinding implements ViewBinding {
    @NonNull
    private final DisallowInterceptView rootView;

    /**
     * This is the emoji.picker EmojiPickerView, a different class from the one in
     * AdaptiveToolbarEmojiPickerBinding, so the two bindings' picker fields are not
     * interchangeable.
     */
    @NonNull
    public final EmojiPickerView picker;

    private AdaptiveToolbarEmojiPickerNgBinding(@NonNull DisallowInterceptView rootView,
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
    public static AdaptiveToolbarEmojiPickerNgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerNgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent only provides layout parameters; attaching happens
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.adaptive_toolbar_emoji_picker_ng, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerNgBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.picker;
        // Looks under the root for the picker id; a null result means the inflated layout lacks
        // the picker, or the root has no children to search.
        EmojiPickerView picker = ViewBindings.findChildViewById(rootView, id);
        if (picker == null) {
            // Naming the missing id through getResourceName makes the failure point at the exact
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }

        return new AdaptiveToolbarEmojiPickerNgBinding((DisallowInterceptView) rootView, picker);
    }
}
