/*
 * Turns a list of CanCloseReason items into an ordered list of display models for one of three
 * delete-account flows, then hands that list to a Delegate. setContent chooses the builder by flow
 * type. Each builder adds a header, one message model per reason in input order, and trailing link
 * or footer items. The click callbacks on those items route back to the Delegate. Apart from the
 * delegate, the controller keeps no state, so each call builds a complete new list.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context

import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountErrorHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountFooterModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountMessageModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSubHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSupportLinkModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountWarningHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

internal class DeleteAccountController(private val delegate: Delegate) {

    /**
     * accountProfile is read only in the WARNING flow; the ERROR and ERROR_FORBIDDEN builders
     * ignore it.
     */
    internal fun setContent(
        context: Context,
        deleteAccountFlowType: DeleteAccountFlowType,
        responseList: List<CanCloseReason>,
        accountProfile: AuthAccountProfile? = null,
    ) {
        val items = mutableListOf<DeleteAccountBaseModel<*>>()
        // The when covers every DeleteAccountFlowType constant, so adding a new constant will not
        // compile until it gets a branch here.
        val deleteAccountContentItems = when (deleteAccountFlowType) {
            DeleteAccountFlowType.ERROR -> getErrorModels(context, responseList)
            DeleteAccountFlowType.WARNING -> getWarningModels(responseList, accountProfile)
            DeleteAccountFlowType.ERROR_FORBIDDEN -> getForbiddenModels(context, responseList)
        }
        items.addAll(deleteAccountContentItems)
        delegate.onModelsChanged(items)
    }

    /**
     * ERROR flow builds an error header, one message per reason with its optional link, a support
     * link and a got-it footer; for example, two reasons give five models.
     */
    private fun getErrorModels(
        context: Context,
        responseList: List<CanCloseReason>
    ): List<DeleteAccountBaseModel<*>> {

        val deleteAccountContentItems = mutableListOf<DeleteAccountBaseModel<*>>()

        deleteAccountContentItems.add(DeleteAccountErrorHeaderModel())

        for (reason in responseList) {
            deleteAccountContentItems.add(
                DeleteAccountMessageModel(
                    text = reason.message,
                    linkWebUrl = reason.link
                )
            )
        }

        val supportLinkText = context.getString(
            R.string.auth_delete_error_screen_learn_more_text
        )
        // This highlight text is passed only in the ERROR flow; the forbidden support link omits
        // it.
        val htmlString = context.getString(R.string.auth_delete_error_screen_link_highlight_text)
        deleteAccountContentItems.add(
            DeleteAccountSupportLinkModel(
                title = supportLinkText,
                linkUrl = ERROR_SUPPORT_LINK,
                htmlString = htmlString
            ) {
                // The click is reported as EXCEPTION_LINK so the delegate can tell it apart from
                // the forbidden flow's link.
                delegate.onLinkClicked(DeleteAccountLinkType.EXCEPTION_LINK)
            }
        )

        deleteAccountContentItems.add(
            DeleteAccountFooterModel(
                titleRes = R.string.auth_delete_account_screen_got_it_button_text,
                clickHandler = delegate::errorGotItButtonClicked
            )
        )
        return deleteAccountContentItems
    }

    /**
     * WARNING flow adds the profile header only when a profile is given; with a null profile and
     * one reason the list is sub-header, message and footer, which is three models.
     */
    private fun getWarningModels(
        responseList: List<CanCloseReason>,
        accountProfile: AuthAccountProfile?
    ): List<DeleteAccountBaseModel<*>> {

        val deleteAccountContentItems = mutableListOf<DeleteAccountBaseModel<*>>()

        if (accountProfile != null) {
            deleteAccountContentItems.add(
                DeleteAccountWarningHeaderModel(
                    email = accountProfile.email,
                    name = accountProfile.name,
                    pictureUrl = accountProfile.pictureUrl,
                )
            )
        }

        deleteAccountContentItems.add(
            DeleteAccountSubHeaderModel(
                title = R.string.auth_delete_account_warning_screen_sub_header_title
            )
        )

        for (reason in responseList) {
            deleteAccountContentItems.add(
                DeleteAccountMessageModel(
                    text = reason.message,
                    linkWebUrl = reason.link
                )
            )
        }

        // The WARNING footer is the only item wired to warningContinueButtonClicked; the other two
        // flows use errorGotItButtonClicked.
        deleteAccountContentItems.add(
            DeleteAccountFooterModel(
                titleRes = R.string.auth_delete_account_warning_screen_button_text,
                clickHandler = delegate::warningContinueButtonClicked
            )
        )
        return deleteAccountContentItems
    }

    /**
     * ERROR_FORBIDDEN flow matches the ERROR layout, except that messages are built with
     * isOneByOneMessage false and never carry reason.link.
     */
    private fun getForbiddenModels(
        context: Context,
        responseList: List<CanCloseReason>
    ): List<DeleteAccountBaseModel<*>> {

        val deleteAccountContentItems = mutableListOf<DeleteAccountBaseModel<*>>()

        deleteAccountContentItems.add(DeleteAccountErrorHeaderModel())

        for (reason in responseList) {
            deleteAccountContentItems.add(
                DeleteAccountMessageModel(
                    isOneByOneMessage = false,
                    text = reason.message
                )
            )
        }

        val supportLinkText = context.getString(
            R.string.auth_delete_account_learn_more_text
        )
        deleteAccountContentItems.add(
            DeleteAccountSupportLinkModel(
                title = supportLinkText,
                linkUrl = FORBIDDEN_SUPPORT_LINK
            ) {
                // Reported as FORBIDDEN_LINK, which distinguishes this link from the ERROR flow's
                // EXCEPTION_LINK.
                delegate.onLinkClicked(DeleteAccountLinkType.FORBIDDEN_LINK)
            }
        )

        deleteAccountContentItems.add(
            DeleteAccountFooterModel(
                titleRes = R.string.auth_delete_account_screen_got_it_button_text,
                clickHandler = delegate::errorGotItButtonClicked
            )
        )
        return deleteAccountContentItems
    }

    /**
     * The host implements this to receive built model lists and the footer and link click events.
     */
    interface Delegate {
        fun warningContinueButtonClicked()
        fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>)
        fun onLinkClicked(deleteAccountLinkType: DeleteAccountLinkType)
        fun errorGotItButtonClicked()
    }

    companion object {
        /**
         * These pages are the linkUrl values of the support link items in the ERROR and
         * ERROR_FORBIDDEN flows.
         */
        const val ERROR_SUPPORT_LINK =
            "https://confluence.atlassian.com/cloudkb/exception-handling-for-atlassian-account-deletions-1026046117.html"
        const val FORBIDDEN_SUPPORT_LINK =
            "https://support.atlassian.com/atlassian-account/docs/delete-your-atlassian-account/"
    }
}
