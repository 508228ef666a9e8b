/*
 * Declares what a card view must offer: taking or updating a view model, marking loading finished,
 * clearing, identifying its item and image link, and reporting its Context and thumbnail size.
 * View models go in as MediaCardViewModel but come back from getViewModel typed as
 * MediaCardItemViewModel.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;
import android.view.View;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaCardLinkClickedListener;

public interface MediaCardRenderable {
    void setCardViewModel(MediaCardViewModel mediaCardViewModel);

    void updateCardViewModel(MediaCardViewModel mediaCardViewModel);

    void setFinishedLoading(boolean success);

    void clear();

    MediaCardItemViewModel getViewModel();

    void setOnAttachStateListener(View.OnAttachStateChangeListener listener);

    boolean shouldRefreshData(String mediaId);

    void setItemId(String id);

    void setItemType(MediaData.Type type);

    void setImageLink(String imageLink);

    /**
     * Does nothing by default, so implementers without link handling need not override it.
     */
    default void setOnMediaCardLinkClickedListener(OnMediaCardLinkClickedListener listener) {}

    Context getCardContext();

    Size getThumbnailSize();
}
