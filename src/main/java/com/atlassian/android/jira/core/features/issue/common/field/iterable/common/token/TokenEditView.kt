/*
 * An EditText that keeps a leading run of token spans (objects of tokenType) followed by free
 * typed text, and shows a suggestion popup for that free text. On each text change, focus change
 * and click, the text after the last token goes to the token adapter. The adapter sends
 * suggestions back through displaySuggestions, a tapped suggestion goes to onSuggestionSelected,
 * and replaceToken rebuilds everything after the existing tokens. Keyboard input goes through
 * TokenInputConnection, which, with onKeyDown and the paste handling, keeps the cursor out of the
 * token region. A span watcher attached over the whole text reports each removed token to the
 * adapter.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import kotlin.math.max
import kotlin.math.min

/**
 * A [EditText] which converts entered text to [T]
 * if [T] instances are used as spans on this editor.
 *
 * This allows to enter multiple names in a single [EditText].
 *
 * The edit view displays suggestions using a [ListPopupWindow],
 * users of this class need to populate the suggestions by calling [displaySuggestions].
 */
abstract class TokenEditView<T : Any, H : TokenAdapter<T>, A : TokenEditView.SuggestionAdapter<T>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : SecureEditText(context, attrs, defStyle) {

    /**
     * Created during construction through the abstract factory, before subclass properties are
     * initialised, so the factory must not depend on them.
     */
    private val suggestionsAdapter: A = createSuggestionsAdapter()
    /**
     * Created on first use rather than at construction; the popup click listener, replaceToken and
     * the text callbacks all reach the adapter through this property.
     */
    val tokenAdapter: H by lazy { createTokenAdapter() }
    /**
     * A [PopupWindow] displaying suggestion when typing.
     */
    private val popupWindow: ListPopupWindow = createPopup(context).apply {
        setAdapter(suggestionsAdapter)
        // A tapped row is mapped by position to its suggestion and handed to the token adapter;
        // the view itself inserts nothing here.
        setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            tokenAdapter.onSuggestionSelected(suggestionsAdapter.getItem(position))
        })
        setAnchorView(this@TokenEditView)
    }
    /**
     * One-shot listener that shows the popup on the next global layout and unregisters itself, so
     * it fires only once; displaySuggestions uses it when the view is not yet attached.
     */
    private val showWhenAttached = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            popupWindow.show()
        }
    }

    /**
     * Holds its own list, which setData replaces and then announces through notifyDataSetChanged.
     * Item ids are positions, so they do not stay stable across setData calls.
     */
    abstract class SuggestionAdapter<M> : BaseAdapter() {
        private val items = mutableListOf<M>()

        fun setData(data: List<M>) {
            items.clear()
            items.addAll(data)
            this.notifyDataSetChanged()
        }

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        /**
         * Read-only access to the live list for subclasses; it reflects later setData calls.
         */
        protected val data: List<M> get() = items

        override fun getItemId(position: Int) = position.toLong()
    }

    /**
     * Replaces the text after the existing tokens with [tokens] as spans, followed by [text].
     */
    fun replaceToken(tokens: Collection<T>, text: CharSequence) {
        // Example: if the last token span ends at 8 and the text is 10 long, characters 8..10 are
        // replaced by the new token texts followed by text, and earlier tokens stay in place.
        val editable = this.text

        // Replace all text after the last token.
        val replacementStart = TokenInputConnection.getTokenRegionEnd(editable, tokenType)
        val replacementEnd = length()

        // Construct a [SpannableStringBuilder] with a style span and a token span for each token.

        val spannableStringBuilder = SpannableStringBuilder()
        tokens.forEach { token ->
            val tokenText = tokenAdapter.tokenToText(token)
            spannableStringBuilder.append(tokenText)
            // Each token gets two spans over the same range: an unselected style from
            // newTokenStyle(false), and the token object itself, which getTokenRegionEnd and the
            // delete watcher look for. Exclusive-exclusive flags keep text typed at either edge
            // out of the token.
            spannableStringBuilder.setSpan(
                tokenAdapter.newTokenStyle(false),
                spannableStringBuilder.length - tokenText.length,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                token,
                spannableStringBuilder.length - tokenText.length,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The trailing text carries no spans, so it stays ordinary editable query text after the
        // tokens.
        spannableStringBuilder.append(text)

        // Replacing the Editable triggers onTextChanged, which passes the new trailing text to the
        // adapter through onTokenChanged.
        editable!!.replace(replacementStart, replacementEnd, spannableStringBuilder)

        // Recomputes the selected look of every token against the current selection after the new
        // spans were added.
        updateSelectedState(selectionStart, selectionEnd)
        tokenAdapter.getSuggestions(text.toString())
    }

    protected abstract fun createSuggestionsAdapter(): A

    protected abstract fun createTokenAdapter(): H

    /**
     * Paste does not go through the input connection, so a selection starting inside the token
     * region is moved here. Example with region end 8: a selection of 3..5 becomes 8..8, and 3..12
     * becomes 8..12, so pasted text lands after the tokens.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste, android.R.id.pasteAsPlainText -> {
                // [InputConnection] does not work here, so adjust the selection here:
                val tokenRegionEnd = TokenInputConnection.getTokenRegionEnd(text, tokenType)
                val selectionMin = min(selectionStart, selectionEnd)
                val selectionMax = max(selectionMin, selectionEnd)
                if (selectionMin in 0 until tokenRegionEnd) {
                    setSelection(tokenRegionEnd, max(tokenRegionEnd, selectionMax))
                }
            }
        }
        return super.onTextContextMenuItem(id)
    }

    /**
     * Every IME gets a TokenInputConnection; super is not called, so this code fills in only
     * imeOptions.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.imeOptions = imeOptions
        return TokenInputConnection(this, tokenType)
    }

    /**
     * The pending listener is removed first, so at most one deferred show is registered. The popup
     * is shown at once when attached; otherwise it is shown after the next layout.
     */
    open fun displaySuggestions(suggestions: List<T>) {
        viewTreeObserver.removeOnGlobalLayoutListener(showWhenAttached)

        if (popupWindow != null) {
            suggestionsAdapter.setData(suggestions)

            if (isAttachedToWindow) {
                popupWindow.show()
            } else {
                viewTreeObserver.addOnGlobalLayoutListener(showWhenAttached)
            }
        }
    }

    /**
     * Also cancels a deferred show, so the popup cannot reappear after being hidden.
     */
    fun hideSuggestions() {
        viewTreeObserver.removeOnGlobalLayoutListener(showWhenAttached)

        if (popupWindow != null) {
            popupWindow.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed on key down while the popup shows, so the matching key up can close the
        // popup instead of running the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShown()) {
            return true
        }
        // Keep the cursor out of the token region before handling the key.
        text?.let { TokenInputConnection.adjustSelection(it, tokenType) }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShown()) {
            hideSuggestions()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Class used to find token spans in the text; it must match the T objects set as spans in
     * replaceToken.
     */
    protected abstract val tokenType: Class<T>

    /**
     * Every listener is wrapped so that onTextChanged runs before it on each click.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(WrappingOnClickListener(l))
    }

    private fun isPopupShown(): Boolean {
        return (popupWindow != null && popupWindow.isShowing)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        onTextChanged()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        onTextChanged()
    }

    /**
     * While focused, the text after the last token, possibly empty, is passed with the flag false;
     * performEditorAction passes true. The watcher is attached whenever getSpanFlags reports 0,
     * meaning it is not a span of this text yet. Inclusive-inclusive flags make it grow with text
     * inserted at either end.
     */
    private fun onTextChanged() {
        val text = requireNotNull(text)
        val regionEnd = TokenInputConnection.getTokenRegionEnd(text, tokenType)
        val length = length()
        if (length < regionEnd || !isFocused) {
            hideSuggestions()
        } else {
            tokenAdapter.onTokenChanged(text.subSequence(regionEnd, length), false)
        }
        if (text.getSpanFlags(deleteWatcher) == 0) {
            text.setSpan(deleteWatcher, 0, length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Example with a token at 0..4: a cursor at 4 gives 4 > 0 and max(4,0)=4 <= min(4,4)=4, so the
     * token is selected, while a cursor at 0 fails 0 > 0 and leaves it unselected. A negative
     * selection means there is none and nothing changes.
     */
    private fun updateSelectedState(selectionStart: Int, selectionEnd: Int) {
        // Update all spans that will now be selected.
        val selectionMin = min(selectionStart, selectionEnd)
        val selectionMax = max(selectionMin, selectionEnd)
        if (selectionMin < 0) return
        val text = requireNotNull(text)
        val spans = text.getSpans(0, length(), TokenStyle::class.java)

        spans.forEach { tokenSpan ->
            val spanStart = text.getSpanStart(tokenSpan)
            val spanEnd = text.getSpanEnd(tokenSpan)
            // At least one character from the span is selected, or the cursor sits inside or
            // right after it; a cursor right before the token leaves it unselected.
            val selectedState = selectionMax > spanStart && max(selectionMin, spanStart) <= min(selectionMax, spanEnd)
            // Only tokens whose state changes are touched: their style span is removed and
            // replaced by a new style from newTokenStyle over the same range.
            if (tokenSpan.isSelected != selectedState) {
                text.removeSpan(tokenSpan)
                text.setSpan(tokenAdapter.newTokenStyle(selectedState), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * When a span of tokenType is removed from the text, for instance after all its characters are
     * deleted, the token is reported to the adapter through onTokenDeleted.
     */
    private val deleteWatcher = object : SpanWatcher{

        override fun onSpanAdded(spannable: Spannable, o: Any, i: Int, i1: Int) {
            //nothing to do...
        }

        override fun onSpanRemoved(spannable: Spannable, o: Any, i: Int, i1: Int) {
            if (tokenType.isInstance(o)) {
                tokenAdapter.onTokenDeleted(tokenType.cast(o))
            }
        }

        override fun onSpanChanged(spannable: Spannable, o: Any, i: Int, i1: Int, i2: Int, i3: Int) {
            //nothing to do...
        }
    }

    /**
     * Runs onTextChanged on every click, so suggestions refresh even when the text has not
     * changed, then forwards to the wrapped listener if there is one.
     */
    private inner class WrappingOnClickListener(private val wrappedOnClickListener: OnClickListener? = null) : OnClickListener {
        override fun onClick(v: View) {
            onTextChanged()
            wrappedOnClickListener?.onClick(v)
        }
    }

    companion object {
        /**
         * The factor to adjust the space in-between lines.
         */
        private const val LINE_SPACING = 1.4f

        /**
         * INPUT_METHOD_NEEDED keeps the keyboard usable while the popup is open; the list is sized
         * to its content and aligned to the start of the anchor.
         */
        private fun createPopup(context: Context) = ListPopupWindow(context).apply {
            inputMethodMode = ListPopupWindow.INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setDropDownGravity(Gravity.START)
        }
    }

    /**
     * Text can wrap over any number of lines because maxLines is unlimited and horizontal
     * scrolling is off. The input type has no multi-line flag, so the keyboard offers Done, which
     * TokenInputConnection handles.
     */
    init {
        setLineSpacing(0f, LINE_SPACING)
        setSingleLine(true)
        maxLines = Integer.MAX_VALUE
        setHorizontallyScrolling(false)
        inputType = InputType.TYPE_CLASS_TEXT
        imeOptions = EditorInfo.IME_ACTION_DONE
        // Calls super directly so this default wrapper is not wrapped a second time.
        super.setOnClickListener(WrappingOnClickListener())
    }
}
