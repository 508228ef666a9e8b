/*
 * Renders one delete-account message row. The text is parsed as HTML into a SpannableString, and
 * the first case-insensitive occurrence of the link text becomes a tappable span that opens a
 * browser. A bullet span covers the whole text when the message is one of a list. bind then sets
 * the divider visibility, the bold or normal typeface and the bottom padding on the holder, and
 * keeps the holder until unbind clears it on recycle.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.core.text.HtmlCompat
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountMessagesViewHolder

internal class DeleteAccountMessageModel(
    val text: String,
    val linkWebUrl: String? = null,
    val isOneByOneMessage: Boolean = true,
    val isBoldText: Boolean = false,
    val isBottomPadding: Boolean = false,
    val dividerRequired: Boolean = false
) : DeleteAccountBaseModel<DeleteAccountMessagesViewHolder> {

    val message: String get() = text
    val link: String? get() = linkWebUrl

    // A message of a list of reasons is shown as one bullet of that list.
    val bulletSpanRequired: Boolean get() = isOneByOneMessage

    /**
     * Set at the end of bind and cleared by unbind when the adapter recycles the view.
     */
    private var holder: DeleteAccountMessagesViewHolder? = null

    override fun bind(holder: DeleteAccountMessagesViewHolder) {
        val context = holder.itemView.context

        // The HTML is parsed first, so the link search and the span offsets refer to the text as
        // displayed rather than to the raw markup.
        val spannableText = SpannableString(message.getSpannedText())
        setLink(context, holder, spannableText)
        setBulletSpan(context, spannableText)
        setDivider(holder)
        holder.messageView.text = spannableText
        holder.messageView.setTypeface(null, if (isBoldText) Typeface.BOLD else Typeface.NORMAL)
        holder.messageView.setPaddingRelative(
            holder.messageView.paddingStart,
            holder.messageView.paddingTop,
            holder.messageView.paddingEnd,
            if (isBottomPadding) (BOTTOM_PADDING_DP * holder.messageView.resources.displayMetrics.density).toInt() else 0,
        )
        this.holder = holder
    }

    override fun unbind() {
        holder = null
    }

    private fun setBulletSpan(context: Context, spannableText: SpannableString) {
        if (bulletSpanRequired) {
            val spannable = BulletSpan(
                INDENT,
                context.getColorFromAttributes(R.attr.auth_bullet_color)
            )
            // The bullet spans the whole text, from 0 to its length, so the entire message is
            // indented as one bullet item.
            spannableText.setSpan(spannable, 0, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setLink(
        context: Context,
        holder: DeleteAccountMessagesViewHolder,
        spannableText: SpannableString
    ) {
        // Only the first case-insensitive match is linked. If the link text is absent, no span is
        // added and the movement method is left untouched.
        link?.let { link ->
            if (spannableText.contains(link, ignoreCase = true)) {
                val startIndex = spannableText.indexOf(link, ignoreCase = true)
                // For example, with the text "Go to help now" and the link "help", startIndex is 6
                // and endIndex is 10.
                val endIndex = startIndex + link.length
                spannableText.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clickLink(context = context, link = link)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            // The color is resolved from the theme attribute at draw time, with
                            // the default underline removed.
                            ds.color = context.getColorFromAttributes(R.attr.auth_delete_account_link_color)
                        }
                    },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                holder.messageView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun clickLink(context: Context, link: String) {
        try {
            when {
                link.startsWith(HTTP_SCHEME) || link.startsWith(HTTPS_SCHEME) -> {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
                else -> {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(HTTPS_SCHEME + link)
                        )
                    )
                }
            }
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the view intent, the failure is logged at debug level and the
            // tap does nothing.
            Sawyer.safe.d(TAG, "Activity not found", e)
        }
    }

    private fun setDivider(holder: DeleteAccountMessagesViewHolder) {
        // Both branches set visibility because holders are reused. Setting only VISIBLE would
        // leave a divider showing on a later row that needs none.
        if (dividerRequired) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.GONE
        }
    }

    private fun Context.getColorFromAttributes(attribute: Int): Int {
        val outValue = TypedValue()
        // resolveRefs is true, so a reference attribute is followed to its final value, and the
        // resolved data is returned as the color int.
        theme.resolveAttribute(attribute, outValue, true)
        return outValue.data
    }

    private fun String.getSpannedText(): Spanned {
        // String.format runs with no arguments before HTML parsing, so a format escape such as %%
        // becomes %. Compact mode separates block elements with single line breaks.
        return HtmlCompat.fromHtml(String.format(this), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    companion object {
        private const val TAG = "DeleteAccountMessageModel"
        /**
         * This is passed to BulletSpan as the gap width, in pixels, between the bullet and the
         * text.
         */
        private const val INDENT = 15
        private const val BOTTOM_PADDING_DP = 16
        private const val HTTP_SCHEME = "http://"
        private const val HTTPS_SCHEME = "https://"
    }
}
