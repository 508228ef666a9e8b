package com.atlassian.mobilekit.renderer.ui.utils

import prettify.PrettifyParser

object CodeBlockUtils {
    /**
     * Built once, on first access, then shared by all callers.
     */
    val sPrettifyParser by lazy { PrettifyParser() }
}
