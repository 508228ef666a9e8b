package com.atlassian.jira.infrastructure.account.impl.config

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

/**
 * The flags of signing in and out, read from the experiments client.
 */
class AuthenticationFeatureFlagConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient
)
