/*
 * Serves as the token adapter for a token edit view: it keeps the chosen tokens, turns typed text
 * into tokens, and fetches label suggestions for the word being typed. Typed text arrives through
 * onTokenChanged and is either split on whitespace or completed as one token. Only new tokens are
 * added to the shared values set, and the listener is told about each change. Suggestions are
 * fetched only after setAutoCompleteUrl has been called. The query is URL-encoded and appended to
 * that URL, tokens already chosen are removed, and the typed text is offered first as a new token.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.BaseTokenStyle
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.Token
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.TokenAdapter
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.TokenEditView
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.TokenStyle
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.LabelSuggestionsProvider
import com.atlassian.android.jira.core.presentation.utils.onSuccessWithLifecycle
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class IterableFieldPresenter(
    private val suggestionsProvider: LabelSuggestionsProvider,
    override var analytics: JiraUserEventTracker,
    private val editor: TokenEditView<Token, *, *>
) : AuthenticatedPresenter<IterableFieldPresenter.IterableFieldEditorMvpView>(), TokenAdapter<Token> {

    /**
     * Because this is a set, a duplicate add returns false, and the code uses that result to
     * decide between inserting a token and just clearing the text.
     */
    private val values: MutableSet<Token> = mutableSetOf()

    /**
     * Stays null until setAutoCompleteUrl is called; until then, getSuggestions returns without
     * making a request.
     */
    private var autoCompleteUrl: CharSequence? = null

    /**
     * Holds the latest search so that a newer query cancels the older one and stale results cannot
     * overwrite fresh ones.
     */
    private var suggestionsJob: Job? = null

    override fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun getIoThreadScheduler(): Scheduler = Schedulers.io()
    private var listener: TokenAdapter.ValuesChangedListener<Token>? = null

    /**
     * Replaces both the editor's content and the stored set, and notifies the listener even when
     * the values are unchanged.
     */
    override fun setValues(values: Collection<Token>) {
        editor.setText(EMPTY_TEXT)
        this.values.clear()
        if (values != null) {
            this.values.addAll(values)
            editor.replaceToken(values, EMPTY_TEXT)
        } else {
            this.values.addAll(emptyList())
            editor.replaceToken(emptyList(), EMPTY_TEXT)
        }
        notifyValuesChanged()
    }

    /**
     * Returns a snapshot list, so callers cannot change the stored set through it.
     */
    override fun getValues() = values.toList()

    override fun newTokenStyle(selectedToken: Boolean): TokenStyle {
        return BaseTokenStyle(editor.context, selectedToken)
    }

    override fun getSuggestions(query: String) {
        fun buildUrl(token: CharSequence): CharSequence? {
            return try {
                // For example, the query "a b" is encoded as "a+b" and appended to the URL; an
                // empty query uses the bare URL.
                if (token.isNotEmpty() && autoCompleteUrl != null) {
                    val encodedString = URLEncoder.encode(token.toString(), "UTF-8")
                    autoCompleteUrl.toString() + encodedString
                } else {
                    autoCompleteUrl
                }
            } catch (exp: UnsupportedEncodingException) {
                ErrorEventLogger.logError(exp, "failed to build auto complete url")
                autoCompleteUrl
            }
        }
        val url = buildUrl(query)
        // Without a URL no request is made, and any suggestions already on screen stay as they
        // are.
        if (url.isNullOrEmpty()) return

        suggestionsJob?.cancel()
        // The job runs in the lifecycle scope and is also cancelled before each new search.
        suggestionsJob = lifecycleScope.launch {
            val result = try {
                val newToken = Token(query, isNew = true)
                val suggestions = suggestionsProvider.search(url).map { Token(it) }.toMutableList()
                // Drops suggestions that are already among the chosen values.
                suggestions -= values
                // The typed text is offered first as a new token unless it is already chosen or
                // already suggested; an empty query gets no such entry.
                if (query.isNotEmpty() && !values.contains(newToken) && !suggestions.contains(newToken)) {
                    suggestions.add(0, newToken)
                }
                Result.success(suggestions)
            } catch (e: Throwable) {
                // Failures are wrapped as a failed Result, and only the success branch below
                // updates the view.
                Result.failure(e.nonFatalOrThrow())
            }
            result.onSuccessWithLifecycle(lifecycle) { suggestions ->
                view.displaySuggestions(suggestions)
            }
        }
    }

    override fun onSuggestionSelected(suggestion: Token) {
        // Selecting an existing value clears the typed text without notifying the listener.
        val added = values.add(suggestion)
        if (added) {
            editor.replaceToken(listOf(suggestion), EMPTY_TEXT)
            notifyValuesChanged()
        } else {
            editor.replaceToken(emptyList(), EMPTY_TEXT)
        }
    }

    /**
     * The done flag selects whole-text completion; otherwise the text is split into tokens on
     * whitespace.
     */
    override fun onTokenChanged(token: CharSequence, done: Boolean) {
        if (done) {
            onTokenCompleted(token)
        } else {
            onTokenChanged(token)
        }
    }

    /**
     * The listener is notified even if the token was not in the set.
     */
    override fun onTokenDeleted(token: Token) {
        values.remove(token)
        notifyValuesChanged()
    }

    override fun tokenToText(token: Token): CharSequence = token.text

    override fun setValueChangedListener(listener: TokenAdapter.ValuesChangedListener<Token>) {
        this.listener = listener
    }

    fun setAutoCompleteUrl(autoCompleteUrl: CharSequence) {
        this.autoCompleteUrl = autoCompleteUrl
    }

    /**
     * All whitespace is removed, so " foo bar " becomes "foobar"; an empty or duplicate result
     * only clears the typed text.
     */
    private fun onTokenCompleted(token: CharSequence) {
        val sanitizedToken = token.toString().replace(Regex("\\s+"), EMPTY_TEXT)
        val newToken = Token(sanitizedToken)
        if (newToken.text.isNotEmpty()) {
            val added = values.add(newToken)
            if (added) {
                editor.replaceToken(listOf(newToken), EMPTY_TEXT)
                notifyValuesChanged()
                return
            }
        }
        editor.replaceToken(emptyList(), EMPTY_TEXT)
    }

    // Turns whitespace-terminated words into tokens; the unfinished trailing word stays as text.
    private fun onTokenChanged(token: CharSequence) {
        val tokens = mutableListOf<Token>()
        val tokenLenght = token.length
        var startOffset = 0
        while (startOffset < tokenLenght) {
            while (startOffset < tokenLenght && Character.isWhitespace(token[startOffset])) {
                startOffset++
            }
            var endOffset = startOffset
            while (endOffset < tokenLenght && !Character.isWhitespace(token[endOffset])) {
                endOffset++
            }
            // A word becomes a token only when whitespace follows it. For example, with "ab cd",
            // "ab" becomes a token, the scan skips the space to offset 3, and "cd" runs to the
            // end, so the loop stops and "cd" stays as text. With "ab ", the remainder is empty.
            if (startOffset < endOffset && endOffset < tokenLenght) {
                tokens.add(Token(token.subSequence(startOffset, endOffset).toString()))
                startOffset = endOffset
            } else {
                break
            }
        }
        // Words that are already chosen are dropped first, but the editor is still updated, so
        // their text is consumed without adding duplicates.
        if (tokens.removeAll(values) || tokens.size > 0) {
            editor.replaceToken(tokens, token.subSequence(startOffset, tokenLenght))
        }
        if (tokenLenght - startOffset >= 0) {
            val current = token.subSequence(startOffset, tokenLenght).toString()
            // Suggestions follow the unfinished trailing word; an empty remainder searches with
            // the bare URL.
            getSuggestions(current)
        }
        // The listener is notified only when at least one token was actually new.
        val addAll = values.addAll(tokens)
        if (addAll) {
            notifyValuesChanged()
        }
    }

    /**
     * The listener receives the live set, not a copy.
     */
    private fun notifyValuesChanged() {
        if (listener != null) {
            listener?.onValuesChanged(values)
        }
    }

    /**
     * Injection supplies the suggestion provider and the tracker, while each edit view passes its
     * own editor.
     */
    class Factory @Inject constructor(private val suggestionsProvider: LabelSuggestionsProvider, private val analytics: JiraUserEventTracker) {

        fun newInstance(editor: TokenEditView<Token, *, *>): IterableFieldPresenter =
            IterableFieldPresenter(suggestionsProvider, analytics, editor)
    }

    interface IterableFieldEditorMvpView : MvpView {
        fun displaySuggestions(suggestions: List<Token>)
    }

    companion object {
        private const val EMPTY_TEXT = ""
    }
}
