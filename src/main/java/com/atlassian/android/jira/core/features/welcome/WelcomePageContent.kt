/*
 * One welcome page: resource ids for title, message and image, plus a string id.
 */
package com.atlassian.android.jira.core.features.welcome

import com.atlassian.android.jira.core.common.internal.presentation.view.onboarding.PageContent

data class WelcomePageContent(
    val title: Int,
    val message: Int,
    val image: Int,
    override val id: String
) : PageContent
