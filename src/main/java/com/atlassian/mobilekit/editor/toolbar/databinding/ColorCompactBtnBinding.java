/*
 * Gives typed access to the compact colour button layout's colour swatch and right chevron,
 * inflated directly into a caller-supplied parent. Unlike ColorBtnBinding, it has no header text
 * view. The parent serves as the root, and bind resolves both images by id before building the
 * binding, throwing with the first missing id's name otherwise.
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

public final class ColorCompactBtnBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Shares its id name with the swatch in ColorBtnBinding, but this binding looks it up in its
     * own layout's views under the given root.
     */
    @NonNull
    public final AppCompatImageView colorValue;

    @NonNull
    public final AppCompatImageView rightChevron;

    private ColorCompactBtnBinding(@NonNull View rootView,
            @NonNull AppCompatImageView colorValue, @NonNull AppCompatImageView rightChevron) {
        this.rootView = rootView;
        this.colorValue = colorValue;
        this.rightChevron = rightChevron;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorCompactBtnBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because inflation attaches the layout's views straight into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflater attaches to parent, and bind receives that same parent, so the lookups
        // below search parent's descendants.
        inflater.inflate(R.layout.color_compact_btn, parent);
        return bind(parent);
    }

    @NonNull
    public static ColorCompactBtnBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here to the throw; with colorValue missing, id is R.id.colorValue
        // and rightChevron is never searched for.
        missingId: {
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

            // Reached only when both lookups succeeded, so both image fields are non-null.
            return new ColorCompactBtnBinding((View) rootView, colorValue, rightChevron);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
