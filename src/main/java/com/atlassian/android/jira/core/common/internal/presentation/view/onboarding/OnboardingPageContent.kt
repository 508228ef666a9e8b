/*
 * Carries one onboarding page's title, message, image URL and id, and writes them to or rebuilds
 * them from a Parcel. The four strings are written and read in one fixed order.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents onboarding content that is presented to users in the onboarding screen view pager.
 */
data class OnboardingPageContent(
    val title: String,
    val message: String,
    val imageUrl: String,
    val id: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in title, message, imageUrl, id order. createFromParcel reads them back in
     * exactly this order, so any new field must take the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(imageUrl)
        dest.writeString(id)
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable machinery can find CREATOR by name.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<OnboardingPageContent> {
            override fun createFromParcel(source: Parcel): OnboardingPageContent =
                OnboardingPageContent(
                    title = source.readString()!!,
                    message = source.readString()!!,
                    imageUrl = source.readString()!!,
                    id = source.readString()!!
                )

            override fun newArray(size: Int): Array<OnboardingPageContent?> = Array<OnboardingPageContent?>(size) { null }
        }
    }

}
