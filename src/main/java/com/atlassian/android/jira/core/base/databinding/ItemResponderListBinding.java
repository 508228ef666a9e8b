/*
 * Gives typed access to the views of one responder list row: the name and acknowledgement labels,
 * the avatar, a progress bar for alert status loading, and the open alert and remove icons.
 * inflate creates the row unattached, optionally adds it to a parent, and hands the root to bind.
 * bind finds each of the six children by ID and stops at the first absent one, so a binding only
 * exists when the row is complete. Apart from the final view references nothing is stored, so one
 * binding matches one inflated row.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemResponderListBinding implements ViewBinding {
    /**
     * Private row root, exposed through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
  
    @NonNull
    public final SecureTextView responderAckTv;
  
    @NonNull
    public final ProgressBar responderAlertStatusLoadPb;
  
    @NonNull
    public final AvatarView responderAvatarView;
  
    @NonNull
    public final SecureTextView responderNameTv;
  
    @NonNull
    public final ImageView responderOpenAlertIv;
  
    @NonNull
    public final ImageView responderRemoveIv;
  
    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private ItemResponderListBinding(@NonNull ConstraintLayout rootView, @NonNull SecureTextView responderAckTv,
            @NonNull ProgressBar responderAlertStatusLoadPb, @NonNull AvatarView responderAvatarView,
            @NonNull SecureTextView responderNameTv, @NonNull ImageView responderOpenAlertIv,
            @NonNull ImageView responderRemoveIv) {
        this.rootView = rootView;
        this.responderAckTv = responderAckTv;
        this.responderAlertStatusLoadPb = responderAlertStatusLoadPb;
        this.responderAvatarView = responderAvatarView;
        this.responderNameTv = responderNameTv;
        this.responderOpenAlertIv = responderOpenAlertIv;
        this.responderRemoveIv = responderRemoveIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResponderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResponderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate's return value as the row itself instead of the parent,
        // whose only role here is supplying layout params. If attaching is requested it is done
        // through addView, so the parent must then be non-null.
        View root = inflater.inflate(R.layout.item_responder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResponderListBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // The lookup order decides which ID gets reported. If both responder_name_tv and
        // responder_remove_iv are absent, only responder_name_tv appears in the message, because
        // the first null breaks out with id still set to it.
        missingId: {
            id = R.id.responder_ack_tv;
            SecureTextView responderAckTv = ViewBindings.findChildViewById(rootView, id);
            if (responderAckTv == null) {
                break missingId;
            }

            id = R.id.responder_alert_status_load_pb;
            ProgressBar responderAlertStatusLoadPb = ViewBindings.findChildViewById(rootView, id);
            if (responderAlertStatusLoadPb == null) {
                break missingId;
            }

            id = R.id.responder_avatar_view;
            AvatarView responderAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (responderAvatarView == null) {
                break missingId;
            }

            id = R.id.responder_name_tv;
            SecureTextView responderNameTv = ViewBindings.findChildViewById(rootView, id);
            if (responderNameTv == null) {
                break missingId;
            }

            id = R.id.responder_open_alert_iv;
            ImageView responderOpenAlertIv = ViewBindings.findChildViewById(rootView, id);
            if (responderOpenAlertIv == null) {
                break missingId;
            }

            id = R.id.responder_remove_iv;
            ImageView responderRemoveIv = ViewBindings.findChildViewById(rootView, id);
            if (responderRemoveIv == null) {
                break missingId;
            }

            // Only reached when all six children were found; the root must be a ConstraintLayout
            // or the cast throws.
            return new ItemResponderListBinding((ConstraintLayout) rootView, responderAckTv,
                    responderAlertStatusLoadPb, responderAvatarView, responderNameTv, responderOpenAlertIv,
                    responderRemoveIv);
        }
        // id holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
