/*
 * Gives typed access to the adaptive toolbar colour picker layout, whose top view is a
 * TextColorPickerView. inflate builds the layout and passes it to bind, which only checks for null
 * and casts; the root is the only view kept.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerView;

public final class AdaptiveToolbarColorPickerBinding implements ViewBinding {
    @NonNull
    private final TextColorPickerView rootView;

    private AdaptiveToolbarColorPickerBinding(@NonNull TextColorPickerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextColorPickerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view, so a true attachToParent flag needs a non-null parent.
        View root = inflater.inflate(R.layout.adaptive_toolbar_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarColorPickerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        return new AdaptiveToolbarColorPickerBinding((TextColorPickerView) rootView);
    }
}
