/*
 * Binds a drop-down item layout whose views are inflated straight into a caller-supplied parent,
 * so that parent becomes the binding's root. inflate adds the layout's views to the parent and
 * hands the parent to bind. bind looks up five child views by ID in a fixed order. It either
 * returns a binding holding all five or throws for the first ID it cannot find, so every public
 * field is non-null once a binding exists.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewTextDropDownItemBinding
implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; when created through inflate, this is the parent
     * itself, not a separate layout root.
     */
    private final View rootView;
    public final SecureTextView contentTv;
    public final ImageView dropDownIv;
    public final SecureTextView errorTv;
    public final SecureTextView headerTv;
    public final View separator;

    private ViewTextDropDownItemBinding(View rootView, SecureTextView contentTv, ImageView dropDownIv, SecureTextView errorTv, SecureTextView headerTv, View separator) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.dropDownIv = dropDownIv;
        this.errorTv = errorTv;
        this.headerTv = headerTv;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewTextDropDownItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate call attaches the new views to parent, and bind then searches
        // parent, so a null parent is rejected here with the message "parent" before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_text_drop_down_item, parent);
        return ViewTextDropDownItemBinding.bind(parent);
    }

    public static ViewTextDropDownItemBinding bind(View rootView) {
        SecureTextView secureTextView;
        ImageView imageView;
        SecureTextView secureTextView2;
        int n;
        // Lookups run in the order contentTv, dropDownIv, errorTv, headerTv, separator and stop at
        // the first miss; if both errorTv and headerTv were absent, only errorTv's resource name
        // would be reported.
        SecureTextView secureTextView3 = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.contentTv);
        if (secureTextView3 == null) {
            n = R.id.contentTv;
        } else if ((imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.dropDownIv)) == null) {
            n = R.id.dropDownIv;
        } else if ((secureTextView = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.errorTv)) == null) {
            n = R.id.errorTv;
        } else if ((secureTextView2 = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.headerTv)) == null) {
            n = R.id.headerTv;
        } else {
            View view = ViewBindings.findChildViewById(rootView, R.id.separator);
            if (view != null) {
                return new ViewTextDropDownItemBinding(rootView, secureTextView3, imageView, secureTextView, secureTextView2, view);
            }
            n = R.id.separator;
        }
        // n holds the ID of the first missing view, turned into its package-qualified resource
        // name for the exception message.
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
