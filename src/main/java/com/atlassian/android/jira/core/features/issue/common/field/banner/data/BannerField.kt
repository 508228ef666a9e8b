package com.atlassian.android.jira.core.features.issue.common.field.banner.data

/**
 * A banner shown among an issue's fields. Its texts are either strings or string resource ids
 * ([T]); a missing text is not shown.
 */
data class BannerField<T>(
    val icon: BannerIcon,
    val title: T? = null,
    val description: T? = null,
    val actionText: T? = null,
    val showDismiss: Boolean = false
)

enum class BannerIcon {
    Info,
    None
}

/**
 * What the user did with a banner, sent as the value of the banner field's edit.
 */
enum class BannerFieldAction {
    ActionClicked,
    DismissClicked
}
