/*
 * An injectable GetOpsUserInfoUseCase with no members and no dependencies.
 */
package com.atlassian.jira.jsm.ops.user.info.impl

import com.atlassian.jira.jsm.ops.user.info.GetOpsUserInfoUseCase
import javax.inject.Inject

class GetOpsUserInfoUseCaseImpl @Inject constructor() : GetOpsUserInfoUseCase
