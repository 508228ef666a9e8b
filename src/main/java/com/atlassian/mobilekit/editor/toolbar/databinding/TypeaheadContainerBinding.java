/*
 * Binds the typeahead_container layout: a FrameLayout root with a list container and a close
 * button. bind resolves listContainer first and typeaheadContainerCloseButton second, stopping at
 * the first missing view and naming it in a NullPointerException. inflate creates the view
 * detached, attaches it only on request, and delegates to bind. The one-argument inflate overload
 * calls the full one with null and false.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;

public final class TypeaheadContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView typeaheadContainerCloseButton;

    private TypeaheadContainerBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView) {
        this.rootView = frameLayout;
        this.listContainer = frameLayout2;
        this.typeaheadContainerCloseButton = imageView;
    }

    @NonNull
    public static TypeaheadContainerBinding bind(@NonNull View view) {
        // id tracks the current lookup so the final exception names the absent view. If
        // listContainer is missing, the close button is never looked up.
        int id = R.id.listContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.typeaheadContainerCloseButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The root cast happens last, so a root that is not a FrameLayout throws
                // ClassCastException only after both children are found.
                return new TypeaheadContainerBinding((FrameLayout) view, frameLayout, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TypeaheadContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TypeaheadContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so attachToParent true requires a
        // non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.typeahead_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
