/*
 * Holds a status category's key, colour name and display name, copied field by field from the REST
 * or database model; the key is what the lozenge mapping switches on.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status

import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local.DbStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatusCategory
import java.io.Serializable

data class StatusCategory(
    val key: String,
    val colorName: String?,
    val name: String?
) : Serializable {

    companion object {
        /**
         * Unlike Status.from, both overloads take non-null input; colorName and name may still be
         * null.
         */
        fun from(rest: RestStatusCategory) =
            StatusCategory(
                rest.key,
                rest.colorName,
                rest.name
            )

        fun from(db: DbStatusCategory) =
            StatusCategory(
                db.key,
                db.colorName,
                db.name
            )
    }

}
