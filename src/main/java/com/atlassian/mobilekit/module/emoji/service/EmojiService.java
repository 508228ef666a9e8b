package com.atlassian.mobilekit.module.emoji.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The emoji service's calls, relative to its base URL (the paths are assumed from the callers):
 * the standard set, a site's own emoji and the media token that site emoji images are read with.
 */
interface EmojiService {
    @GET("standard")
    Call<EmojiResponse> standardEmojis(@Query("scale") String size, @Query("preferredRepresentation") String representation);

    @GET("{cloudId}/site")
    Call<EmojiResponse> siteEmojis(@Path("cloudId") String cloudId, @Query("scale") String size);

    @GET("{cloudId}/token/read")
    Call<MediaInfo> refreshMediaInfo(@Path("cloudId") String cloudId);
}
