/*
 * Shows an invite control whose label, spinner and enabled state follow the Invitation value
 * passed to bind. Each bind call sets hasResult, toggles the progress view and sets the label
 * text. When hasResult actually changes, the drawable state is rebuilt so the background drawable
 * can react to the custom has-result state.
 */
package com.atlassian.mobilekit.module.invite.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.module.invite.R
import com.atlassian.mobilekit.module.invite.databinding.ViewInviteButtonBinding
import kotlin.properties.Delegates

internal class InviteButton : ConstraintLayout {

    /**
     * Observed so that only a real change triggers refreshDrawableState, which in turn calls
     * onCreateDrawableState again.
     */
    private var hasResult: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            refreshDrawableState()
        }
    }
    /**
     * Inflates the layout with this view as parent, so its children exist before any constructor
     * body runs.
     */
    internal val binding = ViewInviteButtonBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.drawable.invite_button_bg)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so the has-result state can be merged into the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasResult) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_has_result))
        }
        return drawableState
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    internal fun bind(invitation: Invitation?) {
        when (invitation) {
            Invitation.Invited -> {
                hasResult = true
                setLoading(false)
                binding.buttonText.setText(R.string.invite_invite_button_text_invited)
                isEnabled = false
            }
            Invitation.PendingApproval -> {
                hasResult = true
                setLoading(false)
                binding.buttonText.setText(R.string.invite_invite_button_text_pending_approval)
                isEnabled = false
            }
            Invitation.InProgress -> {
                hasResult = false
                setLoading(true)
                // Clears the label while the spinner is shown, leaving only the progress indicator
                // visible.
                binding.buttonText.text = ""
                isEnabled = false
            }
            // No invitation yet: the only case that leaves the button enabled for tapping.
            null -> {
                hasResult = false
                setLoading(false)
                binding.buttonText.setText(R.string.invite_invite_button_text_invite)
                isEnabled = true
            }
        }
    }
}
