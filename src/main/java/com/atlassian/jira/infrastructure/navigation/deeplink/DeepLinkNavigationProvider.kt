package com.atlassian.jira.infrastructure.navigation.deeplink

import android.content.Context
import android.content.Intent

import java.io.Serializable

/**
 * Opens a tab of the app's main screen from a deep link.
 */
interface DeepLinkNavigationProvider {

    /**
     * A tab of the main screen, carried in the intent that opens it.
     */
    interface TabDestination : Serializable

    fun getTabIntent(src: Context, destination: TabDestination): Intent
}
