/*
 * Binds a search row made of a clear button, a search text field and a title. bind checks these
 * three children in that order. Because the row's LinearLayout root is also exposed as
 * searchComponentsLl, bind casts the root instead of looking it up. inflate creates the row
 * detached, adds it to parent only on request, and binds it; the one-argument overload always
 * leaves it detached.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewToolbarSearchComponentsBinding
implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton searchClearIv;
    /**
     * Refers to the same LinearLayout instance that getRoot returns.
     */
    public final LinearLayout searchComponentsLl;
    public final SecureEditText searchEt;
    public final SecureTextView titleTv;

    private ViewToolbarSearchComponentsBinding(LinearLayout rootView, AppCompatImageButton searchClearIv, LinearLayout searchComponentsLl, SecureEditText searchEt, SecureTextView titleTv) {
        this.rootView = rootView;
        this.searchClearIv = searchClearIv;
        this.searchComponentsLl = searchComponentsLl;
        this.searchEt = searchEt;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewToolbarSearchComponentsBinding inflate(LayoutInflater inflater) {
        return ViewToolbarSearchComponentsBinding.inflate(inflater, null, false);
    }

    public static ViewToolbarSearchComponentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView, after inflation has already
        // happened.
        View view = inflater.inflate(R.layout.view_toolbar_search_components, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ViewToolbarSearchComponentsBinding.bind(view);
    }

    public static ViewToolbarSearchComponentsBinding bind(View rootView) {
        LinearLayout linearLayout;
        int n;
        // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
        // which is why the root is cast rather than searched for.
        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton)ViewBindings.findChildViewById(rootView, R.id.search_clear_iv);
        if (appCompatImageButton2 == null) {
            n = R.id.search_clear_iv;
        } else {
            // The root cast happens only once search_clear_iv is found; a root that is not a
            // LinearLayout then throws ClassCastException rather than the missing-view exception.
            linearLayout = (LinearLayout)rootView;
            SecureEditText secureEditText2 = (SecureEditText)ViewBindings.findChildViewById(rootView, R.id.search_et);
            if (secureEditText2 == null) {
                n = R.id.search_et;
            } else {
                SecureTextView secureTextView = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.title_tv);
                if (secureTextView != null) {
                    // linearLayout is passed twice, filling both rootView and searchComponentsLl.
                    return new ViewToolbarSearchComponentsBinding(linearLayout, appCompatImageButton2, linearLayout, secureEditText2, secureTextView);
                }
                n = R.id.title_tv;
            }
        }
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
