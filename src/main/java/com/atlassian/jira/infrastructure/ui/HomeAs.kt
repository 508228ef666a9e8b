package com.atlassian.jira.infrastructure.ui

import android.os.Parcelable

import androidx.appcompat.widget.Toolbar

import kotlinx.parcelize.Parcelize

/**
 * What a screen's home button shows: it sets the navigation icon of the screen's toolbar.
 */
interface HomeAs : Parcelable {

    fun applyTo(toolbar: Toolbar)

    /**
     * Up, back to the screen before.
     */
    @Parcelize
    object Up : HomeAs {
        override fun applyTo(toolbar: Toolbar) {
            toolbar.setNavigationIcon(R.drawable.jira_ic_up)
        }
    }

    /**
     * Close, leaving the screen.
     */
    @Parcelize
    object Close : HomeAs {
        override fun applyTo(toolbar: Toolbar) {
            toolbar.setNavigationIcon(R.drawable.jira_ic_close)
        }
    }
}
