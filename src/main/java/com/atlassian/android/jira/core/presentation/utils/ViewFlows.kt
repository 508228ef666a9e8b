package com.atlassian.android.jira.core.presentation.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * The text's editable after each change, from the moment the flow is collected; the watcher is
 * removed when collection stops.
 */
val TextView.afterTextChangedEditableFlow: Flow<Editable?>
    get() = callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                trySend(s)
            }
        }
        addTextChangedListener(watcher)
        awaitClose { removeTextChangedListener(watcher) }
    }

/**
 * The text after each change, as a string.
 */
val TextView.afterTextChangedFlow: Flow<String>
    get() = afterTextChangedEditableFlow.map { it?.toString().orEmpty() }

/**
 * The list's scroll state after each change (idle, dragging or settling).
 */
val RecyclerView.scrollStateChangedFlow: Flow<Int>
    get() = callbackFlow {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                trySend(newState)
            }
        }
        addOnScrollListener(listener)
        awaitClose { removeOnScrollListener(listener) }
    }
