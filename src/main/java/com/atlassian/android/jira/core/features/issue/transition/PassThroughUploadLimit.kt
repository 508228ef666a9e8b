/*
 * Returns uploadLimit unchanged; the scope and name arguments are not used.
 */
package com.atlassian.android.jira.core.features.issue.transition

import kotlinx.coroutines.CoroutineScope

internal suspend fun passUploadLimit(scope: CoroutineScope, name: String, uploadLimit: Long) = uploadLimit
