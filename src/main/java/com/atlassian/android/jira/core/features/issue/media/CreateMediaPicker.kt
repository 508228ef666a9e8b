/*
 * Contract between the sheet and its picker: register a listener, request a type, and forward
 * activity results so picked items reach the listener.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Intent

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

interface CreateMediaPicker {

    fun setResultListener(resultListener: ResultListener)
    fun pick(attachmentType: AttachmentType)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    interface ResultListener {
        fun onResult(items: List<MediaUploadItem>)
    }
}
