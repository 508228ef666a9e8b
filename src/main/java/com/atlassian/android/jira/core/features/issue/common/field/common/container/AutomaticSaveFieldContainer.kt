package com.atlassian.android.jira.core.features.issue.common.field.common.container

import javax.inject.Inject

/**
 * This is a flavour of [ManualSaveFieldContainer] that never offers saving by hand: the save and
 * cancel buttons stay hidden while editing.
 */
open class AutomaticSaveFieldContainer @Inject constructor() : ManualSaveFieldContainer() {
    /**
     * False hides save and cancel while editing and makes save clicks do nothing.
     */
    override fun saveEnabled(): Boolean = false
}
