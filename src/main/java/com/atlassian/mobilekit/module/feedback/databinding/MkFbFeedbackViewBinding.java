/*
 * Binds the feedback form, a ConstraintLayout, to typed fields for its eleven required children:
 * the attachment and contact labels, the contact switch, the email input and its layout, the
 * feedback text, the type container, input and label, the attachment list, and the privacy label.
 * The class has no inflate method. MkFbActivityFeedbackBinding.bind builds one from its content
 * view. bind checks the ids one by one in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names it. Otherwise, it returns a binding in which every
 * field is non-null.
 */
package com.atlassian.mobilekit.module.feedback.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.feedback.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class MkFbFeedbackViewBinding implements ViewBinding {
    /**
     * The same object as rootFeedbackView; both are the bound view cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final SecureTextView addAttachment;

    public final SecureTextView canContactMeLabel;

    public final SwitchMaterial canContactMeSwitch;

    /**
     * The text field itself, which is separate from feedbackEmailInputLayout, the TextInputLayout
     * wrapping it.
     */
    public final SecureTextInputEditText feedbackEmailInput;

    /**
     * The wrapping layout, which is where a TextInputLayout shows error or hint state, as opposed
     * to the inner field.
     */
    public final TextInputLayout feedbackEmailInputLayout;

    public final SecureEditText feedbackInput;

    public final LinearLayoutCompat feedbackTypeContainer;

    public final SecureTextView feedbackTypeInput;

    public final SecureTextView feedbackTypeLabel;

    /**
     * Lookups by this id are cast to RecyclerView, and the mk_fb_feedback_item_attachment layout
     * is bound separately by MkFbFeedbackItemAttachmentBinding.
     */
    public final RecyclerView recyclerView;

    /**
     * Not looked up by id: it is the root view itself, exposed under a second public name.
     */
    public final ConstraintLayout rootFeedbackView;

    public final SecureTextView seeOurPrivacyPolicyLabel;

    private MkFbFeedbackViewBinding(ConstraintLayout rootView, SecureTextView addAttachment,
            SecureTextView canContactMeLabel, SwitchMaterial canContactMeSwitch,
            SecureTextInputEditText feedbackEmailInput,
            TextInputLayout feedbackEmailInputLayout, SecureEditText feedbackInput,
            LinearLayoutCompat feedbackTypeContainer, SecureTextView feedbackTypeInput,
            SecureTextView feedbackTypeLabel, RecyclerView recyclerView,
            ConstraintLayout rootFeedbackView, SecureTextView seeOurPrivacyPolicyLabel) {
        this.rootView = rootView;
        this.addAttachment = addAttachment;
        this.canContactMeLabel = canContactMeLabel;
        this.canContactMeSwitch = canContactMeSwitch;
        this.feedbackEmailInput = feedbackEmailInput;
        this.feedbackEmailInputLayout = feedbackEmailInputLayout;
        this.feedbackInput = feedbackInput;
        this.feedbackTypeContainer = feedbackTypeContainer;
        this.feedbackTypeInput = feedbackTypeInput;
        this.feedbackTypeLabel = feedbackTypeLabel;
        this.recyclerView = recyclerView;
        this.rootFeedbackView = rootFeedbackView;
        this.seeOurPrivacyPolicyLabel = seeOurPrivacyPolicyLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a view that already exists, so the caller owns inflation and attachment; every child
     * lookup searches beneath rootView.
     */
    public static MkFbFeedbackViewBinding bind(View rootView) {
        int id;
        // Order decides which id a failure reports: if feedbackInput and recyclerView are both
        // missing, the message names feedbackInput, because it is checked fifth of the eleven
        // lookups and recyclerView tenth.
        missingId: {
            id = R.id.addAttachment;
            SecureTextView addAttachment = ViewBindings.findChildViewById(rootView, id);
            if (addAttachment == null) {
                break missingId;
            }
            id = R.id.canContactMeLabel;
            SecureTextView canContactMeLabel = ViewBindings.findChildViewById(rootView, id);
            if (canContactMeLabel == null) {
                break missingId;
            }
            id = R.id.canContactMeSwitch;
            SwitchMaterial canContactMeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (canContactMeSwitch == null) {
                break missingId;
            }
            id = R.id.feedbackEmailInput;
            SecureTextInputEditText feedbackEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackEmailInput == null) {
                break missingId;
            }
            id = R.id.feedbackEmailInputLayout;
            TextInputLayout feedbackEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackEmailInputLayout == null) {
                break missingId;
            }
            id = R.id.feedbackInput;
            SecureEditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackInput == null) {
                break missingId;
            }
            id = R.id.feedbackTypeContainer;
            LinearLayoutCompat feedbackTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeContainer == null) {
                break missingId;
            }
            id = R.id.feedbackTypeInput;
            SecureTextView feedbackTypeInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeInput == null) {
                break missingId;
            }
            id = R.id.feedbackTypeLabel;
            SecureTextView feedbackTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeLabel == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // rootFeedbackView needs no lookup or null check, so it cannot send control to the
            // error path; only the cast can fail, with ClassCastException.
            ConstraintLayout rootFeedbackView = (ConstraintLayout) rootView;
            id = R.id.seeOurPrivacyPolicyLabel;
            SecureTextView seeOurPrivacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
            if (seeOurPrivacyPolicyLabel == null) {
                break missingId;
            }
            // rootView and rootFeedbackView are passed as the same object cast twice.
            return new MkFbFeedbackViewBinding((ConstraintLayout) rootView, addAttachment, canContactMeLabel, canContactMeSwitch, feedbackEmailInput, feedbackEmailInputLayout, feedbackInput, feedbackTypeContainer, feedbackTypeInput, feedbackTypeLabel, recyclerView, rootFeedbackView, seeOurPrivacyPolicyLabel);
        }
        // id still holds the last id tried, which is the one whose lookup returned null, so
        // getResourceName reports exactly the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
