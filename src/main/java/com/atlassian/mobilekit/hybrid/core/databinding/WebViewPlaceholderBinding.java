/*
 * View binding for the web_view_placeholder layout: inflate makes the layout's root, and bind
 * finds its one required TextView under that root and wraps both in an instance whose getRoot
 * returns the root. Both inflate overloads end in bind, so a layout without the text view fails
 * the same way whichever entry point is used.
 */
package com.atlassian.mobilekit.hybrid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.hybrid.core.R;

/**
 * Binds web_view_placeholder: the text shown while no enabled system WebView exists.
 */
public final class WebViewPlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView webViewPlaceholderNoWebViewFoundText;

    private WebViewPlaceholderBinding(@NonNull View rootView,
            @NonNull TextView webViewPlaceholderNoWebViewFoundText) {
        this.rootView = rootView;
        this.webViewPlaceholderNoWebViewFoundText = webViewPlaceholderNoWebViewFoundText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root by hand still gives root layout params
        // from parent, and the root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.web_view_placeholder, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewPlaceholderBinding bind(@NonNull View rootView) {
        int id = R.id.web_view_placeholder_no_web_view_found_text;
        TextView webViewPlaceholderNoWebViewFoundText = ViewBindings.findChildViewById(rootView, id);
        // A missing view fails at once, naming the id's resource in the message, instead of
        // failing later on first use.
        if (webViewPlaceholderNoWebViewFoundText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }
        return new WebViewPlaceholderBinding(rootView, webViewPlaceholderNoWebViewFoundText);
    }
}
