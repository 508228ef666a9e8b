/*
 * Wraps the text-style popup layout, a FrameLayout whose only required child is a ViewStub for the
 * style toolbar. inflate creates the layout and bind resolves the stub, throwing
 * NullPointerException when it is absent.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;

/**
 * Binds toolbar_textstyle_popup: the popup that holds the style toolbar on tablets, as a stub
 * inflated on first use.
 */
public final class ToolbarTextstylePopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewStub textStyleToolbar;

    private ToolbarTextstylePopupBinding(@NonNull FrameLayout rootView, @NonNull ViewStub textStyleToolbar) {
        this.rootView = rootView;
        this.textStyleToolbar = textStyleToolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTextstylePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTextstylePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent makes addView throw, so that combination
        // needs a real parent.
        View root = inflater.inflate(R.layout.toolbar_textstyle_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTextstylePopupBinding bind(@NonNull View rootView) {
        int id = R.id.textStyleToolbar;
        // bind must run before the stub is inflated. An inflated ViewStub removes itself from the
        // hierarchy, so a later lookup by this id finds nothing and throws.
        ViewStub textStyleToolbar = ViewBindings.findChildViewById(rootView, id);
        if (textStyleToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout, or the cast throws.
        return new ToolbarTextstylePopupBinding((FrameLayout) rootView, textStyleToolbar);
    }
}
