/*
 * Describes one onboarding screen by drawable and string resource ids, as a Parcelable.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * JvmOverloads lets Java callers omit subtitle, which then is -1.
 */
@Parcelize
data class OnBoardingFrame @JvmOverloads constructor(
    @DrawableRes val frameImage: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int = -1,
) : Parcelable
