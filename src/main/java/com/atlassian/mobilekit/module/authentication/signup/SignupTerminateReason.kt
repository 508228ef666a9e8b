package com.atlassian.mobilekit.module.authentication.signup

import android.os.Parcelable

/**
 * A reason for which a signup flow ended; each flow keeps its own enum of reasons.
 */
interface SignupTerminateReason : Parcelable
