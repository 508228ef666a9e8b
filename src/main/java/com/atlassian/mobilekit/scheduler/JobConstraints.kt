package com.atlassian.mobilekit.scheduler

/**
 * This class defines conditions which should be met before job can be performed
 *
 * @param requiresCharging whether or not the device must be charging for the work to run
 * @param requiresDeviceIdle whether or not the device must be idle for the work to run
 * @param networkType the network type required for a work to run
 */
data class JobConstraints(val requiresCharging: Boolean = false,
                        val requiresDeviceIdle: Boolean = false,
                        val networkType: NetworkType = NetworkType.NOT_REQUIRED)
