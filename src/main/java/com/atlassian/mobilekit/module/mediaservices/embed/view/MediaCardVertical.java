/*
 * Vertical media card whose height follows its width. Measuring clamps the offered width between
 * resource-defined minimum and maximum widths and an optional custom maximum, then divides by a
 * scale factor to get the height. Each new view model replaces the MediaFileCardImplementation,
 * which receives clears and measured sizes, and clearing reruns onPostInit so the loading
 * indicator shows again. A link set with setImageLink opens through the card's listener when one
 * is set, and otherwise in the browser.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.common.util.IntentUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.ViewUtils;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.implementation.MediaFileCardImplementation;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaCardLinkClickedListener;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.VerticalCardItemViewModel;

public class MediaCardVertical extends MediaCardLegacy {

    /**
     * Width-to-height ratio; the height is the width divided by this.
     */
    private float scale;
    /**
     * Last measured size, returned as the thumbnail size; null until the first measure.
     */
    private Size size;
    /**
     * Width limits in pixels; with both at -1, calculateSize skips all clamping.
     */
    public int minWidth;
    public int maxWidth;

    public MediaCardVertical(Context context) {
        super(context);
    }

    public MediaCardVertical(Context context, Size size) {
        super(context, size);
    }

    public MediaCardVertical(Context context, Size size, Float scale) {
        super(context, size);
        // Runs after the base constructor, so it overrides the scale and limits that onInit loaded
        // from resources, leaving only the offered width and this scale to set the size. scale
        // must not be null, since it is unboxed.
        this.scale = scale;

        // Set default values
        this.minWidth = -1;
        this.maxWidth = -1;
    }

    public MediaCardVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaCardVertical(Context context, AttributeSet attrs, Size size) {
        super(context, attrs, size);
    }

    public MediaCardVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaCardVertical(Context context, AttributeSet attrs, int defStyleAttr, Size size) {
        super(context, attrs, defStyleAttr, size);
    }

    @Override
    protected int getLayout() {
        return R.layout.mediaservices_card_vertical;
    }

    @Override
    protected void onInit() {
        TypedValue typedValue = new TypedValue();
        Resources resources = getResources();
        resources.getValue(R.dimen.mediaservices_card_vertical_scale, typedValue, true);
        // resolveRefs is true, so references are followed and the float itself is read.
        scale = typedValue.getFloat();
        minWidth = (int) resources.getDimension(R.dimen.mediaservices_card_vertical_xsmall_min_width);
        maxWidth = (int) resources.getDimension(R.dimen.mediaservices_card_vertical_xlarge_max_width);
    }

    @Override
    protected void onPostInit() {
        ViewUtils.setCardViewElevation(this, R.dimen.mediaservices_card_vertical_elevation);
        ViewUtils.setCardViewRadius(this, R.dimen.mediaservices_card_vertical_radius);
        // Shows the loading indicator each time this runs, including after every clear.
        enableLoadingAnimation((ProgressBar) findViewById(R.id.fileCardLoadingIndicator));
    }

    @Override
    public void clear() {
        super.clear();
        if (implementation != null) {
            // setCardViewModel calls clear before setViewModel, so the outgoing implementation is
            // the one told to clear.
            implementation.onClear();
        }
        onPostInit();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Size size = calculateSize(widthMeasureSpec, heightMeasureSpec);
        this.size = size;
        // Exact specs make the card take the computed size whatever the parent offered.
        int adjustedHeightSpec = View.MeasureSpec.makeMeasureSpec(size.getHeight(), View.MeasureSpec.EXACTLY);
        int adjustedWidthSpec = View.MeasureSpec.makeMeasureSpec(size.getWidth(), View.MeasureSpec.EXACTLY);

        super.onMeasure(adjustedWidthSpec, adjustedHeightSpec);
        if (implementation != null) {
            // The implementation learns the size before the children are measured.
            implementation.onMeasured(size);
        }
        measureChildren(adjustedWidthSpec, adjustedHeightSpec);
    }

    /**
     * Calculates the internal dimensions of the Vertical card, taking into account
     * custom max card size (scalable property), as well as the max/min width for the card.
     *
     * @return the dimensions that should be used by the card.
     */
    private Size calculateSize(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example with minWidth 100, maxWidth 400 and scale 2: an offered 500 is clamped to 400. A
        // custom maxCardWidth of 300 lies in range and cuts it to 300, giving height 150, while a
        // custom 50 below the minimum forces 100 instead.
        if (maxWidth != -1 || minWidth != -1) {
            if (measuredWidth < minWidth) {
                measuredWidth = minWidth;
            } else if (measuredWidth > maxWidth) {
                measuredWidth = maxWidth;
            }

            if (maxCardWidth == -1 || maxCardWidth < minWidth || maxCardWidth > maxWidth) {
                // Custom width missing or outside the min/max range
                if (maxCardWidth != -1 && maxCardWidth < minWidth) {
                    measuredWidth = minWidth;
                } else if (maxCardWidth != -1 && maxCardWidth > maxWidth && measuredWidth > maxCardWidth) {
                    measuredWidth = maxWidth;
                }
            } else {
                if (measuredWidth > maxCardWidth) {
                    measuredWidth = maxCardWidth; // Use the custom size for the card
                }
            }
        }
        // Truncates: with scale 1.5, width 300 gives height 200, and width 301 also gives 200.
        final int height = (int) ((float) measuredWidth / scale);
        return new Size(measuredWidth, height);
    }

    @Override
    public void setImageLink(String url) {
        // The listener field is read at click time, so a listener set after this call still
        // applies; the URL is parsed on each click.
        findViewById(R.id.cardContainer).setOnClickListener(v -> {
            final Uri currentUri = Uri.parse(url);
            OnMediaCardLinkClickedListener listener = linkClickedListener;
            if (listener == null) {
                IntentUtils.openBrowser(getCardContext(), currentUri);
            } else {
                listener.onLinkClicked(currentUri);
            }
        });
    }

    @Override
    protected void setMediaItemType(MediaData.Type type) {
        // No-op
    }

    @Override
    public MediaCardItemViewModel getViewModel() {
        // Returns a new instance on each call.
        return new VerticalCardItemViewModel();
    }

    @Override
    protected void setViewModel(MediaCardViewModel model) {
        // Each model gets a fresh implementation bound to this card, replacing the previous one.
        this.implementation = new MediaFileCardImplementation(this, model);
    }

    @Override
    public Size getThumbnailSize() {
        return size;
    }

    @Override
    protected void onPreInit(AttributeSet attrs, Object componentProvider) {
        // No-op
    }
}
