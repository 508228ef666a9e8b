/*
 * Supplies the card data for a media item that could not be shown. Title, description, thumbnail,
 * progress, error overlay and custom popup action are always null, and the icon is always the
 * warning drawable. It also asks the view for a default thumbnail. Only the subtitle, theme,
 * thumbnail overlay and actions hold state; the last three are set through setters after
 * construction.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction;

public class MediaCardItemErrorViewModel implements MediaCardViewModel{
    private MediaImage thumbnailOverlay;
    private MediaCardItemViewModel.Theme theme;
    private String subtitle;
    private MediaCardActions actions;

    /**
     * Leaves every field unset, so the card has no subtitle and the theme falls back to DEFAULT on
     * first read.
     */
    public MediaCardItemErrorViewModel(MediaUploadItem uploadItem) {

    }

    /**
     * The extension becomes the subtitle only when both the item and the extension are present.
     * For example, (item, "pdf") gives subtitle "pdf", while a null item or a null or empty
     * extension leaves the subtitle null.
     */
    public MediaCardItemErrorViewModel(MediaItem mediaItem, String fileExtension) {
        if (mediaItem == null) {
            return;
        }
        if(fileExtension != null && !fileExtension.isEmpty()){
            subtitle = fileExtension;
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public MediaImage getThumbnail() {
        return null;
    }

    @Override
    public MediaImage getIcon() {
        // Builds a new MediaImage from the warning drawable on every call, so each caller gets its
        // own instance.
        return new MediaImage(R.drawable.mediaservices_ic_media_type_warning);
    }

    @Override
    public MediaUploader.UploaderProgress getProgress() {
        return null;
    }

    @Override
    public MediaImage getThumbnailOverlay() {
        return thumbnailOverlay;
    }

    @Override
    public MediaCardItemViewModel.Theme getTheme() {
        // With no theme set, the shared DEFAULT constant is chosen and reset, which also resets
        // DEFAULT for every other view model that holds it.
        if (theme == null) {
            theme = MediaCardItemViewModel.Theme.DEFAULT;
            theme.resetToDefault();
        }
        return theme;
    }

    public void setTheme(MediaCardItemViewModel.Theme theme) {
        this.theme = theme;
    }

    public void setThumbnailOverlay(MediaImage thumbnailOverlay) {
        this.thumbnailOverlay = thumbnailOverlay;
    }

    @Override
    public boolean shouldShowDefaultThumbnail() {
        return true;
    }

    @Override
    public MediaImage getThumbnailErrorOverlay() {
        return null;
    }

    @Nullable
    @Override
    public MediaCardCustomLongPressPopupMenuAction.InternalAction getPopupMenuCustomAction() {
        return null;
    }

    @Override
    public MediaCardActions getActions() {
        return actions;
    }

    public void setActions(MediaCardActions actions) {
        this.actions = actions;
    }
}
