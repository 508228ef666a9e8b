/*
 * Binds a MediaCardViewModel onto the child views of a file card. The constructor looks up every
 * view once from the MediaCardLegacy, then init pushes the model's content flag, default
 * thumbnail, thumbnail image, progress and theme colors onto them. Thumbnail loading is
 * asynchronous: success reveals the thumbnail and card container, failure falls back to the full
 * text content through setContent(true). onMeasured later resizes text, padding and icon by
 * picking a width bucket, onToggleHighlight drives the highlight overlay, updateViewModel swaps
 * the model and re-binds, and onClear resets the views so the card can be reused. The view model
 * field is the only state that changes after construction.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.implementation;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.atlassian.mobilekit.androidextensions.ContextExtensionsKt;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaImageUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.common.view.MediaImageView;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardLegacy;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction;

public class MediaFileCardImplementation {

    private final Context context;
    /**
     * Not final because updateViewModel replaces it; the anonymous loading listeners read this
     * field when they fire, so a callback arriving after a swap sees the newer model.
     */
    private MediaCardViewModel mediaCardViewModel;

    /**
     * Shown by the layout until content arrives; disableLoading, contentLoaded and onClear only
     * ever hide it here.
     */
    private final ProgressBar loadingIndicatorView;
    private final RelativeLayout cardContainer;
    private final MediaImageView imageViewPlaceholder;
    private final MediaImageView imageViewThumbnail;
    private final MediaImageView imageViewThumbnailDefault;
    private final View cardOverlay;
    private final View cardUploadOverlay;
    private final RelativeLayout cardContent;
    private final LinearLayout progressBarContainer;
    private final ProgressBar progressBar;
    private final TextView textViewTitle;
    private final TextView textViewSubtitle;
    private final MediaImageView imageViewIcon;

    /**
     * Every lookup assumes the card's inflated layout holds these ids; init runs last so all view
     * fields are assigned before any binding touches them.
     */
    public MediaFileCardImplementation(MediaCardLegacy mediaCard, MediaCardViewModel mediaCardViewModel) {
        this.context = mediaCard.getCardContext();
        this.mediaCardViewModel = mediaCardViewModel;

        loadingIndicatorView = mediaCard.findViewById(R.id.fileCardLoadingIndicator);
        cardContainer = mediaCard.findViewById(R.id.cardContainer);
        imageViewPlaceholder = mediaCard.findViewById(R.id.imageViewPlaceholder);
        imageViewThumbnail = mediaCard.findViewById(R.id.imageViewThumbnail);
        imageViewThumbnailDefault = mediaCard.findViewById(R.id.imageViewThumbnailDefault);
        cardOverlay = mediaCard.findViewById(R.id.cardOverlay);
        cardUploadOverlay = mediaCard.findViewById(R.id.cardUploadOverlay);
        cardContent = mediaCard.findViewById(R.id.cardContent);
        progressBarContainer = mediaCard.findViewById(R.id.progressBarContainer);
        progressBar = mediaCard.findViewById(R.id.progressBar);
        textViewTitle = mediaCard.findViewById(R.id.textViewTitle);
        textViewSubtitle = mediaCard.findViewById(R.id.textViewSubtitle);
        imageViewIcon = mediaCard.findViewById(R.id.imageViewIcon);

        init();
    }

    /**
     * Order matters: setContent runs first so a theme without content hides the text early, and
     * setCardBackgroundOverlay runs last so its text colors win over any color set by setContent
     * during this pass.
     */
    private void init() {
        setContent(mediaCardViewModel.getTheme().shouldShowContent());
        setDefaultThumbnail();
        setThumbnail();
        setProgress();
        setCardBackgroundOverlay();
    }

    /**
     * Plain visibility toggle; it runs before the real thumbnail loads and is not hidden again
     * when that load succeeds.
     */
    private void setDefaultThumbnail() {
        if (mediaCardViewModel.shouldShowDefaultThumbnail()) {
            imageViewThumbnailDefault.setVisibility(View.VISIBLE);
        } else {
            imageViewThumbnailDefault.setVisibility(View.GONE);
        }
    }

    /**
     * With no thumbnail, or one without data, nothing here changes, so the loading indicator stays
     * up unless setContent(true) already ran in init.
     */
    private void setThumbnail() {
        if (mediaCardViewModel.getThumbnail() != null && mediaCardViewModel.getThumbnail().hasData()) {
            // CENTER_CROP fills the card area and crops the overflow instead of letterboxing the
            // image.
            imageViewThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

            MediaImageUtils.LoadingListener thumbnailLoadingListener = new MediaImageUtils.LoadingListener() {
                @Override
                public void onSuccess() {
                    // Success reveals the thumbnail, layers the optional overlay image on top, and
                    // makes the card container visible.
                    imageViewThumbnail.setVisibility(View.VISIBLE);
                    setThumbnailOverlay(mediaCardViewModel.getThumbnailOverlay());
                    disableLoading();
                    contentLoaded();
                }

                @Override
                public void onFailed() {
                    // A failed thumbnail still leaves the card readable by forcing the title,
                    // subtitle and icon on, even when the theme said not to show content.
                    setContent(true);
                }
            };

            imageViewThumbnail.setMediaImage(mediaCardViewModel.getThumbnail(), thumbnailLoadingListener);
        }
    }

    /**
     * With complete false only the title, subtitle and icon are hidden; the loading indicator and
     * container are left as they are, so the card stays in its loading state until a thumbnail
     * succeeds.
     */
    protected void setContent(boolean complete) {

        if (!complete) {
            textViewTitle.setVisibility(View.GONE);
            textViewSubtitle.setVisibility(View.GONE);
            imageViewIcon.setVisibility(View.GONE);
            return;
        }

        // Showing full content means the card is done loading, so the placeholder goes and the
        // container is revealed before the text is filled.
        hideThumbnailPlaceholder();
        contentLoaded();

        MediaCardItemViewModel.Theme theme = mediaCardViewModel.getTheme();

        if (mediaCardViewModel.getTitle() != null && !mediaCardViewModel.getTitle().isEmpty()) {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(mediaCardViewModel.getTitle());
            // A theme color of 0 means no override; otherwise the value is a color resource id
            // resolved through context.getColor.
            if (theme.getPrimaryTextColor() != 0) {
                textViewTitle.setTextColor(context.getColor(theme.getPrimaryTextColor()));
            }
        } else {
            textViewTitle.setVisibility(View.GONE);
        }

        if (mediaCardViewModel.getSubtitle() != null && !mediaCardViewModel.getSubtitle().isEmpty()) {
            textViewSubtitle.setVisibility(View.VISIBLE);

            String subtitleText = mediaCardViewModel.getSubtitle();

            // The underline spans the whole subtitle: for "report.pdf" the span covers index 0 to
            // 10.
            if (theme.shouldUnderlineSecondaryText()) {
                SpannableString spanString = new SpannableString(subtitleText);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                textViewSubtitle.setText(spanString);
            } else {
                textViewSubtitle.setText(subtitleText);
            }

            if (theme.getSecondaryTextColor() != 0) {
                textViewSubtitle.setTextColor(context.getColor(theme.getSecondaryTextColor()));
            }
        } else {
            textViewSubtitle.setVisibility(View.GONE);
        }

        // Theme truncation applies to both lines, but a later onMeasured call replaces the title's
        // ellipsize with its own per-size setting.
        if (theme.getTruncateAt() != null) {
            textViewTitle.setEllipsize(theme.getTruncateAt());
            textViewSubtitle.setEllipsize(theme.getTruncateAt());
        }

        // Only failure needs handling: a failed icon is hidden so no empty icon slot stays in the
        // layout.
        MediaImageUtils.LoadingListener iconLoadingListener = new MediaImageUtils.LoadingListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                imageViewIcon.setVisibility(View.GONE);
            }
        };

        if (mediaCardViewModel.getIcon() != null && mediaCardViewModel.getIcon().hasData()) {
            imageViewIcon.setVisibility(View.VISIBLE);
            imageViewIcon.setMediaImage(mediaCardViewModel.getIcon(), iconLoadingListener);
        } else {
            imageViewIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A null progress hides the bar entirely; otherwise the primary progress is multiplied by 100
     * and truncated, so 0.426 becomes 42 and 0.999 becomes 99.
     */
    protected void setProgress() {
        if (mediaCardViewModel.getProgress() == null) {
            progressBarContainer.setVisibility(View.GONE);
        } else {
            progressBarContainer.setVisibility(View.VISIBLE);
            progressBar.setProgress((int) (mediaCardViewModel.getProgress().getPrimaryProgress() * 100.0));
        }
    }

    /**
     * Starts from the theme's attribute colors, lets the theme's own color resources override
     * them, and applies a color only when it ended up non-zero. A theme matching neither case
     * keeps both colors at 0, so the text colors and the upload overlay are left untouched.
     */
    private void setCardBackgroundOverlay() {
        MediaCardItemViewModel.Theme theme = mediaCardViewModel.getTheme();
        int primaryTextColor = 0;
        int secondaryTextColor = 0;

        switch (theme) {
            case DEFAULT:
                cardUploadOverlay.setVisibility(View.GONE);
                primaryTextColor = ContextExtensionsKt.getColorFromAttributes(context,
                        com.atlassian.mobilekit.module.atlaskit.R.attr.mediaFileCardPrimaryText);
                secondaryTextColor = ContextExtensionsKt.getColorFromAttributes(context,
                        com.atlassian.mobilekit.module.atlaskit.R.attr.mediaFileCardSecondaryText);
                break;
            case DARK:
                // The dark theme covers the card with the upload overlay and switches to the
                // highlighted text colors so they stay readable on it.
                cardUploadOverlay.setVisibility(View.VISIBLE);
                primaryTextColor = ContextExtensionsKt.getColorFromAttributes(context,
                        com.atlassian.mobilekit.module.atlaskit.R.attr.mediaFileCardPrimaryTextHighlighted);
                secondaryTextColor = ContextExtensionsKt.getColorFromAttributes(context,
                        com.atlassian.mobilekit.module.atlaskit.R.attr.mediaFileCardSecondaryTextHighlighted);
                break;
        }

        // Explicit theme colors take priority over the attribute colors picked in the switch
        // above.
        if (theme.getPrimaryTextColor() != 0) {
            primaryTextColor = context.getColor(theme.getPrimaryTextColor());
        }

        if (theme.getSecondaryTextColor() != 0) {
            secondaryTextColor = context.getColor(theme.getSecondaryTextColor());
        }

        if (primaryTextColor != 0) {
            textViewTitle.setTextColor(primaryTextColor);
        }

        if (secondaryTextColor != 0) {
            textViewSubtitle.setTextColor(secondaryTextColor);
        }
    }

    /**
     * Called only after the thumbnail loads; a null overlay image just makes sure the placeholder
     * is hidden.
     */
    private void setThumbnailOverlay(MediaImage mediaImage) {
        if (mediaImage == null) {
            hideThumbnailPlaceholder();
            return;
        }
        imageViewPlaceholder.setMediaImage(mediaImage);
        showThumbnailPlaceholder();
    }

    /**
     * Skips the set when already visible, so repeated binds make no redundant visibility change.
     */
    private void showThumbnailPlaceholder() {
        if (imageViewPlaceholder.getVisibility() == View.VISIBLE) {
            return;
        }
        imageViewPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Same guard as showThumbnailPlaceholder, for the hidden state.
     */
    private void hideThumbnailPlaceholder() {
        if (imageViewPlaceholder.getVisibility() == View.GONE) {
            return;
        }
        imageViewPlaceholder.setVisibility(View.GONE);
    }

    private void disableLoading() {
        loadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Shared end point of both the thumbnail-success path and setContent(true): loading off,
     * container on.
     */
    private void contentLoaded() {
        disableLoading();
        cardContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Themes that don't allow highlighting ignore the call and leave the overlay as it was.
     */
    public void onToggleHighlight(boolean isHighlighted) {
        if (!mediaCardViewModel.getTheme().shouldToggleHighlight()) {
            return;
        }

        if (isHighlighted) {
            cardOverlay.setVisibility(View.VISIBLE);
        } else {
            cardOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the first bucket whose max width is at least the measured width, falling through to
     * xlarge when the card is wider than the large limit. For example, if the xsmall limit were
     * 120px and the small limit 200px, a 150px card would take the small values. Only the xsmall
     * bucket truncates the title in the middle; all others truncate at the end.
     */
    public void onMeasured(Size size) {

        // getDimension returns pixels for the current density; the casts to int truncate any
        // fraction.
        int xsmallSizeMaxWidthPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_max_width);
        int smallSizeMaxWidthPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_max_width);
        int mediumSizeMaxWidthPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_max_width);
        int largeSizeMaxWidthPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_max_width);

        int contentPaddingPx = 0;
        float primaryTextSizePx = 0;
        float secondaryTextSizePx = 0;
        int iconDimensionPx = 0;
        int primaryTextMaxLines = 0;
        TextUtils.TruncateAt primaryTextTruncation = null;

        if (size.getWidth() <= xsmallSizeMaxWidthPx) {
            contentPaddingPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_content_padding);
            primaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_primary_textsize);
            secondaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_secondary_textsize);
            iconDimensionPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_icon_dimension);
            primaryTextMaxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_xsmall_maxlines);
            primaryTextTruncation = TextUtils.TruncateAt.MIDDLE;
        } else if (size.getWidth() <= smallSizeMaxWidthPx) {
            contentPaddingPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_content_padding);
            primaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_primary_textsize);
            secondaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_secondary_textsize);
            iconDimensionPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_icon_dimension);
            primaryTextMaxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_small_maxlines);
            primaryTextTruncation = TextUtils.TruncateAt.END;
        } else if (size.getWidth() <= mediumSizeMaxWidthPx) {
            contentPaddingPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_content_padding);
            primaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_primary_textsize);
            secondaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_secondary_textsize);
            iconDimensionPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_icon_dimension);
            primaryTextMaxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_medium_maxlines);
            primaryTextTruncation = TextUtils.TruncateAt.END;
        } else if (size.getWidth() <= largeSizeMaxWidthPx) {
            contentPaddingPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_content_padding);
            primaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_primary_textsize);
            secondaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_secondary_textsize);
            iconDimensionPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_icon_dimension);
            primaryTextMaxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_large_maxlines);
            primaryTextTruncation = TextUtils.TruncateAt.END;
        } else {
            contentPaddingPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_content_padding);
            primaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_primary_textsize);
            secondaryTextSizePx = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_secondary_textsize);
            iconDimensionPx = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_icon_dimension);
            primaryTextMaxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_xlarge_maxlines);
            primaryTextTruncation = TextUtils.TruncateAt.END;
        }

        // The text size resources come back in pixels and are divided by density before being
        // applied as SP, so at density 2.0 a 24px size becomes 12sp, which still renders at 24px
        // at default font scale and grows with the user's font scale.
        float primaryTextSizeSp = primaryTextSizePx / context.getResources().getDisplayMetrics().density;
        float secondaryTextSizeSp = secondaryTextSizePx / context.getResources().getDisplayMetrics().density;

        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, primaryTextSizeSp);
        textViewTitle.setMaxLines(primaryTextMaxLines);
        textViewTitle.setEllipsize(primaryTextTruncation);

        // The subtitle keeps its own line count and truncation; only its size follows the bucket.
        textViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, secondaryTextSizeSp);

        // Equal padding on all four sides, taken from the chosen bucket.
        cardContent.setPadding(contentPaddingPx, contentPaddingPx, contentPaddingPx, contentPaddingPx);

        // Fresh params replace any earlier ones, giving a square icon with a margin only on its
        // right side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconDimensionPx, iconDimensionPx);
        layoutParams.setMargins(
                0,
                0,
                (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_secondary_text_left_padding),
                0
        );
        imageViewIcon.setLayoutParams(layoutParams);
    }

    /**
     * Read from the current model, so after updateViewModel these return the new model's actions.
     */
    public MediaCardActions getCardActions() {
        return mediaCardViewModel.getActions();
    }

    public MediaCardCustomLongPressPopupMenuAction.InternalAction getPopupMenuCustomAction() {
        return mediaCardViewModel.getPopupMenuCustomAction();
    }

    /**
     * Re-runs the full bind without resetting first; init never touches the thumbnail's visibility
     * or the highlight overlay, so those keep their earlier state unless onClear ran before.
     */
    public void updateViewModel(MediaCardViewModel mediaCardViewModel) {
        this.mediaCardViewModel = mediaCardViewModel;
        init();
    }

    /**
     * Returns the views to a blank state: images are cleared, text emptied, the icon, progress and
     * highlight overlay hidden. The card container and thumbnail visibility are left as they are.
     */
    public void onClear() {
        loadingIndicatorView.setVisibility(View.GONE);
        imageViewPlaceholder.clear();
        imageViewThumbnail.clear();
        textViewTitle.setText(null);
        textViewSubtitle.setText(null);
        imageViewIcon.clear();
        imageViewIcon.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.GONE);
        cardOverlay.setVisibility(View.GONE);
        // Restores the default-theme colors so dark or custom theme colors from a previous model
        // don't carry over to the next bind.
        textViewTitle.setTextColor(ContextExtensionsKt.getColorFromAttributes(context,
                com.atlassian.mobilekit.module.atlaskit.R.attr.mediaFileCardPrimaryText));
        textViewSubtitle.setTextColor(ContextExtensionsKt.getColorFromAttributes(context,
                com.atlassian.mobilekit.module.atlaskit.R.attr.mediaFileCardSecondaryText));
    }
}
