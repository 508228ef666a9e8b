/*
 * A suspending use case that takes no arguments and returns nothing.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

interface RefreshSites {
    suspend operator fun invoke()
}
