/*
 * Defines the closed set of auth notification kinds, each a singleton with a fixed typeId;
 * SiteIsReadyNotification also owns the bundle key for the site URL and reads it back.
 */
package com.atlassian.mobilekit.module.authentication.authnotification

import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

sealed class AuthNotificationType : AtlassianNotificationType {

    abstract val typeId: String

    object NotAnAuthNotification : AuthNotificationType() {
        override val typeId: String
            get() = "NotAnAuthNotification"
    }

    object SiteIsReadyNotification : AuthNotificationType() {
        override val typeId: String
            get() = "SiteIsReadyNotification"

        const val SITE_IS_READY_NOTIFICATION_URL_KEY = "SITE_IS_READY_NOTIFICATION_URL_KEY"

        /**
         * Throws NullPointerException if the key is absent or its value is not a String, because
         * the resolver only checks that some non-null value exists.
         */
        fun getSiteIsReadyUrl(bundle: Bundle) =
            bundle.getString(SITE_IS_READY_NOTIFICATION_URL_KEY)!!
    }
}
