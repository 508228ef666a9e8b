/*
 * Uploads one picked image and reports its progress as a stream of AvatarState values.
 */
package com.atlassian.android.jira.core.features.profile.avatar

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

import rx.Observable

internal interface AvatarStore {
    fun uploadProfileAvatar(mediaUploadItem: MediaUploadItem): Observable<AvatarState>
}
