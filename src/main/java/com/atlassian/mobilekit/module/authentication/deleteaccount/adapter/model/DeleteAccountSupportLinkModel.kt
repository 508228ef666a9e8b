/*
 * Builds the underlined text afresh on each bind and keeps the holder only so that unbind can take
 * the click listener off again.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSupportLinkViewHolder

/**
 * A line that opens [linkUrl] in the browser when tapped and then tells [linkClicked]. Where
 * [htmlString] is given and found in the [title], only that part is underlined; else the whole
 * title is.
 */
class DeleteAccountSupportLinkModel(
    private val title: String,
    private val linkUrl: String,
    private val htmlString: String? = null,
    private val linkClicked: () -> Unit,
) : DeleteAccountBaseModel<DeleteAccountSupportLinkViewHolder> {

    private var holder: DeleteAccountSupportLinkViewHolder? = null

    override fun bind(holder: DeleteAccountSupportLinkViewHolder) {
        val text = SpannableString(title)
        // A null htmlString gives -1 and so underlines the whole title. For example, title
        // "Contact support" with htmlString "SUPPORT" gives start 8, so the span covers 8 to 15.
        val start = htmlString?.let { title.indexOf(it, ignoreCase = true) } ?: -1
        if (start >= 0) {
            text.setSpan(UnderlineSpan(), start, start + htmlString!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            text.setSpan(UnderlineSpan(), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.linkView.text = text
        holder.linkView.setOnClickListener { view ->
            try {
                // A link that no app can open is only logged.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
            } catch (e: ActivityNotFoundException) {
                Sawyer.safe.d(TAG, "Activity not found", e)
            }
            // Runs after the attempt whether or not an activity was found.
            linkClicked()
        }
        this.holder = holder
    }

    /**
     * Drops the listener so the recycled view no longer opens this link or calls this model.
     */
    override fun unbind() {
        holder?.linkView?.setOnClickListener(null)
        holder = null
    }

    companion object {
        private const val TAG = "DeleteAccountSupportLinkModel"
    }
}
