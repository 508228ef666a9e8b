/*
 * Loads emoji lists and media info from the cloud emoji service over Retrofit, using the OkHttp
 * client and cloud ID from the supplied CloudConfig. Both list requests go through
 * requestEmojisOrEmpty. It executes the call synchronously on the caller's thread, records a start
 * and then a success with a count or a failure on the fetch tracker, and falls back to an empty
 * list. refreshMediaInfo follows the same blocking pattern but returns null instead.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiFetchUfoTracker;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FabricEmojiRepository implements EmojiRepository {
    private final EmojiService service;
    private final OkHttpClient okHttpClient;
    private final String cloudId;
    private final EmojiFetchUfoTracker emojiFetchUfoTracker;

    public FabricEmojiRepository(CloudConfig cloudConfig, ConcurrentExperienceTracker concurrentExperienceTracker) {
        this.okHttpClient = cloudConfig.getOkHttpClient();
        this.cloudId = cloudConfig.getCloudId();

        // The service URL is built from the base URL with the "emoji" name. Gson decodes response
        // bodies, and the custom adapter factory lets service methods return
        // SimpleCompletableFuture.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(cloudConfig.getBaseUrl().createServiceBaseUrl("emoji"))
                .client(this.okHttpClient)
                .addCallAdapterFactory(FutureCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        service = retrofit.create(EmojiService.class);
        emojiFetchUfoTracker = new EmojiFetchUfoTracker(concurrentExperienceTracker);
    }

    @Override
    public List<Emoji> requestStandardEmojis() {
        String size = "XXXHDPI";
        String representation = "IMAGE";

        return requestEmojisOrEmpty(service.standardEmojis(size, representation), "getStandardEmojis");
    }

    @Override
    public List<Emoji> requestSiteEmojis() {
        String size = "XXXHDPI";

        return requestEmojisOrEmpty(service.siteEmojis(cloudId, size), "getSiteEmojis");
    }

    @Override
    public MediaInfo refreshMediaInfo() {
        try {
            // Blocking call. It returns null when the body is null or an IOException occurs, so
            // callers must check.
            Response<MediaInfo> responseRefreshMediaToken = service.refreshMediaInfo(cloudId).execute();
            return responseRefreshMediaToken.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Retrofit gives a null body for non-2xx responses. That case and an IOException both end in a
     * failure event and an empty list.
     */
    private List<Emoji> requestEmojisOrEmpty(Call<EmojiResponse> request, String operationName) {
        try {
            trackUfoEmojiFetchStart(operationName);
            Response<EmojiResponse> response = request.execute();
            EmojiResponse emojiResponse = response.body();
            if (emojiResponse != null) {
                // getEmojis rebuilds the list on each call, so the reported count and the returned
                // list come from separate conversions of the same params.
                trackUfoEmojiFetchSuccess(operationName, emojiResponse.getEmojis().size());
                return emojiResponse.getEmojis();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        trackUfoEmojiFetchFailed(operationName);
        return Collections.emptyList();
    }

    private void trackUfoEmojiFetchStart(String operationName) {
        emojiFetchUfoTracker.start(operationName);
    }

    private void trackUfoEmojiFetchFailed(String operationName) {
        emojiFetchUfoTracker.fail(operationName);
    }

    private void trackUfoEmojiFetchSuccess(String operationName, int countRequested) {
        emojiFetchUfoTracker.success(operationName, countRequested);
    }
}
