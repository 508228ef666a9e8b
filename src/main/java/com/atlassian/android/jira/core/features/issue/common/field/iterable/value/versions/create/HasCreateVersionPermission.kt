/*
 * Contract for checking, per project, whether version creation is allowed. The answer is delivered
 * asynchronously.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import rx.Single

interface HasCreateVersionPermission {
    fun execute(project: BasicProject): Single<Boolean>
}
