/*
 * Callback that flips the showCards state on each call, so repeated calls alternate between true
 * and false.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState

private class ToggleShowCards(
    private val showCards: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showCards.value = !showCards.value
    }
}
