/*
 * Sealed, parcelable base for step-up flow states; subclasses must share its package and module.
 */
package com.atlassian.mobilekit.eus.repo

import android.os.Parcelable

sealed class StepUpFlowStatus : Parcelable
