package com.atlassian.mobilekit.module.editor.render.span

import android.content.Context
import android.view.View
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.module.mentions.MentionsAnalyticsTracker
import com.atlassian.mobilekit.module.atlaskit.staging.span.MentionSpan as LozengeMentionSpan

/**
 * A mention in editable or rendered text: the lozenge of the staging span, with the mention's id,
 * its text, access level and user type, so that the mention node can be built again from it.
 * The lozenge is drawn as the user's own when [isSelf] says so for the id, and as without access
 * when the access level gives no access to the container. A click goes to the click listener.
 */
open class MentionSpan(
    context: Context,
    val id: String,
    text: String?,
    isSelf: ((String) -> Boolean)?,
    val accessLevel: Mention.AccessLevel?,
    val userType: String?,
    val mentionClickListener: MentionClickListener?,
    val analyticsTracker: MentionsAnalyticsTracker?,
) : LozengeMentionSpan(
    context,
    isSelf?.invoke(id) ?: false,
    Mention.hasAccessToContainer(accessLevel),
) {
    /**
     * The mention's text as stored in the node, for example "@Ann".
     */
    val mention: String? = text

    private val displayText: String = getDisplayMentionString(text, context)

    fun displayMention(): String = displayText

    override fun onClick(widget: View) {
        mentionClickListener?.onMentionClick(id, mention, accessLevel, widget)
    }

    companion object {
        /**
         * The text that the lozenge covers: the mention's text, or nothing when it has none.
         */
        @JvmStatic
        fun getDisplayMentionString(text: String?, context: Context): String = text.orEmpty()
    }
}
