/*
 * Gives typed access to the link dialog layout, a LinearLayout root with a header Toolbar, two
 * LinkDialogClearableTextField inputs (link and name), a save Button and a search RecyclerView.
 * inflate creates the dialog content detached, optionally adds it to parent, and returns bind's
 * result for the new root. bind checks the five required children in a fixed nested order and
 * either returns a fully populated binding or throws naming the first absent view. Callers reach
 * every child through these final fields rather than repeated lookups.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.editor.toolbar.internal.link.LinkDialogClearableTextField;

public final class EditorLinkDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar headerToolbar;

    @NonNull
    public final LinkDialogClearableTextField linkTextField;

    @NonNull
    public final LinkDialogClearableTextField nameTextField;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RecyclerView searchRecyclerView;

    private EditorLinkDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull Toolbar headerToolbar,
                                    @NonNull LinkDialogClearableTextField linkTextField,
                                    @NonNull LinkDialogClearableTextField nameTextField,
                                    @NonNull Button saveButton,
                                    @NonNull RecyclerView searchRecyclerView) {
        this.rootView = rootView;
        this.headerToolbar = headerToolbar;
        this.linkTextField = linkTextField;
        this.nameTextField = nameTextField;
        this.saveButton = saveButton;
        this.searchRecyclerView = searchRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The root is created without attaching so that bind gets the dialog's own LinearLayout.
        // Attaching to a null parent throws at addView.
        View view = inflater.inflate(R.layout.editor_link_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EditorLinkDialogBinding bind(@NonNull View rootView) {
        // Children are looked up in the order header_toolbar, link_text_field, name_text_field,
        // save_button, search_recycler_view. Each lookup runs only if the previous one succeeded,
        // and id is updated first so a failure can be reported precisely.
        int id = R.id.header_toolbar;
        Toolbar headerToolbar = ViewBindings.findChildViewById(rootView, id);
        if (headerToolbar != null) {
            id = R.id.link_text_field;
            LinkDialogClearableTextField linkTextField = ViewBindings.findChildViewById(rootView, id);
            if (linkTextField != null) {
                id = R.id.name_text_field;
                LinkDialogClearableTextField nameTextField = ViewBindings.findChildViewById(rootView, id);
                if (nameTextField != null) {
                    id = R.id.save_button;
                    Button saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = R.id.search_recycler_view;
                        RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (searchRecyclerView != null) {
                            // The root must be a LinearLayout; any other root type makes this cast
                            // throw a ClassCastException.
                            return new EditorLinkDialogBinding((LinearLayout) rootView,
                                    headerToolbar,
                                    linkTextField,
                                    nameTextField,
                                    saveButton,
                                    searchRecyclerView);
                        }
                    }
                }
            }
        }
        // Reports only the first missing view. If both save_button and search_recycler_view were
        // absent, the message would name save_button, because the search is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
