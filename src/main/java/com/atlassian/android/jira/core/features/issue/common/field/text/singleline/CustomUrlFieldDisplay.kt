/*
 * Renders a text field's value as one tappable link that opens that value in whatever app can view
 * it. The value is read as a String through getRequestElseContentAs, and createCustomUrlLink wraps
 * the whole text in a ClickableSpan. configureViewingDisplay installs LinkMovementMethod so the
 * span gets taps, and createViewingDisplay supplies the SecureTextView that shows the link.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.singleline

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import javax.inject.Inject

private const val TAG = "CustomUrlFieldDisplay"

class CustomUrlFieldDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        val content = field.getRequestElseContentAs(String::class.java, request)
        // A null value gives null display text, and no span is built.
        return content?.let { createCustomUrlLink(it) }
    }

    override fun configureViewingDisplay(display: TextView) {
        super.configureViewingDisplay(display)
        // A TextView without a movement method does not pass taps to a ClickableSpan, so the link
        // would not respond.
        display.movementMethod = LinkMovementMethod.getInstance()
        // Replaces whatever layout params the superclass set with wrap-content width and height in
        // FrameLayout form.
        display.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun createViewingDisplay(context: Context): TextView = SecureTextView(context)

    private fun createCustomUrlLink(urlString: String): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(urlString)

        // The span runs from index 0 to the string's length, so a 20-character value is a single
        // 20-character link; the exclusive flag keeps text inserted at either edge outside it.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(display: View) {
                val customUri: Uri? = Uri.parse(urlString)
                if (customUri != null) {
                    try {
                        // ACTION_VIEW lets the system choose an app by the URI; when none matches,
                        // startActivity throws ActivityNotFoundException, which is caught so the
                        // tap does nothing instead of crashing.
                        val intent = Intent(Intent.ACTION_VIEW, customUri)
                        ContextCompat.startActivity(display.context, intent, null)
                    } catch (exception: ActivityNotFoundException) {
                        // ignore, no activity can handle this url
                    }
                } else {
                    Sawyer.unsafe.d(TAG, "Custom URL field passed back does not have a valid format. Invalid URL: $urlString")
                }
            }
        }, 0, urlString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }
}
