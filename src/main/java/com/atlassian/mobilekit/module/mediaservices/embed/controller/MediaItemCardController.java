/*
 * Drives one media card: load binds a MediaCardRenderable, then either draws the card from what
 * the item already carries or fetches file metadata and later a thumbnail before filling in the
 * card's view model. Data moves through two adapters whose results come back through inner
 * listeners. FileDataLoadingListener replaces the held item and builds the card, or builds an
 * error card; ThumbnailLoadingListener re-enters the same build step with image bytes or a failure
 * flag. The mediaCardRenderable field is set by load and read by nearly every private method, so
 * load must run before any of them. Card actions are built from the current configuration each
 * time a card is built, and taps come back through MediaCardActionCallback.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller;

import android.net.Uri;
import android.view.View;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderKt;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.MediaServicesImageService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MediaServicesMetadataService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.common.util.IntentUtils;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaItemCardActionListener;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemErrorViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardRenderable;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.VerticalCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction;

import java.util.ArrayList;
import java.util.List;

public class MediaItemCardController {
    private static final String TAG = "MediaItemCardController";

    /**
     * Created once in the constructor with the initial file and collection, so replacing mediaItem
     * after a metadata fetch does not change what this adapter or imageServiceAdapter request.
     */
    private final MetadataServiceAdapter metadataServiceAdapter;
    private final ImageServiceAdapter imageServiceAdapter;
    private final MediaCardAnalyticsTracker mediaCardAnalyticsTracker;

    private final MediaServicesConfiguration mediaServicesConfiguration;
    private final MediaCollection mediaCollection;

    private final CancelOnDetachFromWindowListener cancelOnDetachFromWindowListener = new CancelOnDetachFromWindowListener();
    private OnMediaItemCardActionListener onMediaItemCardActionListener;
    /**
     * Starts as the default (no edit mode, no removal, resolution on), and the setter swaps null
     * back to the default, so this field is never null.
     */
    private MediaItemCardControllerConfiguration mediaItemCardControllerConfiguration = new DefaultMediaItemCardControllerConfiguration();
    /**
     * The caller's list is held as given; getActions copies it each time it builds actions, so
     * changes the caller makes to the list show up on the next card build. It must not be null,
     * because the ArrayList copy constructor rejects null.
     */
    private List<MediaCardAction> customCardPrimaryActions = new ArrayList<>();
    private MediaCardCustomLongPressPopupMenuAction customLongPressPopupMenuAction = null;
    /**
     * Set only by load; stays null until load gets a non-null renderable.
     */
    private MediaCardRenderable mediaCardRenderable;

    /**
     * Starts as the constructor's file and is replaced by the resolved file when metadata loading
     * succeeds; actions, analytics and equals all read the current value.
     */
    private MediaFile mediaItem;

    public MediaItemCardController(
            MediaServicesConfiguration mediaServicesConfiguration,
            ImageService imageService,
            MetadataService metadataService,
            MediaFile mediaFile,
            MediaCollection mediaCollection) {
        this.mediaItem = mediaFile;
        this.mediaServicesConfiguration = mediaServicesConfiguration;
        this.mediaCollection = mediaCollection;
        // The metadata adapter gets one shared FileDataLoadingListener here, while each thumbnail
        // fetch creates its own ThumbnailLoadingListener.
        this.metadataServiceAdapter = new MetadataServiceAdapter(metadataService, mediaFile, mediaCollection, new FileDataLoadingListener());
        this.imageServiceAdapter = new ImageServiceAdapter(imageService, mediaFile, mediaCollection);
        this.mediaCardAnalyticsTracker = new MediaCardAnalyticsTracker(
                AnalyticsContextProviderKt.toAnalyticsContextProvider(
                        mediaServicesConfiguration.getAtlassianAnonymousTracking()
                                .screenTracker("main")
                )
        );
    }

    @Deprecated
    public MediaItemCardController(
            MediaServicesConfiguration mediaServicesConfiguration,
            MediaFile mediaFile,
            MediaCollection mediaCollection) {
        // Builds the default image and metadata services from the configuration and delegates to
        // the main constructor.
        this(mediaServicesConfiguration,
                new MediaServicesImageService(mediaServicesConfiguration),
                new MediaServicesMetadataService(mediaServicesConfiguration),
                mediaFile,
                mediaCollection);
    }

    public void setMediaItemCardControllerConfiguration(MediaItemCardControllerConfiguration mediaItemCardControllerConfiguration) {
        // Null resets to the default configuration instead of being stored.
        if (mediaItemCardControllerConfiguration == null) {
            this.mediaItemCardControllerConfiguration = new DefaultMediaItemCardControllerConfiguration();
        } else {
            this.mediaItemCardControllerConfiguration = mediaItemCardControllerConfiguration;
        }
    }

    /**
     * Same as the setter, returning this so calls can be chained.
     */
    public MediaItemCardController withMediaItemCardControllerConfiguration(MediaItemCardControllerConfiguration mediaItemCardControllerConfiguration) {
        setMediaItemCardControllerConfiguration(mediaItemCardControllerConfiguration);
        return this;
    }

    public void setOnMediaItemCardActionListener(OnMediaItemCardActionListener onMediaItemCardActionListener) {
        this.onMediaItemCardActionListener = onMediaItemCardActionListener;
    }

    public MediaItemCardController withOnMediaItemCardActionListener(OnMediaItemCardActionListener onMediaItemCardActionListener) {
        setOnMediaItemCardActionListener(onMediaItemCardActionListener);
        return this;
    }

    /**
     * Stores the reference without copying; the entries are placed ahead of the built-in actions
     * in each primary action list.
     */
    public MediaItemCardController withCustomCardPrimaryActions(List<MediaCardAction> customCardPrimaryActions) {
        this.customCardPrimaryActions = customCardPrimaryActions;
        return this;
    }

    public void setCustomLongPressPopupMenuAction(MediaCardCustomLongPressPopupMenuAction customLongPressPopupMenuAction) {
        this.customLongPressPopupMenuAction = customLongPressPopupMenuAction;
    }

    /**
     * Worked out from the current mediaItem, so it can change once metadata resolution replaces
     * the item.
     */
    public MediaData.Type getMediaItemType() {
        return MediaItemUtils.getMediaItemType(mediaItem);
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /**
     * Passes the renderable's thumbnail size only when both sides are positive; a 0x120 size, like
     * a null size, sends nulls and leaves the choice of dimensions to the adapter.
     */
    private void fetchImage() {
        Size size = mediaCardRenderable.getThumbnailSize();

        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            imageServiceAdapter.fetch(new ThumbnailLoadingListener(), size.getWidth(), size.getHeight());
        } else {
            imageServiceAdapter.fetch(new ThumbnailLoadingListener(), null, null);
        }

    }

    /**
     * Edit mode uses the message without a retry hint because getActions then gives SELECT in
     * place of RETRY, so tapping the card cannot retry.
     */
    private void createErrorCard() {
        String errorMessage;
        if (mediaItemCardControllerConfiguration.editModeEnabled()) {
            errorMessage = mediaServicesConfiguration.getContext().getString(R.string.mediaservices_embed_card_failed);
        } else {
            errorMessage = mediaServicesConfiguration.getContext().getString(R.string.mediaservices_embed_card_failed_tap_retry);
        }

        MediaCardItemErrorViewModel mediaCardItemViewModel = new MediaCardItemErrorViewModel(mediaItem, errorMessage);
        mediaCardRenderable.setOnAttachStateListener(cancelOnDetachFromWindowListener);
        mediaCardItemViewModel.setActions(getActions(true));
        mediaCardRenderable.setCardViewModel(mediaCardItemViewModel);
    }

    /**
     * Shared build step for every successful path and both thumbnail callbacks. It initialises the
     * view model with the current item and any image bytes, then installs actions and the optional
     * popup item. Finally it either finishes the card with the default thumbnail or starts a
     * thumbnail fetch whose callback calls this method again.
     */
    private void createRendererAndUpdateCard(byte[] imageData, boolean isErrorInImageLoading) {
        MediaCardItemViewModel cardItemViewModel = mediaCardRenderable.getViewModel();
        cardItemViewModel.init(mediaServicesConfiguration.getContext(), mediaItem, imageData);
        mediaCardRenderable.setOnAttachStateListener(cancelOnDetachFromWindowListener);
        cardItemViewModel.setActions(getActions(false));

        if(customLongPressPopupMenuAction != null) {
            // The wrapper reads the mediaItem field when the menu is used, so after metadata
            // resolution the custom action sees the resolved file, not the constructor's one.
            cardItemViewModel.setPopupMenuCustomAction(new MediaCardCustomLongPressPopupMenuAction.InternalAction() {
                @Override
                public String getTitle() {
                    return customLongPressPopupMenuAction.getTitle();
                }

                @Override
                public boolean shouldShow() {
                    return customLongPressPopupMenuAction.shouldShowMenuItem(mediaItem);
                }

                @Override
                public void execute() {
                    customLongPressPopupMenuAction.executeAction(mediaItem);
                }
            });
        }

        MediaCardItemViewModel.Theme theme = cardItemViewModel.getTheme();

        // show the default thumbnail when image loading failed or no thumbnail should be loaded
        if (isErrorInImageLoading || !shouldLoadThumbnail(mediaItem, cardItemViewModel)) {
            theme.setIgnoreThumbnail(true);
            cardItemViewModel.setTheme(theme);

            applyViewModel(cardItemViewModel);

            // Loading is marked finished only on this branch; the fetch branch leaves it to the
            // next pass through this method.
            mediaCardRenderable.setFinishedLoading(true);
        } else {
            theme.setIgnoreThumbnail(false);
            cardItemViewModel.setTheme(theme);

            // The view model is not passed to the renderable on this branch; the card is only
            // applied once a later pass reaches applyViewModel.
            fetchImage();
        }
    }

    /**
     * Can only turn showContent on, never off, so a theme that already shows content keeps doing
     * so.
     */
    private void applyViewModel(MediaCardItemViewModel cardItemViewModel) {
        if (shouldDisplayContent(cardItemViewModel)) {
            MediaCardItemViewModel.Theme theme = cardItemViewModel.getTheme();
            theme.setShowContent(true);
            cardItemViewModel.setTheme(theme);
        }

        mediaCardRenderable.setCardViewModel(cardItemViewModel);
    }

    /**
     * Built-in actions are added after any custom ones. Outside edit mode exactly one built-in
     * primary (RETRY or OPEN) is added, so the size check is true only when custom actions exist:
     * no custom actions gives size 1 and false, two give size 3 and true. Edit mode uses false
     * whatever the count and adds no secondary actions.
     */
    private MediaCardActions getActions(boolean error) {
        MediaCardActions mediaCardActions = new MediaCardActions();
        List<MediaCardAction> primaryActions = new ArrayList<>(customCardPrimaryActions);
        List<MediaCardAction> secondaryActions = new ArrayList<>();

        if (mediaItemCardControllerConfiguration.editModeEnabled()) {
            primaryActions.addAll(getEditModePrimaryActions());
            return mediaCardActions
                    .withPrimaryActions(primaryActions, false)
                    .withSecondaryActions(secondaryActions);
        }

        if (error) {
            primaryActions.add(getErrorPrimaryAction());
        } else {
            primaryActions.add(createMediaCardAction(R.string.mediaservices_embed_card_menu_action_open, MediaAction.OPEN));
        }

        // Removal is offered only for file items, only outside edit mode, and only when the
        // configuration enables it; on error cards it sits beside RETRY.
        if (getMediaItemType() == MediaData.Type.FILE && mediaItemCardControllerConfiguration.existingItemRemovalEnabled()) {
            secondaryActions.add(createMediaCardAction(R.string.mediaservices_embed_card_menu_action_remove, MediaAction.REMOVE));
        }

        return mediaCardActions
                .withPrimaryActions(primaryActions, primaryActions.size() > 1)
                .withSecondaryActions(secondaryActions);
    }

    private List<MediaCardAction> getEditModePrimaryActions() {
        List<MediaCardAction> actions = new ArrayList<>();
        actions.add(createMediaCardAction(R.string.mediaservices_embed_card_menu_action_select, MediaAction.SELECT));
        return actions;
    }

    private MediaCardAction getErrorPrimaryAction() {
        return createMediaCardAction(R.string.mediaservices_embed_action_try_again, MediaAction.RETRY);
    }

    /**
     * Titles come from the renderable's card context, so this needs load to have set
     * mediaCardRenderable first.
     */
    private MediaCardAction createMediaCardAction(int resId, MediaAction action) {
        String title = mediaCardRenderable.getCardContext().getResources().getString(resId);
        return new MediaCardAction(title, new MediaCardActionCallback(action));
    }

    private boolean hasThumbnailData(MediaCardItemViewModel viewModel) {
        return viewModel.getThumbnail() != null && viewModel.getThumbnail().hasData();
    }

    /**
     * Only vertical cards qualify, and only while they have no thumbnail data.
     */
    private boolean shouldDisplayContent(MediaCardItemViewModel viewModel) {
        // content is always shown for vertical cards without thumbnail
        return !hasThumbnailData(viewModel) && viewModel instanceof VerticalCardItemViewModel;
    }

    /**
     * Checks run from cheapest to most specific: non-file items, cards that already hold thumbnail
     * data, and files whose image cannot be loaded are all ruled out before the card-type and
     * media-type test.
     */
    private boolean shouldLoadThumbnail(MediaItem mediaItem, MediaCardItemViewModel cardItemViewModel) {

        if (getMediaItemType() != MediaData.Type.FILE) {
            return false;
        }

        if (hasThumbnailData(cardItemViewModel)) {
            return false;
        }

        // The cast relies on the FILE type check above; the parameter is always the mediaItem
        // field in the calls shown.
        MediaFile mediaFile = (MediaFile) mediaItem;

        if (!MediaFileUtils.canLoadImage(mediaFile)) {
            return false;
        }

        return cardItemViewModel instanceof VerticalCardItemViewModel &&
                (MediaFileUtils.isImage(mediaFile) || MediaFileUtils.isAudioVideo(mediaFile));
    }

    /**
     * A null renderable is ignored. Type and image link are set on every call, even when the
     * refresh check below then stops the load. Once the item id is stored the load starts, and a
     * view model that already has the card's information skips every fetch.
     */
    public void load(MediaCardRenderable mediaCardRenderable) {
        if (mediaCardRenderable == null) {
            return;
        }

        this.mediaCardRenderable = mediaCardRenderable;
        this.mediaCardRenderable.setItemType(getMediaItemType());

        String imageLink = mediaItem.getLink();
        if (imageLink != null) {
            this.mediaCardRenderable.setImageLink(imageLink);
        }

        if (!mediaCardRenderable.shouldRefreshData(mediaItem.getId())) {
            return;
        }

        mediaCardRenderable.setItemId(mediaItem.getId());

        mediaCardAnalyticsTracker.trackMediaCardRenderCommenced(mediaItem);

        if (mediaCardRenderable.getViewModel().hasCardInformation(mediaItem)) {
            createRendererAndUpdateCard(null, false);
        } else {
            detectTypeAndLoadData();
        }
    }

    private void detectTypeAndLoadData() {
        // Non-file items get no data load and no card build from this path.
        if (getMediaItemType() != MediaData.Type.FILE) {
            return;
        }

        // With resolution turned off the card is drawn at once from the data already held, and
        // the metadata fetch below is skipped.
        if (!mediaItemCardControllerConfiguration.resolveMediaItems()) {
            createRendererAndUpdateCard(null, false);
            return;
        }

        // The result arrives through FileDataLoadingListener, which builds the card or an error
        // card.
        metadataServiceAdapter.fetch();
    }

    /**
     * Stops both adapters and then clears the card; it reads mediaCardRenderable, so it relies on
     * an earlier load having set it.
     */
    public void cancel() {
        cancelLoader();
        mediaCardRenderable.clear();
    }

    private void cancelLoader() {
        metadataServiceAdapter.cancel();
        imageServiceAdapter.cancel();
    }

    /**
     * Null or non-controller objects give false; otherwise the item types must match before the
     * item and the collection are compared with their own equals.
     */
    @Override
    public boolean equals(Object object) {
        boolean equals = false;
        if (object != null && object instanceof MediaItemCardController) {

            MediaItemCardController that = (MediaItemCardController) object;
            if (getMediaItemType() != that.getMediaItemType()) {
                return false;
            }

            equals = this.mediaItem.equals(that.mediaItem) && this.mediaCollection.equals(that.mediaCollection);
        }
        return equals;
    }

    /**
     * The three switches read by the controller: edit mode replaces open, retry and remove with
     * SELECT; removal adds a REMOVE secondary action for files; resolution chooses between
     * fetching metadata and drawing from the held data.
     */
    public interface MediaItemCardControllerConfiguration {
        boolean editModeEnabled();

        boolean existingItemRemovalEnabled();

        boolean resolveMediaItems();
    }

    private static class DefaultMediaItemCardControllerConfiguration implements MediaItemCardControllerConfiguration {

        @Override
        public boolean editModeEnabled() {
            return false;
        }

        @Override
        public boolean existingItemRemovalEnabled() {
            return false;
        }

        @Override
        public boolean resolveMediaItems() {
            return true;
        }
    }

    /**
     * Both outcomes go back into createRendererAndUpdateCard; a failure sets the error flag so the
     * card falls back to the default thumbnail.
     */
    private class ThumbnailLoadingListener implements ImageServiceAdapter.Listener {

        @Override
        public void onSuccess(byte[] imageData) {
            createRendererAndUpdateCard(imageData, false);
        }

        @Override
        public void onFailure(Throwable error) {
            createRendererAndUpdateCard(null, true);
        }
    }

    private class FileDataLoadingListener implements MetadataServiceAdapter.Listener {

        @Override
        public void onSuccess(MediaFile mediaFile) {

            // Later actions, analytics and equality checks use this resolved file instead of the
            // one passed to the constructor.
            mediaItem = mediaFile;

            // There is no thumbnail here, if it is necessary fetchImage method will retrieve it
            createRendererAndUpdateCard(null, false);
            mediaCardAnalyticsTracker.trackMediaCardRenderSucceeded(mediaFile);
        }

        @Override
        public void onFailure(Throwable error) {
            createErrorCard();

            // Prefers the cause's message, as a wrapped error's own message may only describe the
            // wrapper; either message may be null.
            String errorMessage = error.getCause() != null ? error.getCause().getMessage() : error.getMessage();
            mediaCardAnalyticsTracker.trackMediaCardRenderFailed(mediaItem, errorMessage);
        }
    }

    /**
     * Holds either a media action or a URL; the URL branch runs only when a URL is set and no
     * action is.
     */
    private class MediaCardActionCallback implements MediaCardAction.Callback {
        private final MediaAction mediaAction;
        private final Uri url;

        public MediaCardActionCallback(MediaAction mediaAction) {
            this.mediaAction = mediaAction;
            url = null;
        }

        public MediaCardActionCallback(Uri url) {
            mediaAction = null;
            this.url = url;
        }

        @Override
        public void onAction() {
            if (url != null && mediaAction == null) {
                IntentUtils.openBrowser(mediaServicesConfiguration.getContext(), url);
            } else {
                Sawyer.unsafe.d(TAG, "handling item action: %s for type: %s", mediaAction, getMediaItemType().name());

                // on retry clear the card and load it again from the beginning
                if (mediaAction == MediaAction.RETRY) {
                    // The null check matters because load with a null renderable returns at once,
                    // so a retry before any load does nothing.
                    if (mediaCardRenderable != null) {
                        mediaCardRenderable.clear();
                    }
                    // Runs the full load again with the same renderable, including the refresh
                    // check, the analytics start event and any metadata fetch.
                    load(mediaCardRenderable);
                } else {
                    // Non-retry actions reach the listener only for file items and only when a
                    // listener is set; the current item and collection are passed along.
                    if (getMediaItemType() == MediaData.Type.FILE && onMediaItemCardActionListener != null) {
                        if (mediaAction != null) {
                            onMediaItemCardActionListener.onAction(mediaAction, mediaItem, mediaCollection);
                        }
                    }
                }
            }
        }
    }

    /**
     * Set on the renderable by each card build; both callbacks are empty, so attach and detach
     * change nothing here.
     */
    private class CancelOnDetachFromWindowListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The loads go on: a card off the window (a list's card in its cache) comes back
            // without a new load, and a card the list recycles has them cancelled by its holder.
        }
    }
}
