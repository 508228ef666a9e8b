/*
 * Base for sign-up screens that can open site creation or joinable sites. Subclasses supply the
 * request codes, and both screens are started for result with intents built by CreateSiteView and
 * JoinableSitesView from the account id, the chosen domain and, for joining, the profile.
 */
package com.atlassian.mobilekit.module.authentication.view

import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

abstract class AbsSignUpView : AbsAuthView() {

    /**
     * Each request code should be distinct, so that onActivityResult can tell which screen
     * returned.
     */
    abstract fun getStartSiteCreationStartCode(): Int
    abstract fun getJoinableSitesStartCode(): Int

    fun startSiteCreation(
        accountLocalId: String,
        selectedDomain: DomainEntry,
        showWarning: Boolean
    ) {
        startActivityForResult(
            CreateSiteView.createNewIntent(this, accountLocalId, selectedDomain, showWarning),
            getStartSiteCreationStartCode()
        )
    }

    fun startJoinableSites(
        accountLocalId: String,
        profile: AuthAccountProfile,
        selectedDomain: DomainEntry
    ) {
        startActivityForResult(
            JoinableSitesView.createNewIntent(
                this,
                accountLocalId,
                profile,
                selectedDomain,
                true
            ),
            getJoinableSitesStartCode()
        )
    }
}
