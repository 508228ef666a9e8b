package com.atlassian.mobilekit.devicecompliance

/**
 * Available environment to perform verification
 */
enum class DeviceComplianceEnvironment {
    /**
     * These names are written into parcels, so renaming one breaks valueOf on read.
     */
    PROD, STG, DEV
}
