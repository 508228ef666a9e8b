/*
 * Holds an issue status with its category and builds it from either the REST model or the local
 * database model. Both paths convert the category through StatusCategory.from, and colorName reads
 * through to that category.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status

import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local.DbStatus
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import java.io.Serializable

data class Status(val id: String,
                  val name: String = "",
                  val description: String = "",
                  val category: StatusCategory,
                  val iconUrl: String? = null) : Serializable {
    companion object {
        fun from(rest: RestStatus?): Status? {
            return rest?.let {
                val description = it.description
                val iconUrl = it.iconUrl
                // Returns null for a null input; the numeric id becomes a string, a missing
                // description becomes empty text, and the icon URI becomes its string form or
                // stays null.
                Status(id = it.id.toString(),
                    category = StatusCategory.from(it.statusCategory),
                    name = it.name,
                    description = description ?: "",
                    iconUrl = iconUrl?.toString())
            }
        }

        /**
         * Passes the stored fields by position, so their order must match the constructor's.
         */
        fun from(db: DbStatus?) =
            db?.run { Status(id, name, description, StatusCategory.from(category), iconUrl) }
    }

    val colorName: String?
        get() = category.colorName

}
