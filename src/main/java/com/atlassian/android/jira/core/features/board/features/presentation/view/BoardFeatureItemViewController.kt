/*
 * Binds a BoardFeatureState to one feature row's views and routes user actions to
 * BoardFeatureCallback. Implementers supply the binding and the callback. bind clears old
 * listeners, fills text, visibility and dimming, then wires either the overlay click (locked) or
 * the switch listener (unlocked), and may post a prerequisite tooltip.
 */
package com.atlassian.android.jira.core.features.board.features.presentation.view

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.forEach
import com.atlassian.android.jira.core.app.databinding.ViewBoardFeatureItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeatureState
import com.atlassian.android.jira.core.features.discovery.presentation.Tooltip

/**
 * Locked rows show other children at half opacity and the switch fainter still, at 0.3; unlocked
 * rows get full opacity.
 */
private const val DISABLED_ITEM_ALPHA = 0.5f
private const val DISABLED_SWITCH_ALPHA = 0.3f
private const val ENABLED_ITEM_ALPHA = 1f

interface BoardFeatureItemViewController {

    val view: ViewBoardFeatureItemBinding
    val callback: BoardFeatureCallback

    fun bind(boardFeatureState: BoardFeatureState) {
        // Listeners are cleared first so that setting isChecked below cannot fire a listener from
        // an earlier bind of these views.
        view.featureSwitchOverlay.setOnClickListener(null)
        view.featureSwitch.setOnCheckedChangeListener(null)
        view.featureImage.setContainerAvatar(boardFeatureState.boardFeature.imageUri)
        view.featureTitle.text = boardFeatureState.boardFeature.localisedName
        view.featureDescription.text = boardFeatureState.boardFeature.localisedDescription

        view.comingSoon.visibility = if (boardFeatureState.isComingSoon) VISIBLE else GONE
        view.featureSwitch.visibility = if (boardFeatureState.isSwitchDisplayed) VISIBLE else INVISIBLE
        view.featureSwitch.isChecked = boardFeatureState.isSwitchOn
        view.featureSwitch.isEnabled = !boardFeatureState.isSwitchLocked

        // Dim every child except the learn more link while the switch is locked
        view.root.forEach {
            when (it) {
                view.featureSwitch -> it.alpha = if (boardFeatureState.isSwitchLocked) DISABLED_SWITCH_ALPHA else ENABLED_ITEM_ALPHA
                view.featureLearnMore -> Unit
                else -> it.alpha = if (boardFeatureState.isSwitchLocked) DISABLED_ITEM_ALPHA else ENABLED_ITEM_ALPHA
            }
        }

        view.featureLearnMore.apply {
            visibility = if (boardFeatureState.hasLearnMoreLink) VISIBLE else GONE
            setOnClickListener {
                callback.onSeeMoreClicked(boardFeatureState)
            }
        }

        view.featureSwitchOverlay.apply {
            // The overlay shows only when locked and takes clicks the disabled switch ignores; the
            // check listener is attached only in the else branch, so a locked row never reports
            // onSwitchChecked.
            visibility = if (boardFeatureState.isSwitchLocked) VISIBLE else GONE
            if (boardFeatureState.isSwitchLocked) {
                setOnClickListener {
                    callback.onSwitchClicked(boardFeatureState)
                }
            } else {
                view.featureSwitch.setOnCheckedChangeListener { _, isChecked ->
                    callback.onSwitchChecked(boardFeatureState, isChecked)
                }
            }
        }

        // The tooltip is created later, from the root's message queue
        if (boardFeatureState.hasRequiredFeatureTooltip) {
            view.root.post {

                // Uses the first ancestor with id rootV if it is a ViewGroup; otherwise the cast
                // gives null and the row's root is used.
                var tooltipParent: ViewGroup? = JiraViewUtils.getParents(view.root).find {
                    it.id == R.id.rootV
                } as? ViewGroup

                if (tooltipParent == null) {
                    tooltipParent = view.root
                }

                // The plural form follows the prerequisite count; for example, prerequisites A and
                // B pick the plural form with the feature name and "A, B".
                val message = view.root.resources.getQuantityString(
                    R.plurals.boards_feature_required,
                    boardFeatureState.namedPrerequisites.size,
                    boardFeatureState.boardFeature.localisedName,
                    boardFeatureState.namedPrerequisites.joinToString()
                )
                // The dismiss lambda reports the state captured at bind time, not any later state.
                Tooltip(
                    parentView = tooltipParent,
                    message = message,
                    position = Tooltip.Position.BOTTOM_LEFT,
                    targetView = view.featureSwitchStart
                ) { callback.onTooltipDismissed(boardFeatureState) }
            }
        }

    }
}
