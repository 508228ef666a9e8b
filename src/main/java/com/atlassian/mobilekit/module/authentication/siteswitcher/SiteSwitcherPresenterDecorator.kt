package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

/**
 * Passes each selection of [presenter] through [decorators], in turn, before the screen sees it.
 * A selection that a decorator drops is not shown, and the switcher stays open.
 */
class SiteSwitcherPresenterDecorator(
    private val presenter: SiteSwitcherPresenter,
    private val decorators: Set<OnSiteSelectedDecorator>,
) : SiteSwitcherPresenter {

    @Composable
    override fun invoke(localAccountId: LocalAccountId, selectedSite: CloudId): SiteSwitcherModel {
        val model = presenter(localAccountId, selectedSite)
        val event = model.state.selectionEvent
        val decoratedEvent by produceState<SiteSelectionEvent?>(null, event) {
            value = event?.let { selectionEvent ->
                var selection = selectionEvent.selection
                for (decorator in decorators) {
                    selection = decorator.onSiteSelected(selection) ?: return@let null
                }
                selectionEvent.copy(selection = selection)
            }
        }
        return model.copy(state = model.state.copy(selectionEvent = decoratedEvent))
    }
}
