/*
 * Binds the fabric_mini_editor layout, whose root view is itself the MiniEditorView, so one view
 * is exposed both by getRoot() and as fabricEditor. Both inflate overloads end in bind, which only
 * checks for null and casts.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.editor.mini.MiniEditorView;

import java.util.Objects;

/**
 * A view binding for {@link MiniEditorView}
 */
public final class FabricMiniEditorBinding implements ViewBinding {

    private final MiniEditorView rootView;

    public final MiniEditorView fabricEditor;

    private FabricMiniEditorBinding(
            final MiniEditorView rootView,
            final MiniEditorView fabricEditor) {
        this.rootView = rootView;
        this.fabricEditor = fabricEditor;
    }

    @Override
    public MiniEditorView getRoot() {
        return rootView;
    }

    public static FabricMiniEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FabricMiniEditorBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so bind always receives
        // the layout root rather than the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.fabric_mini_editor, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FabricMiniEditorBinding bind(View rootView) {

        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the view is not a MiniEditorView; null was already
        // rejected above.
        final MiniEditorView fabricEditor = (MiniEditorView)rootView;

        return new FabricMiniEditorBinding((MiniEditorView) rootView, fabricEditor);
    }
}
