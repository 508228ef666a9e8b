/*
 * Binds a welcome page made of an image, a title, a message and two guidelines. The page views are
 * inflated directly into the caller's parent, so the parent serves as root. bind checks
 * endGuideLine, pageImage, pageMessage, pageTitle and startGuideLine in that order and throws on
 * the first one absent; otherwise every field is filled.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class WelcomePageBinding
implements ViewBinding {
    /**
     * This is the parent passed to inflate, not a view created by it.
     */
    private final View rootView;
    public final Guideline endGuideLine;
    public final ImageView pageImage;
    public final SecureTextView pageMessage;
    public final SecureTextView pageTitle;
    public final Guideline startGuideLine;

    private WelcomePageBinding(View rootView, Guideline endGuideLine, ImageView pageImage, SecureTextView pageMessage, SecureTextView pageTitle, Guideline startGuideLine) {
        this.rootView = rootView;
        this.endGuideLine = endGuideLine;
        this.pageImage = pageImage;
        this.pageMessage = pageMessage;
        this.pageTitle = pageTitle;
        this.startGuideLine = startGuideLine;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static WelcomePageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Rejected when null because the views are attached to parent and parent is what bind
        // searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.welcome_page, parent);
        return WelcomePageBinding.bind(parent);
    }

    public static WelcomePageBinding bind(View rootView) {
        SecureTextView secureTextView;
        SecureTextView secureTextView2;
        ImageView imageView;
        int n;
        // Guidelines go through the same required check as the visible views, so a page without
        // both guidelines cannot be bound.
        Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(rootView, R.id.endGuideLine);
        if (guideline2 == null) {
            n = R.id.endGuideLine;
        } else if ((imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.pageImage)) == null) {
            n = R.id.pageImage;
        } else if ((secureTextView2 = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.pageMessage)) == null) {
            n = R.id.pageMessage;
        } else if ((secureTextView = (SecureTextView)ViewBindings.findChildViewById(rootView, R.id.pageTitle)) == null) {
            n = R.id.pageTitle;
        } else {
            Guideline guideline3 = (Guideline)ViewBindings.findChildViewById(rootView, R.id.startGuideLine);
            if (guideline3 != null) {
                // secureTextView2 holds pageMessage and secureTextView holds pageTitle; swapping
                // them would compile and silently put the title view in pageMessage.
                return new WelcomePageBinding(rootView, guideline2, imageView, secureTextView2, secureTextView, guideline3);
            }
            n = R.id.startGuideLine;
        }
        // n names the first missing view; for example, it is pageTitle when the first three
        // lookups succeed and the fourth fails.
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
