/*
 * Inflates the full-page editor layout straight into a caller's container and binds its views
 * there, so the container itself becomes the binding's root. bind requires the editor view, the
 * toolbar and the progress bar. It throws NullPointerException for the first absent one, checking
 * them in that order. The custom toolbar container may be null. Callers then reach FullEditorView
 * and NextgenFullPageToolbar through the public fields.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView;
import com.atlassian.mobilekit.editor.hybrid.internal.NextgenFullPageToolbar;

import java.util.Objects;

/**
 * Binds full_page_editor_layout into its parent: the toolbar, the progress bar and the editor
 * view. A container for a custom toolbar is optional.
 */
public final class FullPageEditorLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FullEditorView editorView;

    @NonNull
    public final NextgenFullPageToolbar editorToolbar;

    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    public final FrameLayout providedCustomToolbarContainer;

    private FullPageEditorLayoutBinding(@NonNull View rootView, @NonNull FullEditorView editorView,
            @NonNull NextgenFullPageToolbar editorToolbar, @NonNull ProgressBar progressBar,
            @Nullable FrameLayout providedCustomToolbarContainer) {
        this.rootView = rootView;
        this.editorView = editorView;
        this.editorToolbar = editorToolbar;
        this.progressBar = progressBar;
        this.providedCustomToolbarContainer = providedCustomToolbarContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FullPageEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is mandatory because the layout's views are added directly to it; a null parent
        // fails here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the views to parent. bind then runs on parent itself,
        // so lookups start from the container that now holds the children.
        inflater.inflate(R.layout.full_page_editor_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static FullPageEditorLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editorView;
            FullEditorView editorView = ViewBindings.findChildViewById(rootView, id);
            if (editorView == null) {
                break missingId;
            }

            id = R.id.editorToolbar;
            NextgenFullPageToolbar editorToolbar = ViewBindings.findChildViewById(rootView, id);
            if (editorToolbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // This lookup has no null check: when the layout has no view with this id, the field
            // stays null and binding still succeeds.
            FrameLayout providedCustomToolbarContainer =
                    ViewBindings.findChildViewById(rootView, R.id.providedCustomToolbarContainer);

            return new FullPageEditorLayoutBinding(rootView, editorView, editorToolbar, progressBar,
                    providedCustomToolbarContainer);
        }
        // id still holds the last required id tried, so the message names exactly the view that
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
