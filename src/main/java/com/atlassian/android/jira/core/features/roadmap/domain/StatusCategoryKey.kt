/*
 * Runtime-retained annotation whose companion holds the three status category key strings as
 * constants.
 */
package com.atlassian.android.jira.core.features.roadmap.domain

@Retention(AnnotationRetention.RUNTIME)
annotation class StatusCategoryKey {
    companion object {
        const val TO_DO = "new"
        const val IN_PROGRESS = "indeterminate"
        const val DONE = "done"
    }
}
