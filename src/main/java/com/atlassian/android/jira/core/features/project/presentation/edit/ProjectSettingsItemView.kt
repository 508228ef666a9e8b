/*
 * Base row for an editable project setting: a text field plus an actions row whose buttons and
 * message are shown or hidden per line-item state. Focus changes and button taps become one
 * callback, onEvent, which carries the event and the field's current text. Gaining focus sends
 * EDITING, and losing focus sends the pending action. Subclasses call bindState and fill the field
 * from their own item.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewProjectSettingsItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.features.project.presentation.edit.LineItemState.EDIT
import com.atlassian.android.jira.core.features.project.presentation.edit.LineItemState.ERROR
import com.atlassian.android.jira.core.features.project.presentation.edit.LineItemState.LOADING
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.CANCEL
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.EDITING
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.RETRY
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsEvent.SAVE
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

open class ProjectSettingsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    protected val binding = ViewProjectSettingsItemBinding.inflate(layoutInflater, this)

    private val horizontalPadding by dimenFor(R.dimen.key_line)
    private val verticalPadding by dimenFor(R.dimen.key_line_med)
    /**
     * This is the event sent when the field loses focus. It is reset to SAVE when the field gains
     * focus and stays SAVE unless cancel was pressed, so leaving the field any other way counts as a save.
     */
    private var action = ProjectSettingsEvent.SAVE

    /**
     * Receives each event with the text read at that moment; nothing is sent while it is null.
     */
    var onEvent: ((ProjectSettingsEvent, String) -> Unit)? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        setPadding(
            horizontalPadding.toInt(),
            verticalPadding.toInt(),
            horizontalPadding.toInt(),
            verticalPadding.toInt()
        )
        // When the field is focused, losing focus is the only way save and cancel reach onEvent,
        // so the buttons rely on this listener instead of also calling onEvent themselves.
        binding.projectSettingsItemEt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) action = SAVE
            onEvent?.invoke(if (hasFocus) EDITING else action, latestText)
        }
        binding.actionsV.saveBtn.setOnClickListener {
            action = SAVE
            invokeEventOrHideKeyboardAndClearFocus()
        }
        binding.actionsV.cancelBtn.setOnClickListener {
            action = CANCEL
            invokeEventOrHideKeyboardAndClearFocus()
        }
        // Retry skips focus handling and the stored action and always sends RETRY directly.
        binding.actionsV.retryBtn.setOnClickListener {
            onEvent?.invoke(RETRY, latestText)
        }
    }

    private val latestText: String get() = binding.projectSettingsItemEt.text.toString()

    /**
     * EDIT shows the actions row with save; ERROR shows it with the message and retry; VIEW and
     * LOADING hide the row, and LOADING also fades the whole row to 0.2 alpha. The cancel button
     * is not toggled here.
     */
    protected fun bindState(state: LineItemState) {
        binding.actionsV.root.isVisible = state == EDIT || state == ERROR
        binding.actionsV.messageTv.isVisible = state == ERROR
        binding.actionsV.retryBtn.isVisible = state == ERROR
        binding.actionsV.saveBtn.isVisible = state == EDIT
        alpha = if (state == LOADING) 0.2f else 1f
    }

    /**
     * If the field is focused, hiding the keyboard and clearing focus makes the focus listener
     * send the stored action, so the event goes out once. Otherwise nothing would trigger that
     * listener, so the event is sent here directly.
     */
    private fun invokeEventOrHideKeyboardAndClearFocus() {
        when (binding.projectSettingsItemEt.isFocused) {
            true -> {
                hideSoftKeyboard()
                clearFocus()
            }
            else -> onEvent?.invoke(action, latestText)
        }
    }
}
