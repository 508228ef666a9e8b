/*
 * Binds a contact row layout, giving typed access to its image, InviteButton, start guideline and
 * two secure text views. Only bind is offered here, so the caller supplies a row that is already
 * inflated. bind checks five children in order: image, button, guideline, subtitle, title. The
 * first missing child ends the chain and is reported by resource name. The root is cast to
 * ConstraintLayout, so a root of any other type fails with ClassCastException.
 */
package com.atlassian.mobilekit.module.invite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.invite.R;
import com.atlassian.mobilekit.module.invite.invite.InviteButton;

public final class ViewContactBinding implements ViewBinding {
    public final AppCompatImageView contactImage;
    public final InviteButton contactInviteButton;
    public final Guideline inviteButtonStart;
    private final ConstraintLayout rootView;
    public final SecureTextView subtitle;
    public final SecureTextView title;

    private ViewContactBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, InviteButton inviteButton, Guideline guideline, SecureTextView secureTextView, SecureTextView secureTextView2) {
        this.rootView = constraintLayout;
        this.contactImage = appCompatImageView;
        this.contactInviteButton = inviteButton;
        this.inviteButtonStart = guideline;
        this.subtitle = secureTextView;
        this.title = secureTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each nested check runs only if the previous child was found, so the order of lookups decides
     * which missing ID is named when several are absent.
     */
    public static ViewContactBinding bind(View rootView) {
        String missingId;
        int i = R.id.contactImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (appCompatImageView != null) {
            i = R.id.contactInviteButton;
            InviteButton inviteButton = (InviteButton) ViewBindings.findChildViewById(rootView, i);
            if (inviteButton != null) {
                i = R.id.inviteButtonStart;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                if (guideline != null) {
                    i = R.id.subtitle;
                    SecureTextView secureTextView = (SecureTextView) ViewBindings.findChildViewById(rootView, i);
                    if (secureTextView != null) {
                        i = R.id.title;
                        SecureTextView secureTextView2 = (SecureTextView) ViewBindings.findChildViewById(rootView, i);
                        if (secureTextView2 != null) {
                            // The arguments pass subtitle before title, matching how the private
                            // constructor assigns its parameters; swapping them would bind each
                            // text view to the other field.
                            return new ViewContactBinding((ConstraintLayout) rootView, appCompatImageView, inviteButton, guideline, secureTextView, secureTextView2);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package-qualified name for the exception
        // message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
