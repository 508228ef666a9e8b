package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

/**
 * Defines a page of an onboarding screen, identified by [id].
 */
internal interface PageContent {
    /**
     * The presenter matches pages by equality through indexOf and a set.
     */
    val id: String
}
