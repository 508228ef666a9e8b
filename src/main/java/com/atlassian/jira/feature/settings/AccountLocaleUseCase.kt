package com.atlassian.jira.feature.settings

/**
 * The language of a signed-in account.
 */
interface AccountLocaleUseCase
