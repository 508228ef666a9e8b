package com.atlassian.mobilekit.module.authentication.fragment

/**
 * The screen that hosts [CreateSiteFragment]: it hears what the user does on the create-site form
 * and on the no-site warning.
 */
interface CreateSiteParentView {

    fun onNewSiteNameAvailableForValidation(cloudName: String)

    fun onCreateSiteButtonClicked()

    fun onCreateSiteCanceled()

    fun onEulaViewed()

    fun onMarketingConsentChanged(isChecked: Boolean)

    fun onMarketingConsentViewed(isChecked: Boolean)

    fun onWarningDismissed(action: WarningDismissAction)

    /** How the no-site warning was left: its cancel button or its create-site button. */
    enum class WarningDismissAction {
        CANCELLED,
        CREATE_SITE
    }
}
