/*
 * Wraps the separator dropdown item layout, which exposes only its root view and no children.
 * inflate builds the separator detached, attaches it when asked, and bind simply stores the given
 * root after a null check.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;

public final class SeparatorDropdownItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SeparatorDropdownItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Building the separator without attaching makes inflate return the separator view rather
        // than the parent. A null parent with attachToParent true throws.
        View view = inflater.inflate(R.layout.separator_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SeparatorDropdownItemBinding bind(@NonNull View rootView) {
        // Nothing is looked up or cast here, so any non-null view is accepted as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SeparatorDropdownItemBinding(rootView);
    }
}
