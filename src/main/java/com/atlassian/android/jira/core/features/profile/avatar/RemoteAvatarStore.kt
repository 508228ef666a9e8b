package com.atlassian.android.jira.core.features.profile.avatar

import com.atlassian.android.jira.core.features.profile.avatar.data.RestAvatarResponse

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

import rx.Single

interface RemoteAvatarStore {
    /**
     * Retrofit builds a multipart PUT from this. The account id fills the path placeholder, the
     * file part becomes the request body, and the parsed RestAvatarResponse arrives as one Single
     * emission.
     */
    @PUT("https://api-private.example/users/{atlassianAccountId}/manage/avatar")
    @Multipart
    fun uploadProfileAvatar(
        @Path("atlassianAccountId") atlassianAccountId: String,
        @Part filePart: MultipartBody.Part
    ): Single<RestAvatarResponse>
}
