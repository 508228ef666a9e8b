/*
 * Contract for showing a media picker, turning its activity and permission results into
 * attachments, and attaching chosen upload items or a single image URI.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

interface MediaPickerManager {

    fun show()

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun handlePermissionRequest(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    fun addAttachment(attachmentType: AttachmentType)

    fun attach(items: List<MediaUploadItem>)

    fun attachImage(image: Uri)
}
