package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter

/** The site switcher sheet as its presenter drives it. */
interface SiteSwitcherView : Presenter.MvpView {

    fun setSiteDisplayData(list: List<AuthSiteViewModel>)

    fun noSitesAvailable()

    /** Keeps the site chosen while a step-up for it runs. */
    fun saveSelection(selectedItem: AuthSiteViewModel)

    fun onSiteSelectionHandled(selectedItem: AuthSiteViewModel)

    fun onSiteSelectionCanceled()
}
