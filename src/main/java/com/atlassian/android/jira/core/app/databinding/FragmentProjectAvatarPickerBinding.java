/*
 * Binds the fragment_project_avatar_picker layout, a LinearLayout root with a RecyclerView of
 * avatars and a SecureTextView, to typed fields. inflate creates the tree and delegates to bind,
 * which resolves both children and throws with the resource name of the first one missing.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentProjectAvatarPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView avatarPickerRv;

    @NonNull
    public final SecureTextView avatarSelectTv;

    private FragmentProjectAvatarPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView avatarPickerRv,
            @NonNull SecureTextView avatarSelectTv
    ) {
        this.rootView = rootView;
        this.avatarPickerRv = avatarPickerRv;
        this.avatarSelectTv = avatarSelectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectAvatarPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectAvatarPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only. If attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_project_avatar_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectAvatarPickerBinding bind(@NonNull View rootView) {
        // Breaks out of the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // avatarPickerRv is checked before avatarSelectTv, so when both are absent the error
            // names avatarPickerRv.
            id = R.id.avatarPickerRv;
            RecyclerView avatarPickerRv = ViewBindings.findChildViewById(rootView, id);
            if (avatarPickerRv == null) {
                break missingId;
            }

            id = R.id.avatarSelectTv;
            // The result is assigned as a SecureTextView. If the view with this id is another
            // class, the implicit cast throws ClassCastException instead of the missing-view
            // error.
            SecureTextView avatarSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (avatarSelectTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; this runs only after
            // both children are found.
            return new FragmentProjectAvatarPickerBinding((LinearLayout) rootView, avatarPickerRv,
                    avatarSelectTv);
        }
        // Resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
