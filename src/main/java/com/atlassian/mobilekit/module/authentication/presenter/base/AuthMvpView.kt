package com.atlassian.mobilekit.module.authentication.presenter.base


import com.atlassian.mobilekit.module.authentication.error.ValidationError

/**
 * Authentication MVP view
 */
interface AuthMvpView : Presenter.MvpView {

    /**
     * Show an error for a field.
     * @param message client friendly text about the error
     * @param errorType ValidationError.Type refer to the field we need to show the error
     */
    fun showError(message: String, errorType: ValidationError.Type)

    /**
     * toggle progress status
     *
     * @param id Integer the identifier of the block we need to show the loading indicator, e.g. textview, edittext...
     * @param isLoading Boolean true will show the loading indicator, otherwise we hide it
     */
    fun toggleLoading(id: Int, isLoading: Boolean)

    /**
     * Toggle Waiting state, which is a loading with fullscreen progress bar
     */
    fun showWaitingState()

    /**
     * Hide the fullscreen progress bar
     */
    fun hideWaitingState()

    /**
     * Local account id, a uuid like
     * [com.atlassian.mobilekit.module.authentication.account.AtlassianAccount.accountId] but on the android system level.
     */
    fun getLocalAccountId(): String
}
