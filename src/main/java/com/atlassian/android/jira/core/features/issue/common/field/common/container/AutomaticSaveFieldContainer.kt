package com.atlassian.android.jira.core.features.issue.common.field.common.container

/**
 * This is a flavour of [ManualSaveFieldContainer] that never offers saving by hand: the save and
 * cancel buttons stay hidden while editing.
 */
open class AutomaticSaveFieldContainer : ManualSaveFieldContainer() {
    /**
     * False hides save and cancel while editing and makes save clicks do nothing.
     */
    override fun saveEnabled(): Boolean = false
}
