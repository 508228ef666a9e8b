package com.atlassian.mobilekit.module.authentication.authnotification

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * The tag a site-ready notification is shown and hidden under: one per site, so that showing or
 * hiding the notification of one site leaves those of the others alone.
 */
internal fun getNotificationTag(site: AuthWorkspace): String =
    "${AuthNotificationType.SiteIsReadyNotification.typeId}_${site.cloudId.value}"

internal fun AuthSite.getNotificationTag(): String =
    "${AuthNotificationType.SiteIsReadyNotification.typeId}_$cloudId"
