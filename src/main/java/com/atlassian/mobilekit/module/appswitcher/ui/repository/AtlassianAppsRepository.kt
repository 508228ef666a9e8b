package com.atlassian.mobilekit.module.appswitcher.ui.repository

interface AtlassianAppsRepository {
    /**
     * Every listed app except the running one, with whether it is installed.
     */
    suspend fun getAllAtlassianApps(): ArrayList<AtlassianAppModel>

    /**
     * The package name of the running app.
     */
    fun getCurrentProduct(): String
}
