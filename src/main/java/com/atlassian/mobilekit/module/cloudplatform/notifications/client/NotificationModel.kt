/*
 * Holds a regex whose first group captures brace-enclosed keys, e.g. user from {user}.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

internal val templateKeyRegex: Regex = """\{(.*?)\}""".toRegex()
