package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

/**
 * Text input that holds the selected items as tags ahead of the typed query; typing always lands
 * after the tags.
 *
 * The query typed after the tags is handed to the [SuggestionDataSource]; the suggestions it sets
 * for the current query go to the suggestions adapter, and a suggestion selected there becomes a
 * tag. Deleting a tag's character unselects its item.
 */
class MultiSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : SecureEditText(context, attrs, defStyleAttr),
    MultiSelectSuggestionSelectionListener,
    MultiSelectSuggestionContainer {

    /**
     * Gives the suggestions for a query by setting them on the container it is handed.
     */
    interface SuggestionDataSource {
        fun provideSuggestionsForText(text: String, suggestionContainer: MultiSelectSuggestionContainer)
    }

    private val selectedItems = mutableListOf<MultiSelectItem>()
    private var suggestionDataSource: SuggestionDataSource? = null
    private var suggestionsAdapter: MultiSelectSuggestionsAdapter? = null
    private var itemsChangedListener: ((List<String>) -> Unit)? = null
    private var renderingTags = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                if (!renderingTags) dropDeletedTags(s)
                suggestionDataSource?.provideSuggestionsForText(getQueryText(), this@MultiSelectView)
            }
        })
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        super.onCreateInputConnection(outAttrs)?.let { MultiSelectInputConnectionWrapper(this, it) }

    fun setSuggestionDataSource(dataSource: SuggestionDataSource?) {
        suggestionDataSource = dataSource
    }

    fun setSuggestionsAdapter(adapter: MultiSelectSuggestionsAdapter?) {
        suggestionsAdapter = adapter
    }

    /**
     * Told the identifiers of the selected items each time an item is selected or unselected.
     */
    fun setItemsChangedListener(listener: ((List<String>) -> Unit)?) {
        itemsChangedListener = listener
    }

    /**
     * When set, the view takes the focus and opens the keyboard.
     */
    fun setShouldCaptureKeyboard(shouldCaptureKeyboard: Boolean) {
        if (shouldCaptureKeyboard) showSoftKeyboard()
    }

    /**
     * The identifiers of the selected items, in the order they were selected.
     */
    fun getSelectedItems(): List<String> = selectedItems.map { it.identifier }

    /**
     * The text typed after the tags, without leading blanks.
     */
    fun getQueryText(): String {
        val current = text ?: return ""
        return current.subSequence(tagRegionEnd(current), current.length).toString().trimStart()
    }

    override fun setSuggestions(query: String, result: MultiSelectQueryResult) {
        // Results for a query that is no longer typed are dropped.
        if (query != getQueryText()) return
        val groups = when (val type = result.resultType) {
            is MultiSelectQueryResult.ResultType.Items -> listOf(MultiSelectGroup("", type.items))
            is MultiSelectQueryResult.ResultType.Groups -> type.groups
        }
        suggestionsAdapter?.onSuggestionsUpdated(groups)
    }

    override fun onSuggestionSelected(item: MultiSelectItem) {
        if (!item.selectable || selectedItems.any { it.identifier == item.identifier }) return
        selectedItems.add(item)
        // The typed query is replaced by the new tag.
        renderTags()
        itemsChangedListener?.invoke(getSelectedItems())
    }

    private fun renderTags() {
        val builder = SpannableStringBuilder()
        selectedItems.forEach { item ->
            val start = builder.length
            builder.append(TAG_CHARACTER)
            val span = item.makeTagSpan?.invoke() ?: TagSpan(context, item.title, item.identifier)
            // A tag whose avatar arrives later is drawn again with it.
            span.refreshListener = {
                requestLayout()
                invalidate()
            }
            builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        renderingTags = true
        setText(builder)
        renderingTags = false
        setSelection(builder.length)
    }

    private fun dropDeletedTags(editable: Editable) {
        val spans = editable.getSpans(0, editable.length, TagSpan::class.java)
        spans.filter { editable.getSpanStart(it) == editable.getSpanEnd(it) }.forEach { editable.removeSpan(it) }
        val remaining = spans.filter { editable.getSpanStart(it) < editable.getSpanEnd(it) }.map { it.tagId }.toSet()
        if (selectedItems.removeAll { it.identifier !in remaining }) {
            itemsChangedListener?.invoke(getSelectedItems())
        }
    }

    private fun tagRegionEnd(spanned: Spanned): Int =
        spanned.getSpans(0, spanned.length, TagSpan::class.java).maxOfOrNull { spanned.getSpanEnd(it) } ?: 0

    private companion object {
        const val TAG_CHARACTER = "\uFFFC"
    }
}
