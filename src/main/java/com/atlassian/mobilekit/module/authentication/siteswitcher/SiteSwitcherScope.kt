package com.atlassian.mobilekit.module.authentication.siteswitcher

import javax.inject.Scope

/** One instance for each site switcher component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SiteSwitcherScope
