/*
 * Shows an image above a heading and a body text inside a percent-based layout, inflated from a
 * layout resource and styled from the EmptyStateView attributes. The constructor reads text sizes,
 * paddings, image size and percent margins, falling back to library dimension and fraction
 * resources for each missing attribute. It then passes the image, heading and body from XML to
 * bind. Both bind overloads end in the string version, which code can call again later to replace
 * the content.
 */
package com.atlassian.android.common.ui.aui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.atlassian.android.common.ui.R;

public class EmptyStateView extends PercentRelativeLayout {

    /**
     * These child views exist only after the constructor has inflated the layout into this view.
     */
    private ImageView topIv;

    private TextView headingTv;

    private TextView bodyTv;

    public EmptyStateView(Context context) {
        this(context, null);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view sets its own MATCH_PARENT params here; a parent that adds it with other params
        // replaces them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view puts the layout's children directly under it, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.view_empty_state, this, true);

        topIv = (ImageView) findViewById(R.id.top_iv);
        headingTv = (TextView) findViewById(R.id.heading_tv);
        bodyTv = (TextView) findViewById(R.id.body_tv);

        // A defStyleRes of 0 means values come only from the XML attributes and the theme style
        // named by defStyleAttr.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyStateView, defStyleAttr, 0);
        try {
            final Resources resources = getResources();

            final TypedValue tv = new TypedValue();
            // When the image attribute is missing, tv keeps a resourceId of 0, and that 0 is what
            // bind receives.
            a.getValue(R.styleable.EmptyStateView_esv_image, tv);

            // text size
            headingTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_text_size,
                            (int) resources.getDimension(R.dimen.ui_utils_text_size_heading))
            );
            // getDimensionPixelSize already yields pixels, hence the PX unit. The defaults are
            // cast from getDimension, which truncates, so a 14.7px dimension becomes 14.
            bodyTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_body_text_size,
                            (int) resources.getDimension(R.dimen.ui_utils_text_size_body))
            );

            // padding
            headingTv.setPadding(
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_paddingLeft, (int) resources.getDimension(R.dimen.ui_utils_empty_state_horizontal_padding)),
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_paddingTop, 0),
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_paddingRight, (int) resources.getDimension(R.dimen.ui_utils_empty_state_horizontal_padding)),
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_paddingBottom, 0)
            );

            // Only the body defaults to a top padding (key_line_small), which separates it from
            // the heading. The heading's top and bottom paddings default to 0, and both texts
            // share one horizontal default.
            bodyTv.setPadding(
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_body_paddingLeft, (int) resources.getDimension(R.dimen.ui_utils_empty_state_horizontal_padding)),
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_body_paddingTop, (int) resources.getDimension(R.dimen.key_line_small)),
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_body_paddingRight, (int) resources.getDimension(R.dimen.ui_utils_empty_state_horizontal_padding)),
                    a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_body_paddingBottom, 0)
            );


            // image
            final LayoutParams imageLp = ((LayoutParams) topIv.getLayoutParams());
            // The percent info is edited in place before the first measure, so
            // PercentRelativeLayout picks it up without any further call.
            final PercentLayoutHelper.PercentLayoutInfo imageLi = imageLp.getPercentLayoutInfo();

            // explicit image dimensions win; otherwise size the image by percentages
            if (a.hasValue(R.styleable.EmptyStateView_esv_image_width) || a.hasValue(R.styleable.EmptyStateView_esv_image_height)) {
                // If only one of width or height is set, the other becomes WRAP_CONTENT, so a
                // width of 48dp alone gives an image 48dp wide whose height follows its content.
                imageLp.width = a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_image_width, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageLp.height = a.getDimensionPixelSize(R.styleable.EmptyStateView_esv_image_height, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // A base and pbase of 1 return the fraction unchanged, so 50% becomes 0.5. The
                // defaults come from library fraction resources.
                imageLi.widthPercent = a.getFraction(R.styleable.EmptyStateView_esv_image_widthPercent, 1, 1, resources.getFraction(R.fraction.ui_utils_empty_state_image_width, 1, 1));
                imageLi.heightPercent = a.getFraction(R.styleable.EmptyStateView_esv_image_heightPercent, 1, 1, resources.getFraction(R.fraction.ui_utils_empty_state_image_height, 1, 1));
            }

            // margins
            final PercentLayoutHelper.PercentLayoutInfo bodyLi = ((LayoutParams) bodyTv.getLayoutParams()).getPercentLayoutInfo();
            // Both margins default to 0 and are stored as fractions for the percent helper, not as
            // pixels.
            imageLi.topMarginPercent = a.getFraction(R.styleable.EmptyStateView_esv_topMarginPercent, 1, 1, 0);
            bodyLi.bottomMarginPercent = a.getFraction(R.styleable.EmptyStateView_esv_bottomMarginPercent, 1, 1, 0);

            // text
            final String heading = a.getString(R.styleable.EmptyStateView_esv_heading);
            final String body = a.getString(R.styleable.EmptyStateView_esv_body);
            // The content is applied last, after every size and padding has been set.
            bind(tv.resourceId, heading, body);
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws; it must not be
            // read after this.
            a.recycle();
        }
    }

    /**
     * Utility method to set {@link ImageView} resource and {@link TextView} heading and body.
     *
     * @param imageResId    image resource
     * @param headingResId  heading title string resource
     * @param bodyResId     heading body string resource.
     */
    public void bind(int imageResId, int headingResId, int bodyResId) {
        // Both ids are resolved with this view's context; an unknown id makes getString throw
        // Resources.NotFoundException.
        bind(imageResId, getContext().getString(headingResId), getContext().getString(bodyResId));
    }

    /**
     * Utility method to set {@link ImageView} resource and {@link TextView} heading and body.
     *
     * @param imageResId    image resource
     * @param heading       heading title string
     * @param body          heading body string.
     */
    public void bind(int imageResId, String heading, String body) {
        // A null heading or body shows as empty text, because TextView treats null as an empty
        // string.
        topIv.setImageResource(imageResId);
        headingTv.setText(heading);
        bodyTv.setText(body);
    }
}
