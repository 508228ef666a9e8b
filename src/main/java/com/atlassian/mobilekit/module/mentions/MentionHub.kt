/*
 * Runs a mention session inside an editor. checkForMatches watches the text before the cursor for
 * an '@' at the start or after whitespace, marks it with a private marker span and forwards the
 * text after it to the Typeahead as a query. A session ends on the back key, on detach, when the
 * cursor leaves the span, or when a space is typed after the picker was dismissed; setDisabled
 * then clears every marker span and informs the enabled listener. Picking an entry replaces the
 * span's range with styled mention text. onAttach must come first, because checkForMatches and
 * onObjectSelected log and return while detached.
 */
package com.atlassian.mobilekit.module.mentions

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView

import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getInputMethodManager
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan

/**
 * Also acts as the item click listener for an adapter of Mention items; those clicks and typeahead
 * picks both go through onObjectSelected.
 */
class MentionHub(
    anchorView: View,
    mentionProvider: MentionProvider,
    analyticsContextProvider: AnalyticsContextProvider?,
    typeahead: Typeahead
) : AdapterView.OnItemClickListener {
    private val analyticsTracker: MentionsAnalyticsTracker
    /**
     * Set by onAttach and cleared by onDetach; null means detached.
     */
    private var editor: SecureEditText? = null
    /**
     * True while a mention session is active, from setEnabled until setDisabled.
     */
    private var isEnabled = false
    /**
     * Set when the picker is dismissed mid-session, so that a following space ends the session;
     * any forwarded text clears it again.
     */
    private var isReadyToDisable = false
    /**
     * Called with (enabled, mentionInserted): (true, false) when a session starts and (false,
     * inserted) each time setDisabled runs.
     */
    private var mentionEnabledListener: ((Boolean, Boolean) -> Unit)? = null
    /**
     * Marker span on the trigger; its inclusive end lets it grow as the query is typed after the
     * '@'.
     */
    private var mentionTypeAhead: MentionTypeAhead? = null
    private val typeahead: Typeahead

    /**
     * Passed to each MentionSpan to decide whether an id belongs to the signed-in user.
     */
    private var selfMentionOrNull: ((String) -> Boolean)? = null

    constructor(
        context: Context,
        anchorView: View,
        mentionProvider: MentionProvider,
        analyticsContextProvider: AnalyticsContextProvider?
    ) : this(anchorView, mentionProvider, analyticsContextProvider, Typeahead(context, 200L))

    init {
        this.typeahead = typeahead
        analyticsTracker = MentionsAnalyticsTracker(analyticsContextProvider)
        // Registers the mention provider with a popup anchored at anchorView and a vertical list;
        // a picked entry goes to onObjectSelected.
        this.typeahead.register(
            MentionTypeaheadProvider(mentionProvider, analyticsContextProvider),
            TypeaheadViewStrategy.PopupViewStrategy(anchorView),
            Typeahead.Orientation.VERTICAL,
            { entry, _ -> onObjectSelected(entry.mention) },
            20
        )
        // A dismissed picker does not end the session at once; it only arms the space terminator.
        this.typeahead.onPickerDismissListener = { onReadyToCancel() }
    }

    internal fun setMentionEnabledListener(listener: (Boolean, Boolean) -> Unit) {
        mentionEnabledListener = listener
    }

    internal fun setSelfMention(selfMention: (String) -> Boolean) {
        selfMentionOrNull = selfMention
    }

    /**
     * Inserts the mention at the position, reading as a picked one does, outside any session.
     */
    internal fun insertMention(context: Context, editable: Editable?, position: Int, mention: Mention) {
        editable ?: return
        // Leaves the session state and the marker span alone, and does nothing for a null
        // editable.
        editable.insert(position, getMention(context, mention, selfMentionOrNull))
    }

    internal fun onBackKey(): Boolean {
        // Returns false outside a session so the key can be handled elsewhere.
        if (!isEnabled) return false
        setDisabled()
        return true
    }

    internal fun onAttach(editor: SecureEditText) {
        this.editor = editor
    }

    /**
     * Checks the text before the cursor for a mention trigger and, while a mention is being typed,
     * forwards the text following the trigger to the typeahead.
     */
    internal fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        val editText: View? = editor
        if (editText == null) {
            // Logs and returns false, so a detached hub never starts a session.
            Sawyer.safe.wtf(TAG, IllegalStateException(), "Checking for matches in detached state")
            return false
        }
        if (!editText.hasFocus()) {
            return false
        }
        // The subtext always runs from the start of the text to the cursor, so indexes in it match
        // the editable's span positions.
        val selectionStart = 0
        val selectionEnd = changedEvent.selectionEnd
        val subtext = changedEvent.editable.toString().substring(selectionStart, selectionEnd)
        return if (isEnabled) {
            // Example: after the picker was dismissed, typing a space makes typed end in ' ', so
            // the session ends and false is returned.
            if (cursorOutside(changedEvent.selectionEnd) || disabledByTerminator(changedEvent.typed)) {
                setDisabled()
                return false
            }
            dispatchToMentionPresenterIfInBounds(subtext)
            true
        } else {
            // Both the typed text and the text before the cursor must end in a trigger at the
            // start or after whitespace; "hi @" qualifies, but "a@" does not.
            if (lastCharIsMentionTrigger(changedEvent.typed) && lastCharIsMentionTrigger(subtext)) {
                // selectionEnd is just past the '@', so the marker is placed on the '@' itself.
                setEnabled(changedEvent.selectionEnd)
                dispatchToMentionPresenterIfInBounds(subtext)
                return true
            }
            false
        }
    }

    private fun cursorOutside(cursorPosition: Int): Boolean {
        val typeAheadStart = editor!!.text?.getSpanStart(mentionTypeAhead)
        val typeAheadEnd = editor!!.text?.getSpanEnd(mentionTypeAhead)
        // Example: with a span of 5..9, cursor 5 sits on the trigger and ends the session, cursor
        // 9 stays inside and cursor 10 is outside; an empty span, where the trigger was deleted,
        // also counts as outside.
        return if (typeAheadStart != null && typeAheadEnd != null) {
            (typeAheadStart == typeAheadEnd || cursorPosition <= typeAheadStart || cursorPosition > typeAheadEnd)
        } else {
            false
        }
    }

    private fun disabledByTerminator(subtext: CharSequence): Boolean {
        // Only a trailing space counts, not other whitespace.
        return isReadyToDisable && endsWith(subtext, ' ')
    }

    private fun dispatchToMentionPresenterIfInBounds(text: CharSequence) {
        // Forwarding text clears the armed terminator, so the session continues until the next
        // dismissal.
        isReadyToDisable = false
        val editText = editor
        if (editText != null) {
            val editable = editText.text
            if (editable != null) {
                // The query is the text after the '@' up to the span end, capped at the text
                // length; with span 3..7 in "hi @bob" it is "bob", and right after enabling it is
                // empty.
                var sub = text.subSequence(editable.getSpanStart(mentionTypeAhead) + 1, Math.min(editable.getSpanEnd(mentionTypeAhead), text.length))
                typeahead.onTextChanged(MENTION_TRIGGER, sub.toString())
            }
        }
    }

    // start of filter word, or preceded by whitespace
    private fun lastCharIsMentionTrigger(subtext: CharSequence): Boolean {
        if (!endsWith(subtext, MENTION_TRIGGER)) {
            return false
        }
        // Number of characters before the '@'.
        val numberOfCharsSinceTrigger: Int = subtext.length - 1
        var startOfFilterText = false
        if (numberOfCharsSinceTrigger == 0) {
            startOfFilterText = true // @
        } else if (numberOfCharsSinceTrigger > 0) {
            // Looks at the character just before the '@'.
            val character = subtext[subtext.length - 2]
            if (Character.isWhitespace(character)) {
                startOfFilterText = true // any whitespace followed by @
            }
        }
        return startOfFilterText
    }

    internal fun onDetach() {
        // Ends the session before the editor reference is dropped, because setDisabled needs the
        // editor to remove the spans.
        setDisabled()
        typeahead.dismissPicker()
        editor = null
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (isEnabled) {
            // The adapter's items must be Mention instances for this cast.
            val item: Mention = parent.getAdapter().getItem(position) as Mention
            onObjectSelected(item)
        }
    }

    internal fun onObjectSelected(mention: Mention) {
        if (editor == null) {
            Sawyer.safe.wtf(TAG, NullPointerException(), "should not call onObjectSelected method while detached")
            return
        }
        if (!isEnabled) {
            Sawyer.safe.wtf(TAG, IllegalStateException(), "should not be called while not in enabled state")
            return
        }
        val editable = editor!!.text
        if (editable != null) {
            // check number of typeahead markers in the text
            val spans: Array<MentionTypeAhead> = editable.getSpans(0, editable.length, MentionTypeAhead::class.java)
            // More than one marker is only logged; the loop below then uses the last span's range.
            if (spans.size > 1) {
                val msg = "more than one typeahead marker found! There are " + spans.size
                Sawyer.safe.wtf(TAG, IllegalStateException(), msg)
            }
            // With no marker the range stays 0..0, so the mention is inserted at the start of the
            // text.
            var start = 0
            var end = 0
            for (ta in spans) {
                start = editable.getSpanStart(ta)
                end = editable.getSpanEnd(ta)
            }
            // Removes the marker span and dismisses the picker before the text is replaced; the
            // listener hears mentionInserted true.
            setDisabled(true)
            replaceWithMention(mention, editable, start, end)
            analyticsTracker.trackMentionInserted(mention.id, mention.accessLevel, MentionsAnalyticsTracker.InsertType.TYPEAHEAD)
        }
    }

    private fun replaceWithMention(mention: Mention, editable: Editable, start: Int, end: Int) {
        val mentionTextField = editor
        if (mentionTextField != null) {
            val mentionFinal = getMention(mentionTextField.context, mention, selfMentionOrNull)
            // Replaces the '@' and its query, for example range 3..7 of "hi @bob", with the
            // mention text and its trailing space.
            editable.replace(start, end, mentionFinal)
            mentionTextField.requestFocusFromTouch()
            // Places the cursor after the inserted text, clamped to the text length.
            mentionTextField.setSelection(Math.min(start + mentionFinal.length, editable.length))
            // Restarts input on the editor so the keyboard picks up the replaced text and the new
            // cursor.
            restartInput(editor!!.context, editor!!)
        }
    }

    private fun getMention(context: Context, model: Mention, self: ((String) -> Boolean)?): CharSequence {
        val mentionSpan = createMentionSpan(context, model, self)
        val displayMention = mentionSpan.displayMention()
        val mentionText = SpannableStringBuilder(displayMention)
        // zero-width space
        mentionText.append('\u200b')
        // The span covers the display text and the zero-width space but not the trailing space;
        // "@Ann" gives span 0..5 in a 6-character result.
        mentionText.setSpan(mentionSpan, 0, displayMention.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mentionText.append(' ')
        return mentionText
    }

    private fun createMentionSpan(context: Context, model: Mention, self: ((String) -> Boolean)?): MentionSpan {
        return MentionSpan(
            context,
            model.id,
            "@" + model.getDisplayValue(),
            self?.let { f -> { s: String -> f(s) } },
            model.accessLevel,
            model.userType?.toString(),
            null, analyticsTracker
        )
    }

    /**
     * Called when the typeahead picker is dismissed. We set a flag to true
     * then see if user types a non-whitespace character. If it's anything but whitespace,
     * we keep the session alive - if it is whitespace (a space) we abort the typeahead interaction.
     */
    fun onReadyToCancel() {
        if (isEnabled) {
            isReadyToDisable = true
        }
    }

    private fun setDisabled(mentionInserted: Boolean = false) {
        // Runs the same way whether or not a session is active, so onBackKey, onDetach and the
        // terminator paths can all call it.
        typeahead.dismissPicker()
        isEnabled = false
        isReadyToDisable = false
        if (editor != null) {
            val editable: Editable? = editor!!.text
            if (editable != null) {
                val spans: Array<MentionTypeAhead> =
                    editable.getSpans(0, editable.length, MentionTypeAhead::class.java)
                // Removes every marker span in the text, not just the current one.
                for (i in spans.indices) {
                    editable.removeSpan(spans[i])
                }
            }
        }
        mentionTypeAhead = null
        // The listener hears the end even when no session was running, for example from onDetach.
        mentionEnabledListener?.invoke(false, mentionInserted)
    }

    // marks the trigger character with a typeahead span
    private fun setEnabled(atIndex: Int) {
        isEnabled = true
        val editText = editor
        if (editText != null) {
            val color = editText.context.getColorFromAttributes(R.attr.contentCoreTextCallout)
            mentionTypeAhead = MentionTypeAhead(color)
            val editable: Spannable? = editText.text
            if (editable != null) {
                // Covers the single trigger character before atIndex; the inclusive end lets text
                // typed right after it extend the span.
                editable.setSpan(mentionTypeAhead, atIndex - 1, atIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // The listener is told even when no editor is attached and no span was set.
        mentionEnabledListener?.invoke(true, false)
    }

    /**
     * A private type, so getSpans finds only these markers and not other color spans.
     */
    private class MentionTypeAhead(color: Int) : ForegroundColorSpan(color)

    companion object {
        private const val TAG = "MentionHub"
        private const val MENTION_TRIGGER = '@'

        private fun restartInput(context: Context, view: View) {
            val imm = context.getInputMethodManager()
            if (imm != null) {
                imm.restartInput(view)
            }
        }

        private fun endsWith(text: CharSequence, c: Char): Boolean {
            val length = text.length
            // False for empty text.
            return text.length > 0 && c == text[length - 1]
        }
    }
}
