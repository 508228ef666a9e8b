package com.atlassian.mobilekit.module.authentication.eus

import com.atlassian.mobilekit.module.eus.EUSModuleApi

/** Holds the step-up module once the app hands it over; until then step-up is not available. */
class EUSConfig {
    var eusModuleApi: EUSModuleApi? = null
        private set

    fun setEUSModuleApi(eusModuleApi: EUSModuleApi) {
        this.eusModuleApi = eusModuleApi
    }
}
