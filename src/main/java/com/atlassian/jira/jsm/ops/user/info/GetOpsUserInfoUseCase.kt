package com.atlassian.jira.jsm.ops.user.info

/**
 * The operations profile of the signed-in user.
 */
interface GetOpsUserInfoUseCase
