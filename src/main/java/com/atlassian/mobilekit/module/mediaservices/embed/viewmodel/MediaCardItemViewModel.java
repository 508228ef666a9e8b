/*
 * Holds the mutable fields behind the MediaCardViewModel getters for concrete card view models.
 * Subclasses implement init and hasCardInformation against a MediaFile, and the public setters
 * store each card value. The nested Theme enum carries colors, truncation and display flags that
 * renderers read through getTheme. Because those settings live on the enum constants themselves,
 * every view model pointing at the same constant shares, and can overwrite, the same values.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction;

public abstract class MediaCardItemViewModel implements MediaCardViewModel {

    /**
     * Every field below starts null, so each getter returns null until its setter runs. The one
     * exception is theme, which getTheme fills lazily.
     */
    private String title;
    private String subtitle;
    private String description;
    private MediaImage thumbnail;
    private MediaImage icon;
    private MediaUploader.UploaderProgress progress;
    private Theme theme;
    private MediaImage thumbnailOverlay;
    private MediaImage thumbnailErrorOverlay;
    private MediaCardActions actions;
    private MediaCardCustomLongPressPopupMenuAction.InternalAction customAction;

    private boolean hasError = false;

    /**
     * Each constant is a single shared instance, so the setters below change the settings seen by
     * every card holding that constant, not only the caller's card.
     */
    public enum Theme {
        DARK,
        DEFAULT;

        /**
         * Both colors start at 0, the same value resetToDefault restores; nothing here picks a
         * real color.
         */
        private int primaryTextColor = 0;
        private int secondaryTextColor = 0;
        /**
         * Null until set; resetToDefault puts it back to null.
         */
        private TextUtils.TruncateAt truncateAt;
        private boolean underlineSecondaryText = false;
        private boolean showContent = true;
        private boolean toggleHighlight = true;
        private boolean ignoreThumbnail = false;

        /**
         * Sets the two colors back to 0, truncation to null, underlining to false, and the content
         * and highlight flags to true. Call it before customising a constant so settings left by
         * another card do not carry over.
         */
        public void resetToDefault() {
            primaryTextColor = 0;
            secondaryTextColor = 0;
            truncateAt = null;
            underlineSecondaryText = false;
            showContent = true;
            toggleHighlight = true;
        }

        public void setUnderlineSecondaryText(boolean underline) {
            underlineSecondaryText = underline;
        }

        public void setShowContent(boolean show) {
            showContent = show;
        }

        public int getPrimaryTextColor() {
            return primaryTextColor;
        }

        public void setPrimaryTextColor(int primaryTextColor) {
            this.primaryTextColor = primaryTextColor;
        }

        public int getSecondaryTextColor() {
            return secondaryTextColor;
        }

        public void setSecondaryTextColor(int secondaryTextColor) {
            this.secondaryTextColor = secondaryTextColor;
        }

        public TextUtils.TruncateAt getTruncateAt() {
            return truncateAt;
        }

        public void setTruncateAt(TextUtils.TruncateAt truncateAt) {
            this.truncateAt = truncateAt;
        }

        public boolean shouldUnderlineSecondaryText() {
            return underlineSecondaryText;
        }

        public boolean shouldShowContent() {
            return showContent;
        }

        public boolean shouldToggleHighlight() {
            return toggleHighlight;
        }

        public void setToggleHighlight(boolean toggleHighlight) {
            this.toggleHighlight = toggleHighlight;
        }

        /**
         * Starts false and changes only through setIgnoreThumbnail.
         */
        public boolean shouldIgnoreThumbnail() {
            return ignoreThumbnail;
        }

        public void setIgnoreThumbnail(boolean ignoreThumbnail) {
            this.ignoreThumbnail = ignoreThumbnail;
        }

        /**
         * Defers to Enum's toString, so it yields the constant's name, DARK or DEFAULT.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public MediaImage getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(MediaImage thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public MediaImage getIcon() {
        return icon;
    }

    public void setIcon(MediaImage icon) {
        this.icon = icon;
    }

    @Override
    public MediaUploader.UploaderProgress getProgress() {
        return progress;
    }

    public void setProgress(MediaUploader.UploaderProgress progress) {
        this.progress = progress;
    }

    @Override
    public Theme getTheme() {
        // On first read with no theme set, picks DEFAULT and resets it. The reset changes the
        // shared constant, so any customisation of DEFAULT made through another card is lost at
        // that point.
        if (theme == null) {
            theme = Theme.DEFAULT;
            theme.resetToDefault();
        }
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    @Override
    public MediaImage getThumbnailOverlay() {
        return thumbnailOverlay;
    }

    public void setThumbnailOverlay(MediaImage thumbnailOverlay) {
        this.thumbnailOverlay = thumbnailOverlay;
    }

    @Override
    public MediaImage getThumbnailErrorOverlay() {
        return thumbnailErrorOverlay;
    }

    public void setThumbnailErrorOverlay(MediaImage thumbnailErrorOverlay) {
        this.thumbnailErrorOverlay = thumbnailErrorOverlay;
    }

    @Override
    public MediaCardActions getActions() {
        return actions;
    }

    public void setActions(MediaCardActions actions) {
        this.actions = actions;
    }

    @Override
    public MediaCardCustomLongPressPopupMenuAction.InternalAction getPopupMenuCustomAction() {
        return customAction;
    }

    /**
     * Stored as given, null included, and handed back unchanged by getPopupMenuCustomAction.
     */
    public void setPopupMenuCustomAction(MediaCardCustomLongPressPopupMenuAction.InternalAction popupMenuCustomAction) {
        this.customAction = popupMenuCustomAction;

    }

    /**
     * Implemented by subclasses, which receive the Android Context, the MediaFile and its raw
     * bytes; the public setters above are how they store what they derive.
     */
    public abstract void init(Context context, MediaFile data, byte[] fileData);

    /**
     * Implemented by subclasses, each of which defines its own true-or-false test on the given
     * MediaFile.
     */
    public abstract boolean hasCardInformation(MediaFile data);
}
