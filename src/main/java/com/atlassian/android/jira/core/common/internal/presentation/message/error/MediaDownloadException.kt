/*
 * Runtime exception with no message or cause, identified only by its type.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error

class MediaDownloadException : RuntimeException()
