/*
 * Contract between SelectSitesPresenter and its screen. The screen supplies its launch extras and
 * shows what the presenter tells it to.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import androidx.annotation.StringRes
import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

/** The site selection screen, as [SelectSitesPresenter] drives it. */
interface SelectSitesMvpView : Presenter.MvpView {

    fun getAccountIdFromExtras(): String?

    fun getNavigationIconFromExtras(): Int

    /**
     * True makes the presenter's first attach fetch the sites from the server. False shows the
     * sites already stored on the account.
     */
    fun updateSitesFromServer(): Boolean

    fun setAccountData(profile: AuthAccountProfile?)

    fun hideAccountData()

    fun setSites(sites: Map<CloudId, List<AuthWorkspace>>)

    fun showNavigationIconClose()

    fun showLoading()

    fun hideLoading()

    fun showPlaceholder(productName: String)

    fun hidePlaceholder()

    fun showError(@StringRes errorMessage: Int)

    fun showErrorDialog(@StringRes errorMessage: Int)

    /**
     * The presenter passes a site list only with Activity.RESULT_OK, and null with every other
     * result code.
     */
    fun closeScreen(site: List<AuthWorkspace>?, result: Int)
}
