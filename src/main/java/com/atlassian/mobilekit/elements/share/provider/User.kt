/*
 * Holds a user returned by the share user provider. Equality, hashing and text form cover all four
 * fields, so two users are equal only when id, name, avatar and subtype all match, nulls included.
 */
package com.atlassian.mobilekit.elements.share.provider

public class User(public val id: String, public val displayName: String, public val avatarUrl: String?, public val subType: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (subType != other.subType) return false
        return true
    }

    /**
     * Each null field contributes 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "User(id=$id, displayName=$displayName, avatarUrl=$avatarUrl, subType=$subType)"
}
