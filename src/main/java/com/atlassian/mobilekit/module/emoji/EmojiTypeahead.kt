/*
 * Connects the editor's typeahead hooks to a popup emoji picker anchored on a view. On each
 * selection change, checkForMatches tests the text before the cursor for a colon-prefixed query,
 * then either forwards the query to the picker or dismisses it. When the user picks an emoji,
 * onObjectSelected runs the same match again and replaces the colon and query with an emoji span
 * plus a space. onAttach must run before a pick, because the stored editor is dereferenced with
 * !!. setEmojiProvider keeps one provider shared across this class, the typeahead provider and the
 * getter.
 */
package com.atlassian.mobilekit.module.emoji

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.atlassian.mobilekit.androidextensions.restartInput
import com.atlassian.mobilekit.elements.typeahead.Typeahead
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead as NextGenTypeahead

class EmojiTypeahead(
    private val context: Context,
    anchorView: View,
    emojiPreferences: EmojiPreferences,
    emojiLoader: EmojiLoadingBridge,
    private val emojiGetter: EmojiGetter,
    private val typeahead: NextGenTypeahead =
            NextGenTypeahead(context),
    provider: AnalyticsContextProvider? = null
) : Typeahead<Emoji> {
    /**
     * The colon must start the text or follow whitespace, and the query runs to the end with at
     * most one trailing newline; for "hi :smi" the last group is "smi" at 4..6.
     */
    private val emojiRegex = Regex("(^|\\s+):(\\S*\\n?)$")
    /**
     * Events are sent only when the anchor view implements the listener; otherwise they are
     * skipped.
     */
    private val emojiTypeaheadEventListener = anchorView as? EmojiTypeaheadEventListener
    private var editText: SecureEditText? = null

    private var emojiProvider: EmojiProvider = BaseEmojiProvider(emptyList())

    fun setEmojiProvider(value: EmojiProvider) {
        emojiProvider = value
        emojiTypeaheadProvider.setEmojiProvider(value)
        emojiGetter.setEmojiProvider(value)
    }

    /**
     * Must stay declared after emojiProvider, since it reads that initial empty BaseEmojiProvider;
     * the cast holds only for that initial value.
     */
    private val emojiTypeaheadProvider =
        EmojiTypeaheadProvider(emojiProvider as BaseEmojiProvider, emojiLoader, emojiPreferences, provider, ConcurrentExperienceTracker.noOpTracker())

    /**
     * Makes the invoked event fire once per picker session rather than on every keystroke.
     */
    private var emojiTypeaheadActive = false

    init {
        val viewStrategy = TypeaheadViewStrategy.PopupViewStrategy(anchorView)
        typeahead.register(
            emojiTypeaheadProvider, viewStrategy, NextGenTypeahead.Orientation.VERTICAL,
            { emoji, _ -> onObjectSelected(emoji) })
    }

    override fun onAttach(listener: TypeaheadListener) {
        editText = listener.editorView
    }

    override fun onDetach() {
        typeahead.dismissPicker()
        editText = null
    }

    override fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        // Only text up to selectionEnd is searched, so the query must sit directly before the
        // cursor.
        val match = findMatch(changedEvent.editable.subSequence(0, changedEvent.selectionEnd).toString())
        return if (match != null) {
            typeahead.onTextChanged(':', match.value)
            if (!emojiTypeaheadActive) {
                // notify only when the typeahead first becomes active
                emojiTypeaheadEventListener?.onTypeaheadEmojiInvoked()
                emojiTypeaheadActive = true
            }
            true
        } else {
            // Resetting the flag lets the next match fire the invoked event again.
            typeahead.dismissPicker()
            emojiTypeaheadActive = false
            false
        }
    }

    fun onObjectSelected(model: Emoji) {
        // Throws if onAttach has not supplied an editor.
        val editable = editText!!.text
        val position = editText!!.selectionEnd

        editable?.let {
            val match = findMatch(it.subSequence(0, position).toString())
            if (match != null) {
                // range.first - 1 is the colon and range.last + 1 is the exclusive end; for "hi
                // :smi" this replaces 3..7 (":smi"), and for an empty query "hi :" it replaces
                // just 3..4.
                insertEmoji(model, editable, match.range.first - 1, match.range.last + 1)
            }
            // Fires even when the text no longer matches and nothing was inserted.
            emojiTypeaheadEventListener?.onTypeaheaadEmojiInserted()
        }
    }

    private fun findMatch(s: String): MatchGroup? {
        return emojiRegex.find(s)?.groups?.lastOrNull()
    }

    fun insertEmoji(emoji: Emoji, text: Editable, replaceStart: Int, replaceEnd: Int) {
        val copiedText = context.resources.getString(R.string.shortcut_template, emoji.fallback)
        // Without a drawable for the id, an empty ShapeDrawable is used.
        val icon = emojiGetter.getDrawableById(emoji.id) ?: ShapeDrawable()
        val emojiSpan = EmojiSpan(
            icon,
            copiedText,
            emoji.id,
            emoji.fallback,
            emoji.shortName
        )
        val spannableBuilder = SpannableStringBuilder(copiedText)
        // Exclusive bounds keep text typed at either edge out of the span.
        spannableBuilder.setSpan(emojiSpan, 0, copiedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val space = " "
        // The space lies outside the span, so typing continues as plain text.
        spannableBuilder.append(space)
        text.replace(replaceStart, replaceEnd, spannableBuilder)

        // Does nothing once detached, because editText is then null.
        restartInput()
    }

    private fun restartInput() {
        editText?.restartInput()
    }

    interface EmojiTypeaheadEventListener {
        fun onTypeaheadEmojiInvoked()
        fun onTypeaheaadEmojiInserted()
    }
}
