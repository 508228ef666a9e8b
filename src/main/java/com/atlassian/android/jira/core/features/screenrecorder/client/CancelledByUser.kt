/*
 * Marks a cancellation the user requested, as a distinct CancellationException type.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import java.util.concurrent.CancellationException

internal class CancelledByUser : CancellationException()
