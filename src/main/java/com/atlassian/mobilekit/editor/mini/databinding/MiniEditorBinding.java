/*
 * Binds the mini editor layout by merging it into a parent the caller supplies, so getRoot returns
 * that parent rather than a separate root inflated from the XML.
 */
package com.atlassian.mobilekit.editor.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.mini.R;
import com.atlassian.mobilekit.editor.mini.internal.MiniEditorToolbar;

import java.util.Objects;

public final class MiniEditorBinding implements ViewBinding {
    private final View rootView;

    public final MiniEditorToolbar editorToolbar;

    private MiniEditorBinding(View rootView, MiniEditorToolbar editorToolbar) {
        this.rootView = rootView;
        this.editorToolbar = editorToolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MiniEditorBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A parent is required because the layout is attached to it; a null parent throws a
        // NullPointerException with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's views to parent, which is why bind is
        // then given parent itself.
        inflater.inflate(R.layout.mini_editor, parent);
        return bind(parent);
    }

    public static MiniEditorBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.editorToolbar;
            MiniEditorToolbar editorToolbar = rootView.findViewById(id);
            if (editorToolbar == null) {
                break missingId;
            }

            return new MiniEditorBinding(rootView, editorToolbar);
        }
        // When the toolbar is not found anywhere under the root, the error names its ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
