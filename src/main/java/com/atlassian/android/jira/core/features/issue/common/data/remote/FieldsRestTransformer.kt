/*
 * Converts REST field-detail responses into app-level FieldDetails, one field at a time. The
 * conversions are member extensions, so callers bring them into scope with with(transformer) or
 * call them inside the class.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.jira.feature.issue.FieldDetails
import com.atlassian.jira.feature.issue.FieldDetailsSchema
import com.atlassian.jira.feature.issue.remotedatasource.data.RestFieldDetails
import com.atlassian.jira.feature.issue.remotedatasource.data.RestFieldDetailsSchema
import javax.inject.Inject

class FieldsRestTransformer @Inject constructor() {

    /**
     * A missing schema stays null instead of failing the conversion.
     */
    fun RestFieldDetails.toAppModel(): FieldDetails =
        FieldDetails(
            id = id,
            schema = schema?.toAppModel()
        )

    fun List<RestFieldDetails>.toAppModel(): List<FieldDetails> =
        map { it.toAppModel() }

    fun RestFieldDetailsSchema.toAppModel(): FieldDetailsSchema =
        FieldDetailsSchema(
            type = type
        )
}
