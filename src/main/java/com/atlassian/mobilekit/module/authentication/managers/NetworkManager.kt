package com.atlassian.mobilekit.module.authentication.managers

import rx.Observable

/**
 * The device's network as sign-in sees it.
 */
interface NetworkManager {
    fun isNetworkAvailable(): Boolean

    fun getNetworkRestrictions(): NetworkRestrictions

    fun isInAtlassianNetwork(): Boolean

    fun checkForAtlassianNetwork(): Observable<Boolean>

    /** Emits true once the device is connected, then completes. */
    fun waitForConnectivity(): Observable<Boolean>

    /** Called when connectivity changes, so waiting subscribers learn of it. */
    fun onConnectionChanged()
}
