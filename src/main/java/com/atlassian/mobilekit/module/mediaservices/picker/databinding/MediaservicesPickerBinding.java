/*
 * Wraps the picker layout, whose root is a LinearLayout holding a RecyclerView. inflate builds the
 * view detached, adds it to the parent only when asked, then passes it to bind, which throws if
 * the RecyclerView is missing.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.picker.R;

public final class MediaservicesPickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private MediaservicesPickerBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MediaservicesPickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MediaservicesPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Because attach is false, the parent only supplies layout parameters and may be null.
        // Attaching happens through the addView call below.
        View inflate = layoutInflater.inflate(R.layout.mediaservices_picker, viewGroup, false);
        // With attachToParent true the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MediaservicesPickerBinding bind(View view) {
        int viewId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView != null) {
            // The cast runs only after the RecyclerView is found, and the given view must be a
            // LinearLayout or a ClassCastException follows.
            return new MediaservicesPickerBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
