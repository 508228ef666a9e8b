package com.atlassian.android.jira.core.features.issue.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix
import com.atlassian.mobilekit.elements.share.ShareContent
import com.atlassian.mobilekit.elements.share.ShareModal
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Shares an issue with other users of the site through the share modal. The issue comes with the
 * intent that shared it, as the view issue screen writes it: its link as the text and its id, title,
 * cloud id and product id as extras. The screen closes with the modal.
 */
class AtlassianShareActivity : BaseActivity(), AccountEntryPoint {

    private val hasAccount by HasAccount()

    override val account: Account by com.atlassian.android.jira.core.base.di.authenticated.Account()

    override val layoutResource: Int = NO_LAYOUT

    @Inject
    lateinit var shareConfigFactory: ShareConfigFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState = savedInstanceState)
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val productId = requireNotNull(intent.getStringExtra(EXTRA_PRODUCT_ID))
        val shareModal = ShareModal(
            this,
            { shareConfigFactory.createConfig(productId) },
            object : ShareModal.Listener {
                override fun onShareViewClose() {
                    finish()
                }
            }
        )
        // A recreated screen finds its modal restored by the fragment manager.
        if (savedInstanceState == null) {
            shareModal.show(
                ShareContent(
                    ari = Ari(
                        AriPrefix.CLOUD,
                        RESOURCE_OWNER,
                        requireNotNull(intent.getStringExtra(EXTRA_CLOUD_ID)),
                        RESOURCE_TYPE_ISSUE,
                        requireNotNull(intent.getStringExtra(EXTRA_ISSUE_ID))
                    ),
                    type = RESOURCE_TYPE_ISSUE,
                    url = requireNotNull(intent.getStringExtra(Intent.EXTRA_TEXT)),
                    title = intent.getStringExtra(EXTRA_ISSUE_TITLE).orEmpty()
                )
            )
        }
    }

    companion object {
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_ISSUE_TITLE = "ISSUE_TITLE"
        private const val EXTRA_CLOUD_ID = "CLOUD_ID"
        private const val EXTRA_PRODUCT_ID = "PRODUCT_ID"
        private const val RESOURCE_OWNER = "jira"
        private const val RESOURCE_TYPE_ISSUE = "issue"

        /**
         * True for a shared issue: a sent link that carries the issue's id, cloud id and product id.
         */
        fun canHandleIntent(intent: Intent): Boolean =
            intent.action == Intent.ACTION_SEND &&
                intent.getStringExtra(Intent.EXTRA_TEXT) != null &&
                intent.hasExtra(EXTRA_ISSUE_ID) &&
                intent.hasExtra(EXTRA_CLOUD_ID) &&
                intent.hasExtra(EXTRA_PRODUCT_ID)

        /**
         * Opens this screen on the issue that the destination intent shares.
         */
        fun createIntentWithDestination(context: Context, destinationIntent: Intent): Intent =
            Intent(context, AtlassianShareActivity::class.java)
                .putExtras(destinationIntent)
    }
}
