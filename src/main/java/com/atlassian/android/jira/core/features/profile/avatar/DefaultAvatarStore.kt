/*
 * Uploads a new profile avatar and reports progress as a stream of AvatarState values. The picked
 * image is first converted to a square local file. Subscribers get that file right away as an
 * optimistic state, while the same file is posted as PNG multipart form data to RemoteAvatarStore
 * for accountId. Once the server answers, the whole image cache is cleared and the returned url is
 * emitted as the uploaded state.
 */
package com.atlassian.android.jira.core.features.profile.avatar

import android.content.Context

import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import rx.Completable
import rx.Observable
import rx.Single

internal class DefaultAvatarStore(
    private val remoteAvatarStore: RemoteAvatarStore,
    private val imageConverter: ImageConverter,
    private val accountId: String,
    private val imageLoader: ImageLoader,
    private val context: Context
): AvatarStore {
    override fun uploadProfileAvatar(mediaUploadItem: MediaUploadItem): Observable<AvatarState> =
        getFile(mediaUploadItem)
            .flatMapObservable { file ->
                val mediaType = PNG_MIME_TYPE.toMediaType()
                val fileRequestBody = file.asRequestBody(mediaType)
                val multipartBody = MultipartBody.Part.createFormData(MULTI_PART_FORM_NAME, MULTI_PART_FORM_FILENAME, fileRequestBody)
                val successfullyUploadedAvatar = remoteAvatarStore.uploadProfileAvatar(accountId, multipartBody)
                    .map<AvatarState> {
                        AvatarState.SuccessfullyUploadedAvatar(it.url)
                    }
                    .flatMapObservable { avatarState ->
                        // The changed avatar may be cached under various urls, so clear the whole image cache
                        Completable.fromCallable {
                            imageLoader.clearCache(context)
                        }.andThen(Observable.just(avatarState))
                    }
                val optimisticAvatar = Observable.just<AvatarState>(AvatarState.OptimisticallyDisplayedAvatar(file))

                // merge subscribes in argument order, so the synchronous just emits the local file
                // before any upload result; an upload or cache-clearing error ends the stream
                // after that first emission.
                Observable.merge(optimisticAvatar, successfullyUploadedAvatar)
            }

    private fun getFile(mediaUploadItem: MediaUploadItem): Single<File> =
        Single.defer {
            try {
                Single.just(
                    imageConverter.imageUriToFile(
                        uri = mediaUploadItem.uri!!,
                        width = IMAGE_SIZE,
                        height = IMAGE_SIZE,
                        filename = PICTURE_FILE_PREFIX
                    )
                )
            } catch (t: Throwable) {
                Single.error<File>(t)
            }
        }
}
