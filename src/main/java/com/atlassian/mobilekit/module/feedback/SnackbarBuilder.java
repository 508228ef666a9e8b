/*
 * Builds a long-duration Snackbar that shows a string resource in white text, placed on the
 * module's configured notification view or, failing that, on the activity's content view.
 */
package com.atlassian.mobilekit.module.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarBuilder {
    public static Snackbar build(Activity activity, int msgId) {
        return Snackbar.make(
            getNotificationView(activity),
            applyColorSpan(activity.getString(msgId)),
            Snackbar.LENGTH_LONG);
    }

    private static SpannableStringBuilder applyColorSpan(String message) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        SpannableStringBuilder spannable = new SpannableStringBuilder(message);
        spannable.setSpan(colorSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    private static View getNotificationView(Activity activity) {
        int viewId = FeedbackModule.getNotificationViewId();
        // An id of 0 means no notification view is configured, so the content view is used
        // directly.
        viewId = viewId == 0 ? android.R.id.content : viewId;
        View view = activity.findViewById(viewId);
        // The configured id may not exist in this activity's layout, so the lookup falls back to
        // the content view instead of handing null to Snackbar.make.
        if (view == null) {
            view = activity.findViewById(android.R.id.content);
        }
        return view;
    }
}
