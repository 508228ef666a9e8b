/*
 * Declares a five-minute delay constant that only this file can see.
 */
package com.atlassian.android.jira.core.app

private const val RE_REGISTER_RETRY_DELAY_MINUTES = 5L
