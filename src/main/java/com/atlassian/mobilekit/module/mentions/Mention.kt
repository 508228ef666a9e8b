/*
 * Models a user who can be mentioned: the immutable identity fields come from the constructor, and
 * access level, user type and attributes are set afterwards. The copy constructor carries over all
 * seven values. The display value uses a non-blank nickname and otherwise falls back to the name.
 */
package com.atlassian.mobilekit.module.mentions

import androidx.annotation.Keep

@Keep
open class Mention(
    val avatarUrl: String?,
    val id: String,
    val nickname: String?,
    val name: String
) {
    @Keep
    enum class AccessLevel {
        NONE,
        SITE,
        APPLICATION,
        CONTAINER,
        OBJECT;

        companion object {
            /** The level with the given name, or null for an empty or unknown one. */
            fun valueOfOrNull(value: String?): AccessLevel? = values().firstOrNull { it.name == value }
        }
    }

    @Keep
    enum class UserType {
        DEFAULT,
        CUSTOMER,
        APP,
        SYSTEM
    }

    @Keep
    data class Attributes(
        val isConfluenceExternalCollaborator: Boolean? = null
    )

    var accessLevel: AccessLevel? = null
    var userType: UserType? = null
    var attributes: Attributes? = null

    /**
     * Also copies the three mutable properties, which the primary constructor cannot take.
     */
    constructor(mention: Mention) : this(mention.avatarUrl, mention.id, mention.nickname, mention.name) {
        accessLevel = mention.accessLevel
        userType = mention.userType
        attributes = mention.attributes
    }

    fun getDisplayValue(): String? {
        // Example: a nickname of " " is blank, so name is returned; a null nickname also falls
        // back to name.
        return if (isNicknameAvailable()) nickname else name
    }

    fun isNicknameAvailable(): Boolean {
        return nickname?.isNotBlank() ?: false
    }

    override fun toString(): String {
        return "Mention{'" + getDisplayValue() + '\''.toString() + '}'.toString()
    }

    fun hasAccessToContainer(): Boolean {
        // A null level counts as having access, so only NONE, SITE, APPLICATION and OBJECT return
        // false.
        return accessLevel == null || accessLevel == Mention.AccessLevel.CONTAINER
    }

    companion object {
        @JvmStatic
        fun hasAccessToContainer(accessLevel: AccessLevel?): Boolean {
            return accessLevel == null || accessLevel == Mention.AccessLevel.CONTAINER
        }
    }
}
