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
     * Whether the mentions go into new content or content being edited.
     */
    var userContext: UserContext = UserContext.NEW

    fun mentionEnabledListener(listener: MentionEnabledListener) {
        mentionHub.mentionEnabledListener = listener::onMentionEnabledChanged
    }

    /**
     * Tells which account ids are the user's own, so their mentions show as such.
     */
    fun selfMention(selfMention: (String) -> Boolean) {
        mentionHub.selfMentionOrNull = selfMention
    }

    fun insertMention(context: Context, editable: Editable, position: Int, mention: Mention) {
        mentionHub.insertMention(context, editable, position, mention)
    }

    fun onBackKey(): Boolean = mentionHub.onBackKey()

    /**
     * Told when a mention typeahead starts or ends, and whether it ended with a mention inserted.
     */
    interface MentionEnabledListener {
        fun onMentionEnabledChanged(mentionEnabled: Boolean, mentionInserted: Boolean)
    }

    companion object
}
