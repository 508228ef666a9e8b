/*
 * Token-editing text field for a multi-value field, whose presenter also acts as the token adapter
 * that holds the values and drives suggestions. initialize clears the text, sets the autocomplete
 * URL if one is given, and then loads the existing tokens. The presenter stays attached only while
 * the view is focused, visible and attached to a window. Each lifecycle, visibility or focus
 * change checks these conditions again, and when any of them fails it detaches the presenter and
 * hides suggestions. Suggestions are drawn by the nested adapter and view holder, and new tokens
 * appear in a "new label" format.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.Token
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.TokenEditView
import com.atlassian.android.jira.core.common.internal.util.android.adapter.BindableViewHolder
import com.atlassian.android.jira.core.common.internal.util.android.adapter.ViewHolderProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate

@SuppressLint("ViewConstructor")
class IterableEditView constructor(
    context: Context,
    private val errorDelegate: ErrorDelegate,
    private val presenterFactory: IterableFieldPresenter.Factory
) : TokenEditView<Token, IterableFieldPresenter, IterableEditView.SuggestionsAdapter>(context, null, androidx.appcompat.R.attr.editTextStyle),
    IterableFieldPresenter.IterableFieldEditorMvpView {

    // A getter, not a stored value: the base constructor's first setText already reads it.
    override val tokenType: Class<Token> get() = Token::class.java

    /**
     * The presenter also serves as the token adapter, so the calls on tokenAdapter below reach
     * it.
     */
    override fun createTokenAdapter(): IterableFieldPresenter = presenterFactory.newInstance(this)

    override fun createSuggestionsAdapter(): SuggestionsAdapter = SuggestionsAdapter()

    override fun displaySuggestions(suggestions: List<Token>) {
        // An empty list hides the popup instead of showing an empty dropdown.
        if (suggestions.isNotEmpty()) {
            super.displaySuggestions(suggestions)
        } else {
            hideSuggestions()
        }
    }

    /**
     * requestCode is ignored; the delegate receives only the error and the retry action.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    fun initialize(tokens: Collection<Token>, autoCompleteUrl: CharSequence?) {
        setText("")
        // A null URL leaves whatever autocomplete URL the adapter already has.
        autoCompleteUrl?.let {
            tokenAdapter.setAutoCompleteUrl(it)
        }
        tokenAdapter.setValues(tokens)
    }

    override fun onAttachedToWindow() {
        // updateAttachedState runs after super so the attach has already happened when the window
        // state is checked.
        super.onAttachedToWindow()
        updateAttachedState()
    }

    override fun onDetachedFromWindow() {
        updateAttachedState()
        super.onDetachedFromWindow()
    }

    /**
     * changedView may be an ancestor, but the check below reads only this view's own visibility
     * together with its focus and attach state.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAttachedState()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateAttachedState()
    }

    /**
     * Every qualifying event calls onAttachView again even when the presenter is already attached,
     * so repeated calls must be tolerated. For example, losing focus while visible detaches the
     * presenter and closes the popup.
     */
    private fun updateAttachedState() {
        if (isFocused && visibility == VISIBLE && ViewCompat.isAttachedToWindow(this)) {
            tokenAdapter.onAttachView(this, false)
        } else {
            tokenAdapter.onDetachView()
            hideSuggestions()
        }
    }

    /**
     * Displays a string value that has been suggested.
     */
    class SuggestionsAdapter : SuggestionAdapter<Token>() {

        /**
         * Each row gets a holder from the shared provider, built from convertView and parent, and
         * binds the token at that position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            VIEW_HOLDER_PROVIDER.from(convertView, parent)
                .apply { bind(getItem(position)) }
                .itemView

        companion object {
            /**
             * Shared by every SuggestionsAdapter instance; it inflates the suggestion row layout
             * and wraps the row in a ValueViewHolder.
             */
            private val VIEW_HOLDER_PROVIDER = object : ViewHolderProvider<ValueViewHolder>(
                R.layout.view_field_editor_iterable_value_suggestion_item
            ) {
                override fun newViewHolder(itemView: View) = ValueViewHolder(itemView)
            }
        }
    }

    /**
     * Holds string value which is suggested for user to choose from.
     */
    class ValueViewHolder(itemView: View) : BindableViewHolder<Token>(itemView) {
        private val suggestionsTV: TextView = itemView.findViewById(R.id.suggestion_tv)

        override fun bindInternal(token: Token) {
            // A new token with text "urgent" is shown through the new-label format string applied
            // to "urgent"; an existing token is shown as plain "urgent".
            suggestionsTV.text = if (token.isNew) newLabel(token) else token.text
        }

        private fun newLabel(token: Token): String {
            return itemView.context.getString(R.string.issue_new_label_format, token.text)
        }
    }
}
