/*
 * Binds the filmstrip layout's RecyclerView. inflate puts the layout into a required parent and
 * then binds that parent, so the parent itself becomes the binding's root.
 */
package com.atlassian.mobilekit.module.mediaservices.filmstrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.filmstrip.R;

public final class MediaFilmstripViewBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;

    private MediaFilmstripViewBinding(View view, RecyclerView recyclerView) {
        this.rootView = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MediaFilmstripViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent throws before any inflation. The two-argument LayoutInflater.inflate
        // attaches the inflated views directly to the given group.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.media_filmstrip_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static MediaFilmstripViewBinding bind(View view) {
        int viewId = R.id.recyclerView;
        // Searches the views beneath the given view for the id. If none is found, the exception
        // message carries the id's resource name.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView != null) {
            return new MediaFilmstripViewBinding(view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
