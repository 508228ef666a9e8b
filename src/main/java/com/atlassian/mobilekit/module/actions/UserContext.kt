package com.atlassian.mobilekit.module.actions

import java.util.Locale

/**
 * Represents the context in which users interact with tasks or decisions.
 */
enum class UserContext {
    DOCUMENT,
    EDIT,
    NEW;

    /**
     * Locale.ROOT keeps the output fixed under any default locale, so EDIT always gives "edit".
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }
}
