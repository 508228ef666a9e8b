/*
 * Binds one stakeholder list row and exposes its avatar, name label and remove icon as typed
 * fields. The inflate overloads inflate the row without attaching it, optionally add it to the
 * given parent, and pass the root to bind. bind looks up the three children by ID in a fixed
 * order. It either returns a complete binding or throws, naming the first missing ID.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemStakeholderListBinding implements ViewBinding {
    /**
     * Row root returned by getRoot; because of this type, bind only accepts a ConstraintLayout
     * root.
     */
    @NonNull
    private final ConstraintLayout rootView;
  
    @NonNull
    public final AvatarView stakeholderAvatarView;
  
    @NonNull
    public final SecureTextView stakeholderNameTv;
  
    @NonNull
    public final AppCompatImageView stakeholderRemoveIv;
  
    private ItemStakeholderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView stakeholderAvatarView, @NonNull SecureTextView stakeholderNameTv,
            @NonNull AppCompatImageView stakeholderRemoveIv) {
        this.rootView = rootView;
        this.stakeholderAvatarView = stakeholderAvatarView;
        this.stakeholderNameTv = stakeholderNameTv;
        this.stakeholderRemoveIv = stakeholderRemoveIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStakeholderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a row with no container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStakeholderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and attached by hand, so the view passed to bind is always the row
        // and never the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_stakeholder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStakeholderListBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // For example, a row lacking stakeholder_name_tv fails right after the avatar lookup
        // succeeds, and the exception names stakeholder_name_tv. stakeholder_remove_iv is then
        // never searched for.
        missingId: {
            id = R.id.stakeholder_avatar_view;
            AvatarView stakeholderAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (stakeholderAvatarView == null) {
                break missingId;
            }

            id = R.id.stakeholder_name_tv;
            SecureTextView stakeholderNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stakeholderNameTv == null) {
                break missingId;
            }

            id = R.id.stakeholder_remove_iv;
            AppCompatImageView stakeholderRemoveIv = ViewBindings.findChildViewById(rootView, id);
            if (stakeholderRemoveIv == null) {
                break missingId;
            }

            // Built only after all three lookups succeeded; the cast fails if the root is not a
            // ConstraintLayout.
            return new ItemStakeholderListBinding((ConstraintLayout) rootView, stakeholderAvatarView,
                    stakeholderNameTv, stakeholderRemoveIv);
        }
        // Turns the numeric ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
