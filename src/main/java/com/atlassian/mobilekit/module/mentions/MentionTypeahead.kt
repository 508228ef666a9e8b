package com.atlassian.mobilekit.module.mentions

import android.content.Context
import android.text.Editable
import android.view.View

import com.atlassian.mobilekit.elements.typeahead.Typeahead
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

/**
 * Adapts MentionHub to the editor's Typeahead interface
 */

class MentionTypeahead(
    context: Context,
    anchorView: View,
    mentionProvider: MentionProvider,
    analyticsContextProvider: AnalyticsContextProvider? = null
) : Typeahead<Mention?> {

    private val mentionHub: MentionHub

    /**
     * Each adapter owns its own MentionHub and therefore its own typeahead picker.
     */
    init {
        mentionHub =
            MentionHub(
                context,
                anchorView,
                mentionProvider,
                analyticsContextProvider
            )
    }

    /**
     * The listener's editor view becomes the text the hub watches. Until then checkForMatches logs
     * and returns false.
     */
    override fun onAttach(listener: TypeaheadListener) {
        mentionHub.onAttach(listener.editorView)
    }

    override fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        return mentionHub.checkForMatches(changedEvent)
    }

    /**
     * This ends any active session, dismisses the picker and clears the editor. Later checks
     * return false until reattached.
     */
    override fun onDetach() {
        mentionHub.onDetach()
    }

    /**
     * Whether the mentions go into new content or into content being edited; the editor sets it
     * as its content is cleared or loaded.
     */
    var userContext: UserContext = UserContext.NEW

    /**
     * Told each time a mention session starts or ends, and whether it ended with a mention.
     */
    interface MentionEnabledListener {
        fun onMentionEnabledChanged(mentionEnabled: Boolean, mentionInserted: Boolean)
    }

    fun mentionEnabledListener(listener: MentionEnabledListener) {
        mentionHub.setMentionEnabledListener { enabled, inserted -> listener.onMentionEnabledChanged(enabled, inserted) }
    }

    /**
     * Tells which user ids are the signed-in user, whose mentions look different.
     */
    fun selfMention(selfMention: (String) -> Boolean) {
        mentionHub.setSelfMention(selfMention)
    }

    /**
     * Inserts the mention into the text at the given position, as a picked one would be.
     */
    fun insertMention(context: Context, text: Editable?, position: Int, mention: Mention) {
        mentionHub.insertMention(context, text, position, mention)
    }

    /**
     * A back key ends a running mention session; true when it did.
     */
    fun onBackKey(): Boolean = mentionHub.onBackKey()

    companion object
}
