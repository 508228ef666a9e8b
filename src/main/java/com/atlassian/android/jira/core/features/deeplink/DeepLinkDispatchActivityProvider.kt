/*
 * Declares one method that supplies an Intent from the implementing type.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Intent

interface DeepLinkDispatchActivityProvider {
    fun getIntent(): Intent
}
