package com.atlassian.jira.feature.issue.newtransition

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity
import javax.inject.Inject

/**
 * The account, issue and transition a transition screen is opened for.
 */
data class TransitionActivityContractInput(
    val account: Account,
    val issueId: Long,
    val transitionId: Long
)

/**
 * Whether the transition was submitted on its screen.
 */
data class TransitionActivityContractResult(
    val submitted: Boolean
)

/**
 * Opens the transition screen activity for the account's issue and transition; the screen
 * reports a submitted transition as an OK result.
 */
class TransitionActivityContract @Inject constructor() :
    ActivityResultContract<TransitionActivityContractInput, TransitionActivityContractResult>() {

    override fun createIntent(context: Context, input: TransitionActivityContractInput): Intent =
        TransitionScreenActivity.getIntent(context, input.issueId, input.transitionId)
            .putAccount(input.account)

    override fun parseResult(resultCode: Int, intent: Intent?): TransitionActivityContractResult =
        TransitionActivityContractResult(submitted = resultCode == Activity.RESULT_OK)
}
