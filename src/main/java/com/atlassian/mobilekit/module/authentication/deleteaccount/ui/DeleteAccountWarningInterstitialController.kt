/*
 * Builds the ordered rows of the delete-account warning interstitial and delivers them to the
 * Delegate in one onModelsChanged call. The rows are an account header when a profile is given, a
 * sub-header, then either a sites message or a generic lose-access text, three fixed data
 * messages, a learn-more link and a destructive footer button. The link and button rows carry
 * lambdas that call back into the delegate, so their clicks reach the hosting fragment. Each
 * setContent call builds a fresh list and keeps nothing between calls.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context
import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountFooterModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountMessageModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSubHeaderModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountSupportLinkModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountWarningHeaderModel
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

class DeleteAccountWarningInterstitialController(private val delegate: Delegate) {
    companion object {
        /**
         * At most five site names are listed by name; any beyond that are summarised as a count.
         */
        private const val SITE_MAX_COUNT = 5
        const val SUPPORT_LINK = "https://help.example/account/docs/delete-your-account/"
    }

    interface Delegate {
        fun warningInterstitialButtonClicked()
        fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>)
        fun onLinkClicked(linkType: DeleteAccountLinkType)
    }

    /**
     * The context is used only to resolve string resources.
     */
    internal fun setContent(
        context: Context,
        accountProfile: AuthAccountProfile? = null,
        siteNames: List<String>? = null
    ) {
        val messages: MutableList<DeleteAccountBaseModel<*>> = mutableListOf()

        // Add account header model
        accountProfile?.let {
            messages.add(
                DeleteAccountWarningHeaderModel(
                    it.email,
                    it.name,
                    it.pictureUrl
                )
            )
        }

        messages.add(
            DeleteAccountSubHeaderModel(
                R.string.auth_delete_account_warning_interstitial_screen_sub_header_title
            )
        )

        // A null list and an empty list both fall through to the generic lose-access text.
        if (!siteNames.isNullOrEmpty()) {
            messages.addAll(getSitesMessageModel(context, siteNames))
        } else {
            messages.add(
                DeleteAccountMessageModel(
                    context.getString(R.string.auth_delete_account_warning_interstitial_lose_access_text),
                    isBoldText = false,
                    isBottomPadding = true
                )
            )
        }

        messages.add(
            DeleteAccountMessageModel(
                context.getString(R.string.auth_delete_account_warning_interstitial_personal_data_delete_text),
                isBoldText = false,
                isBottomPadding = true
            )
        )
        messages.add(
            DeleteAccountMessageModel(
                context.getString(R.string.auth_delete_account_warning_interstitial_email_data_text),
                isBoldText = false,
                isBottomPadding = true
            )
        )
        // This last text message has no bottom padding, unlike the three messages before it.
        messages.add(
            DeleteAccountMessageModel(
                context.getString(R.string.auth_delete_account_warning_interstitial_content_created_text),
                isBoldText = false,
                isBottomPadding = false
            )
        )
        // The model holds the support link, and its click callback reports SUPPORT_LINK to the
        // delegate.
        messages.add(
            DeleteAccountSupportLinkModel(
                context.getString(R.string.auth_delete_account_learn_more_text),
                SUPPORT_LINK
            ) { delegate.onLinkClicked(DeleteAccountLinkType.SUPPORT_LINK) }
        )
        // The method reference binds the button click to the delegate directly.
        messages.add(
            DeleteAccountFooterModel(
                R.string.auth_delete_account_warning_interstitial_screen_button_text,
                Button.Appearance.DESTRUCTIVE,
                delegate::warningInterstitialButtonClicked
            )
        )

        delegate.onModelsChanged(messages)
    }

    /**
     * Wraps the single sites message in a list so setContent can addAll it; the list always holds
     * exactly one model.
     */
    private fun getSitesMessageModel(
        context: Context,
        siteNames: List<String>
    ): MutableList<DeleteAccountBaseModel<*>> {
        val messages: MutableList<DeleteAccountBaseModel<*>> = mutableListOf()
        val message = buildSitesMessage(context, siteNames)

        messages.add(DeleteAccountMessageModel(message, isBoldText = false, isBottomPadding = true))
        return messages
    }

    private fun buildSitesMessage(context: Context, siteNames: List<String>): String {
        // Example: with seven names, the first five are joined with ", " and the else branch
        // reports count 2 with the plural sites word. One name uses the "one" string, two to five
        // names use the "other" string, and six names give count 1 with the singular site word.
        val sites = siteNames.take(SITE_MAX_COUNT).joinToString(", ")
        return if (siteNames.size <= SITE_MAX_COUNT) {
            context.getString(
                if (siteNames.size == 1) {
                    R.string.auth_delete_account_warning_interstitial_site_lose_access_one_text
                } else {
                    R.string.auth_delete_account_warning_interstitial_site_lose_access_other_text
                },
                sites
            )
        } else {
            // Number of names left out of the joined list, always at least 1 in this branch.
            val count = siteNames.size - SITE_MAX_COUNT
            context.getString(
                R.string.auth_delete_account_warning_interstitial_site_lose_access_more_sites_text,
                sites,
                count,
                context.getString(
                    if (count == 1) {
                        R.string.auth_delete_account_site_text
                    } else {
                        R.string.auth_delete_account_sites_text
                    }
                )
            )
        }
    }
}
