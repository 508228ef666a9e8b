/*
 * Builds the Intent that opens a given filter id in the main activity's filter tab. The call is
 * delegated to MainActivity using the injected context qualified with DefaultAppTheme.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.features.filter.issues.FilterTabIntentProvider
import com.atlassian.android.jira.core.features.main.MainActivity
import javax.inject.Inject

class FilterTabIntentProviderImpl @Inject constructor(
    @DefaultAppTheme private val context: Context
) : FilterTabIntentProvider {

    override fun getFilterTabIntent(filterId: Long): Intent =
        MainActivity.getFilterTabIntent(
            context,
            filterId
        )
}
