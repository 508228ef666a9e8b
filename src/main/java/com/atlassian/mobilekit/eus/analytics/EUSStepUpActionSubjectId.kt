package com.atlassian.mobilekit.eus.analytics

import android.os.Parcelable

/**
 *  Represents the different subject IDs used in an event. Example: When an event originates from a button action,
 * the subjectId can indicate the specific button.
 */
sealed class EUSStepUpActionSubjectId(val subjectId: String): Parcelable
