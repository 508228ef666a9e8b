/*
 * Builds the consent payload sent with a site-provisioning request. Two fixed consents are always
 * marked as given, and a marketing consent is given or not depending on the locale rule and the
 * user's choice. The locale comes from the form configuration, and the application URL points at
 * the running app's Play Store listing.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import android.content.Context
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.Consent
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent

class BuildProvisioningConsentImpl(
    private val context: Context,
) : BuildProvisioningConsent {
    override operator fun invoke(
        formConfiguration: ConsentConfiguration,
        usersChoiceOnMarketingCommunicationOptIn: Boolean,
    ): ProvisioningConsent {
        // Derived from the host app's package name at call time; a package named com.example.app
        // yields ...details?id=com.example.app.
        val playstoreUrl = "https://play.google.com/store/apps/details?id=${context.packageName}"
        return ProvisioningConsent(
            locale = formConfiguration.locale,
            productKey = "atlassian",
            applicationUrl = playstoreUrl,
            consents =
                buildList<Consent> {
                    // The privacy policy and terms of service entries both carry the same EULA
                    // string as their value and are unconditionally sent as accepted.
                    add(
                        Consent(
                            id = "privacyPolicy",
                            value = context.getString(R.string.auth_create_site_eula),
                            isConsentGiven = true,
                        ),
                    )
                    add(
                        Consent(
                            id = "termsOfService",
                            value = context.getString(R.string.auth_create_site_eula),
                            isConsentGiven = true,
                        ),
                    )
                    // Given whenever the locale does not demand an explicit opt-in. Otherwise it
                    // follows the user's choice. For example, requiresOptIn=false gives true even
                    // if the user declined, and requiresOptIn=true with choice=false gives false.
                    add(
                        Consent(
                            id = "generalMarketingOptIn",
                            value = context.getString(R.string.auth_create_site_marketing_consent),
                            isConsentGiven = !formConfiguration.localeRequiresMarketingCommunicationOptIn ||
                                usersChoiceOnMarketingCommunicationOptIn,
                        ),
                    )
                },
        )
    }
}
