package com.atlassian.android.jira.core.features.filter.issues

import android.content.Intent

/**
 * Public interface for getting a filter's tab intent.
 */
interface FilterTabIntentProvider {
    /**
     * filterId is numeric here, while list items use string ids.
     */
    fun getFilterTabIntent(filterId: Long): Intent
}
