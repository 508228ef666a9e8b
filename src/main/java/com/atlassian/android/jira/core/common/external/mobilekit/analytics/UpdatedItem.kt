/*
 * Describes one changed field for analytics as a name plus an optional old and new id and display
 * name, and flattens it into a string map for event attributes.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

data class UpdatedItem(
    val name: String,
    val oldValId: String? = null,
    val oldValName: String? = null,
    val newValId: String? = null,
    val newValName: String? = null
) {
    /**
     * Lets callers pass a Name; its identity string becomes the stored name.
     */
    constructor(
        name: Name,
        oldValId: String? = null,
        oldValName: String? = null,
        newValId: String? = null,
        newValName: String? = null
    )
        : this(name.identity,
                oldValId,
                oldValName,
                newValId,
                newValName)

    /**
     * "name" is always present, and each other key appears only when its value is non-null. For
     * example, UpdatedItem(Name.STATUS, newValId = "3") gives {name=status, newValId=3}. toMap
     * returns a read-only copy of the builder.
     */
    fun asMap(): Map<String, String> {
        return mutableMapOf<String, String>("name" to name).apply {
            oldValId?.let { put("oldValId", it) }
            oldValName?.let { put("oldValName", it) }
            newValId?.let { put("newValId", it) }
            newValName?.let { put("newValName", it) }
        }.toMap()
    }

    enum class Name(val identity: String) {
        RANK("rank"),
        STATUS("status"),
        /**
         * Unlike the other names, SPRINT uses a namespaced field key rather than "sprint".
         */
        SPRINT("com.atlassian.jira.software:sprint"),
        WORKLOG("worklog"),
        ATTACHMENT("attachment"),
        COLUMN_POSITION("columnPosition"),
        COLUMN_ADD("columnAdd"),
        READ("read")
    }
}
