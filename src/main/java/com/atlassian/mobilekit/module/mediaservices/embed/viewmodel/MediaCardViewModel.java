/*
 * Defines the read-only data a media card displays: text, images, upload progress, theme,
 * overlays, popup action and actions. Every getter except getTheme is marked Nullable, so
 * renderers must handle missing values.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction;

public interface MediaCardViewModel {

    @Nullable
    String getTitle();

    @Nullable
    String getSubtitle();

    @Nullable
    String getDescription();

    @Nullable
    MediaImage getThumbnail();

    @Nullable
    MediaImage getIcon();

    @Nullable
    MediaUploader.UploaderProgress getProgress();

    /**
     * Unlike the other getters, this one is not marked Nullable. The view models shown either fill
     * it lazily or set it in their constructor.
     */
    MediaCardItemViewModel.Theme getTheme();

    @Nullable
    MediaImage getThumbnailOverlay();

    @Nullable
    MediaImage getThumbnailErrorOverlay();

    /**
     * False unless overridden; the error view model overrides it to return true.
     */
    default boolean shouldShowDefaultThumbnail() {
        return false;
    }

    @Nullable
    MediaCardCustomLongPressPopupMenuAction.InternalAction getPopupMenuCustomAction();

    @Nullable
    MediaCardActions getActions();
}
