/*
 * Builds the card data for a file being uploaded, fixing title, subtitle, thumbnail, icon,
 * progress and theme in the constructor from the upload item and its progress. While progress is
 * present, the card keeps the DARK theme and exposes that progress. Without progress, it shows the
 * file size and a type icon on DEFAULT. After construction, only the theme and actions can change.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction;

public class UploadCardItemViewModel implements MediaCardViewModel {
    private String title;
    private String subtitle;
    private MediaImage thumbnail;
    private MediaImage icon;
    private MediaUploader.UploaderProgress progress;
    private MediaCardItemViewModel.Theme theme;
    private MediaCardActions actions;

    public UploadCardItemViewModel(Context context, MediaUploadItem uploadItem, MediaUploader.UploaderProgress progress) {
        // With no upload item, the card has no title and uses DEFAULT with content hidden and
        // highlight toggling off.
        if (uploadItem == null) {
            theme = MediaCardItemViewModel.Theme.DEFAULT;
            theme.resetToDefault();
            theme.setShowContent(false);
            theme.setToggleHighlight(false);
            this.progress = null;
            return;
        }
        title = uploadItem.getName();
        theme = MediaCardItemViewModel.Theme.DARK;
        theme.resetToDefault();
        theme.setToggleHighlight(false);
        // A thumbnail comes only from an image item that has a local URI; other files get none.
        boolean useLocalUri = uploadItem.isImage() && uploadItem.getUri() != null;
        if (useLocalUri) {
            thumbnail = new MediaImage(uploadItem.getUri());
        }
        // With no progress, the subtitle becomes the file size as text and the icon follows the
        // MIME type. DARK is then replaced by a freshly reset DEFAULT, which turns highlight
        // toggling back on. For example, an image with a URI and null progress ends with its
        // thumbnail, DEFAULT, content hidden and highlight toggling on.
        if (progress == null) {
            subtitle = uploadItem.getFileSizeAsString(context);
            icon = uploadItem.buildIconForMimeType();
            this.progress = null;
            theme = MediaCardItemViewModel.Theme.DEFAULT;
            theme.resetToDefault();
            if (useLocalUri) {
                theme.setShowContent(false);
            }
        } else {
            // With progress, the DARK theme set above stays, with highlight toggling off.
            this.progress = progress;
        }
    }

    @Override
    public String getTitle() {
        return title;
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
        return thumbnail;
    }

    @Override
    public MediaImage getIcon() {
        return icon;
    }

    @Override
    public MediaUploader.UploaderProgress getProgress() {
        return progress;
    }

    @Override
    public MediaCardItemViewModel.Theme getTheme() {
        // Returned as stored with no lazy default, so it is null only after setTheme(null).
        return theme;
    }

    public void setTheme(MediaCardItemViewModel.Theme theme) {
        this.theme = theme;
    }

    @Override
    public MediaImage getThumbnailOverlay() {
        return null;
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
