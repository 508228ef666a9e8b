/*
 * Defines two fixed lists of onboarding assets built from resource ids. The first feeds the paged
 * welcome screen, and its ids identify pages when diffing and become the analytics attribute keys.
 * The second pairs drawables with messages as value-proposition frames and reuses three of the
 * same images and messages.
 */
@file:JvmName("WelcomePageContentKt")

package com.atlassian.android.jira.core.features.welcome

import com.atlassian.android.jira.core.R
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame

/**
 * Order here is the page order: the presenter starts at index 0, and auto-scroll wraps from the
 * last page back to the first.
 */
val WELCOME_SCREEN_CONTENT = listOf(
    WelcomePageContent(
        title = R.string.welcome_page_issues_title,
        message = R.string.welcome_page_issue_message,
        image = R.drawable.jira_welcome_page_issues,
        id = "welcome.pageselected.issues"
    ),
    WelcomePageContent(
        title = R.string.welcome_page_boards_and_backlog_title,
        message = R.string.welcome_page_boards_and_backlog_message,
        image = R.drawable.jira_welcome_page_boards_and_backlog,
        id = "welcome.pageselected.boards_and_backlog"
    ),
    WelcomePageContent(
        title = R.string.welcome_page_stay_in_the_loop_title,
        message = R.string.welcome_page_stay_in_the_loop_message,
        image = R.drawable.jira_welcome_page_stay_in_the_loop,
        id = "welcome.pageselected.stay_in_the_loop"
    )
)

/**
 * Six frames, each given as a drawable and then a string resource.
 */
val VALUE_PROP_ASSETS = listOf(
    OnBoardingFrame(
        R.drawable.jira_login_carousel_opening_illustration,
        R.string.value_proposition_opening_message
    ),
    OnBoardingFrame(
        R.drawable.jira_welcome_page_issues,
        R.string.welcome_page_issue_message
    ),
    OnBoardingFrame(
        R.drawable.jira_welcome_page_boards_and_backlog,
        R.string.welcome_page_boards_and_backlog_message
    ),
    OnBoardingFrame(
        R.drawable.jira_welcome_page_stay_in_the_loop,
        R.string.welcome_page_stay_in_the_loop_message
    ),
    OnBoardingFrame(
        R.drawable.jira_welcome_page_queues,
        R.string.welcome_page_queues_message
    ),
    OnBoardingFrame(
        R.drawable.jira_welcome_page_sla,
        R.string.welcome_page_sla_message
    )
)
