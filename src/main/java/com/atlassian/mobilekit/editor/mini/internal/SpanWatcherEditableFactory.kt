/*
 * Editable factory that logs each creation and attaches the editor's span watcher to every new
 * Editable it returns.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class SpanWatcherEditableFactory(private val spanWatcher: EditorLightView.EditorLightSpanWatcher) : Editable.Factory() {

    override fun newEditable(source: CharSequence): Editable {
        Sawyer.safe.d("EditorLight", "new Editable")
        return super.newEditable(source).apply {
            // The watcher covers the whole initial text, from 0 to source.length; for an empty
            // source that is a zero-length span.
            setSpan(spanWatcher, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE or Spanned.SPAN_MARK_MARK)
        }
    }
}
