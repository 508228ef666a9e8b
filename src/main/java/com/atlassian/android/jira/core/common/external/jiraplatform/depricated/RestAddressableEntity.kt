package com.atlassian.android.jira.core.common.external.jiraplatform.depricated

import java.net.URI

/**
 * A REST resource that gives its own address.
 */
interface RestAddressableEntity {
    val self: URI
}
