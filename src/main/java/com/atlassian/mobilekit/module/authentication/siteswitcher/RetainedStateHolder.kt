package com.atlassian.mobilekit.module.authentication.siteswitcher

/** A value kept by [RetainedStateRegistry] across a configuration change. */
internal class RetainedStateHolder(val value: Any?)
