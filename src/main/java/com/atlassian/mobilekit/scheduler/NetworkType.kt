package com.atlassian.mobilekit.scheduler

/**
 * Network type required by [JobConstraints] for a job to run.
 */
enum class NetworkType {
    /**
     * No specific request for the network are required
     */
    NOT_REQUIRED,

    /**
     * Any type of network access required
     */
    CONNECTED,

    /**
     * A network connection that isn't metered, such as Wi-Fi.
     */
    UNMETERED,

    /**
     * A network connection that isn't metered and doesn't have roaming
     */
    NOT_ROAMING,

    /**
     * A network connection requiring metering
     */
    METERED
}
