/*
 * Describes the four shapes an icon/title/subtitle row can take, as a sealed hierarchy that every
 * variant fills with the same title, icon, selection flag and selection style. Only
 * IconTitleSubtitle and TitleSubtitle carry a description. TitleSubtitle and TitleOnly fix their
 * icon to NoIcon. Each variant defaults its selection style to NoSelectedStateIcon.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

sealed class IconTitleSubtitleConfig {

    abstract val title: CharSequence
    abstract val icon: IconConfig
    abstract val isSelected: Boolean
    abstract val selectedStateConfig: SelectedStateConfig

    data class IconTitleSubtitle(
        override val title: String,
        override val icon: IconConfig,
        override val isSelected: Boolean,
        override val selectedStateConfig: SelectedStateConfig = SelectedStateConfig.NoSelectedStateIcon,
        val description: String
    ) : IconTitleSubtitleConfig()

    data class TitleSubtitle(
        override val title: String,
        override val isSelected: Boolean,
        override val selectedStateConfig: SelectedStateConfig = SelectedStateConfig.NoSelectedStateIcon,
        val description: String
    ) : IconTitleSubtitleConfig() {
        /**
         * Fixed rather than passed in, so this variant can never show an icon.
         */
        override val icon: IconConfig = IconConfig.NoIcon
    }

    /**
     * The icon is typed as IconConfig.Icon, so NoIcon cannot be given here. Only this variant
     * takes a CharSequence title rather than a String.
     */
    data class IconTitle(
        override val title: CharSequence,
        override val icon: IconConfig.Icon,
        override val isSelected: Boolean,
        override val selectedStateConfig: SelectedStateConfig = SelectedStateConfig.NoSelectedStateIcon
    ) : IconTitleSubtitleConfig()

    data class TitleOnly(
        override val title: String,
        override val isSelected: Boolean,
        override val selectedStateConfig: SelectedStateConfig = SelectedStateConfig.NoSelectedStateIcon
    ) : IconTitleSubtitleConfig() {
        override val icon: IconConfig = IconConfig.NoIcon
    }
}
