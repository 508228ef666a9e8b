/*
 * Launch step: base URI, optional forced browser package, and candidate browsers, empty when
 * forced.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import android.content.pm.ResolveInfo
import android.net.Uri

data class ManageBrowserSessionStarted(
        val baseUri: Uri,
        var forcePackageName: String?,
        val browsersList: ArrayList<ResolveInfo>
) : ManageBrowserSessionStep()
