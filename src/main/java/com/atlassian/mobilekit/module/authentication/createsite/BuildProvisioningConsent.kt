/*
 * Turns a consent form configuration and the user's answer to the marketing opt-in into the
 * consent that a site is provisioned with.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent

interface BuildProvisioningConsent {
    operator fun invoke( formConfiguration: ConsentConfiguration, usersChoiceOnMarketingCommunicationOptIn: Boolean, ): ProvisioningConsent
}
