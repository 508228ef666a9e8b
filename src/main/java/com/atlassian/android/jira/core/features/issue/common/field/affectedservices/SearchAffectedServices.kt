/*
 * Contract for searching affected services by free-text query, delivering results as an RxJava
 * Single.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices

import rx.Single

interface SearchAffectedServices {
    fun execute(query: String): Single<AffectedServicesResult>
}
