/*
 * Implements AccountLocaleUseCase with an injectable no-argument constructor and no body.
 */
package com.atlassian.jira.feature.settings.impl.language

import com.atlassian.jira.feature.settings.AccountLocaleUseCase
import javax.inject.Inject

class AccountLocaleUseCaseImpl @Inject constructor() : AccountLocaleUseCase
