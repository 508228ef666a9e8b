/*
 * Binds the fragment_invite layout to typed fields, so callers reach its recycler list, secure
 * search field, clear button and toolbar without repeated lookups. inflate builds the view tree
 * and hands it to bind, which looks up each required child in a fixed order and stops at the first
 * one that is absent. The root must be a CoordinatorLayout, because bind casts it. All fields are
 * final and set once in the private constructor.
 */
package com.atlassian.mobilekit.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.invite.R;

public final class FragmentInviteBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final RecyclerView inviteContent;
    public final SecureEditText inviteSearchField;
    public final AppCompatImageView inviteSearchFieldClearButton;
    public final Toolbar inviteToolbar;

    private FragmentInviteBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SecureEditText secureEditText, AppCompatImageView appCompatImageView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.inviteContent = recyclerView;
        this.inviteSearchField = secureEditText;
        this.inviteSearchFieldClearButton = appCompatImageView;
        this.inviteToolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching and then adds the root to parent only when attachToParent is
     * true. When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInviteBinding bind(View rootView) {
        String missingId;
        // i always holds the ID being looked up, so when a lookup returns null, the fall-through
        // below reports exactly that ID. For example, if the search field is absent, i equals
        // R.id.inviteSearchField at the throw.
        int i = R.id.inviteContent;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            i = R.id.inviteSearchField;
            SecureEditText secureEditText = (SecureEditText) ViewBindings.findChildViewById(rootView, i);
            if (secureEditText != null) {
                i = R.id.inviteSearchFieldClearButton;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatImageView != null) {
                    i = R.id.inviteToolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                    if (toolbar != null) {
                        return new FragmentInviteBinding((CoordinatorLayout) rootView, recyclerView, secureEditText, appCompatImageView, toolbar);
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
