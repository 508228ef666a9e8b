/*
 * Collects a title, a message and button settings through chained setters that each return the
 * builder. build then inflates the container layout and adds a title view and a message view only
 * for the ones that were set. The two buttons come from the container itself: a button whose text
 * was never set is hidden, and otherwise it shows the text and runs its action on click. Nothing
 * is inflated before build, and each build call inflates a fresh view from the stored settings.
 */
package com.atlassian.mobilekit.idcore.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.atlassian.mobilekit.idcore.R

/**
 * Builds the content of the sign-in dialogs: a title, a message and up to two buttons.
 */
internal class AuthDialogViewBuilder(
    private val inflater: LayoutInflater,
    private val container: ViewGroup?,
    private val context: Context?
) {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var positiveClick: (() -> Unit)? = null
    private var negativeText: CharSequence? = null
    private var negativeClick: (() -> Unit)? = null

    fun title(title: CharSequence) = apply { this.title = title }

    fun message(message: CharSequence) = apply { this.message = message }

    fun positiveButton(text: CharSequence, onClick: () -> Unit) = apply {
        positiveText = text
        positiveClick = onClick
    }

    fun negativeButton(text: CharSequence, onClick: () -> Unit) = apply {
        negativeText = text
        negativeClick = onClick
    }

    fun build(): View {
        val view = inflater.inflate(R.layout.idcore_dialog_container, container, false)
        val content = view.requireViewById<ViewGroup>(R.id.dialog_container)
        title?.let {
            // Inflating with attachToRoot true adds the title layout to content, so its TextView
            // is then looked up inside content.
            inflater.inflate(R.layout.idcore_dialog_title, content, true)
            content.requireViewById<TextView>(R.id.title).text = it
        }
        message?.let {
            inflater.inflate(R.layout.idcore_dialog_content, content, true)
            content.requireViewById<TextView>(R.id.message).text = it
        }
        bindButton(view.requireViewById(R.id.positive_btn), positiveText, positiveClick)
        bindButton(view.requireViewById(R.id.negative_btn), negativeText, negativeClick)
        return view
    }

    private fun bindButton(button: Button, text: CharSequence?, onClick: (() -> Unit)?) {
        if (text == null) {
            button.visibility = View.GONE
        } else {
            button.text = text
            button.setOnClickListener { onClick?.invoke() }
        }
    }
}
