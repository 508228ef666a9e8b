package com.atlassian.mobilekit.module.mentions

/**
 * Whether mentions are being added to new content or to content being edited.
 */
enum class UserContext {
    NEW,
    EDIT
}
