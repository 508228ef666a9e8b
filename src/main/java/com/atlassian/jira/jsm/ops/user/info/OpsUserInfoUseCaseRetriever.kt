package com.atlassian.jira.jsm.ops.user.info

import android.content.Context
import com.atlassian.android.common.account.model.Account

/**
 * The [GetOpsUserInfoUseCase] of the given account.
 */
interface OpsUserInfoUseCaseRetriever {
    fun retrieveOpsUserInfoUseCase(context: Context, account: Account): GetOpsUserInfoUseCase
}
