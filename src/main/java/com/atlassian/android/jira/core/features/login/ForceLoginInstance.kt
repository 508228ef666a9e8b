/*
 * Exposes one shared nullable instance string, declared here as null.
 */
package com.atlassian.android.jira.core.features.login

internal object ForceLoginInstance {
    val instance: String? = null
}
