package com.atlassian.android.jira.core.features.issue.common.data

/**
 * A generic wrapper for various types of issue field data.
 * Represents a single value, and optionally, a list of [IssueFieldChild]
 */
class IssueFieldValue @JvmOverloads constructor(
    id: String? = null,
    name: String? = null,
    description: String? = null,
    iconUrl: String? = null,
    value: String? = null,
    issueFieldChildren: List<IssueFieldChild>? = null,
    subtask: Boolean? = null
) {

    /**
     * isSubtask stays null unless given.
     */
    val id: String?
    val name: String?
    val description: String?
    val iconUrl: String?
    val value: String?
    val isSubtask: Boolean?
    val issueFieldChildren: List<IssueFieldChild>?

    /**
     * If a name already exists, it should be used. Otherwise, use the value.
     * If neither name nor value exists, return null.
     *
     * @return text to be displayed. if there is no displayable text, return null.
     */
    val userDisplayableText: String?
        get() = if (name != null) {
            // Name is used even when empty; value is used only when name is null.
            name
        } else value

    /**
     * issueFieldChildren is excluded from equality, so values differing only in their children
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IssueFieldValue

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (iconUrl != other.iconUrl) return false
        if (value != other.value) return false
        if (isSubtask != other.isSubtask) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, keeping equal objects at equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (isSubtask?.hashCode() ?: 0)
        return result
    }

    /**
     * Missing fields print as the text null inside quotes, and children are not printed.
     */
    override fun toString(): String {
        return ("IssueFieldValue{"
            + "id='" + id + '\''.toString()
            + ", name='" + name + '\''.toString()
            + ", description='" + description + '\''.toString()
            + ", iconUrl='" + iconUrl + '\''.toString()
            + ", value='" + value + '\''.toString()
            + ", subtask='" + isSubtask + '\''.toString()
            + '}'.toString())
    }

    init {
        this.id = id
        this.name = name
        this.description = description
        this.iconUrl = iconUrl
        this.value = value
        isSubtask = subtask
        this.issueFieldChildren = issueFieldChildren
    }
}
