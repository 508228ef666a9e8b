/*
 * Stores one boolean under a fixed key in the authenticated preferences. Reads give false until
 * setShownState writes true, and nothing here clears it again.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.jira.feature.issue.filter.AdvancedSearchTooltipUseCase
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.mobilekit.module.datakit.Key
import javax.inject.Inject

/**
 * javaObjectType gives the boxed java.lang.Boolean class rather than the primitive boolean class.
 */
private val advancedSearchTooltipShownKey: Key<Boolean> =
    Key("advanced_search_tooltip_shown", Boolean::class.javaObjectType)

/**
 * Remembers, per account, that the tooltip pointing at the advanced search was shown.
 */
class DefaultAdvancedSearchTooltipUseCase @Inject constructor(
    private val authenticatedSharedPrefs: AuthenticatedSharedPrefs
) : AdvancedSearchTooltipUseCase {

    override val shownState: Boolean
        get() = authenticatedSharedPrefs.get(advancedSearchTooltipShownKey) ?: false

    override fun setShownState() {
        authenticatedSharedPrefs.put(advancedSearchTooltipShownKey, true)
    }
}
