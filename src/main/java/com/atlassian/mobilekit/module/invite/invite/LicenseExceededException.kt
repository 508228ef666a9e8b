/*
 * Unchecked exception thrown when the invite service reports the licence-exceeded code.
 */
package com.atlassian.mobilekit.module.invite.invite

internal class LicenseExceededException : RuntimeException()
