/*
 * Callback that writes each reported Boolean into a Compose state, so anything reading that state
 * sees the latest value.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState

private class CanShowCardsChanged(
    private val canShowCards: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Stores the reported value itself.
        canShowCards.value = p1
    }
}
