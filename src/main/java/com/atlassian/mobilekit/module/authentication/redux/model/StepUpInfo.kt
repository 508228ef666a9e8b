package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Step-up a workspace asks for: [acr] is the authentication context class the step-up must reach.
 */
@Parcelize
public data class StepUpInfo(val acr: String?) : Parcelable
