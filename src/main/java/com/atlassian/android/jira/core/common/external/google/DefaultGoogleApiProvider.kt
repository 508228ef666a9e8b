package com.atlassian.android.jira.core.common.external.google

import android.app.Application
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Asks Google Play services whether they are available on this device, on each read.
 */
class DefaultGoogleApiProvider(private val application: Application) : GoogleApiProvider {

    override val googleApiAvailability: Int
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
}
