package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcelable

/**
 * Where a compliance verification stands; kept in the repo's data and shown by the verification
 * screen.
 */
abstract class DeviceComplianceVerificationStatus : Parcelable
