/*
 * A list popup that switches from wrap-content height to a fixed cap once its adapter holds at
 * least maxItems entries. The constructor builds a context from the theme's lightPopupTheme,
 * applies fixed popup settings, reads maxItems from styled attributes and derives maxHeight from
 * the theme's preferred item height. setAdapter keeps the adapter so that show() can compare its
 * count with maxItems before each display.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;

import com.atlassian.mobilekit.module.atlaskit.R;

/**
 * A ListPopupWindow with extra control over its maximum height
 */
public class MaxSizeListPopUpWindow extends ListPopupWindow {

    private final int maxItems;
    private final int maxHeight;
    private ListAdapter adapter;

    public MaxSizeListPopUpWindow(final Context context) {
        this(context, null);
    }

    public MaxSizeListPopUpWindow(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.listPopupWindowStyle);
    }

    public MaxSizeListPopUpWindow(final Context context, final AttributeSet attrs,
                                  final int defStyle) {
        this(context, attrs, defStyle, R.style.AtlasKit_PopupLight);
    }

    public MaxSizeListPopUpWindow(final Context context, final AttributeSet attrs,
                                  final int defStyle, final int defStyleRes) {
        super(wrapToTheme(context, R.attr.lightPopupTheme), attrs, defStyle, defStyleRes);

        // The themed context is resolved a second time because a local value cannot be stored
        // before the super call.
        final Context themeWrapper = wrapToTheme(context, R.attr.lightPopupTheme);

        setPromptPosition(POSITION_PROMPT_ABOVE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setModal(false);
        setDropDownGravity(Gravity.START);
        setListItemExpandMax(1);

        final TypedArray ta = themeWrapper.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MaxSizeListPopUpWindow,
                R.attr.listPopupWindowStyle, R.style.AtlasKit_PopupLight);

        // If the attribute is not set, the count comes from the popup_max_mentions integer
        // resource.
        maxItems = ta.getInteger(R.styleable.MaxSizeListPopUpWindow_maxItems,
                                 themeWrapper.getResources().getInteger(R.integer.popup_max_mentions));

        // This must run after maxItems is assigned, since getMaxHeight multiplies by it; the cast
        // drops any fractional pixel.
        maxHeight = (int) getMaxHeight(themeWrapper);

        ta.recycle();
    }

    private float getMaxHeight(Context context) {
        final TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.listPreferredItemHeight, tv, true);

        // If the preferred item height is not a dimension, a fixed dimension resource is used and
        // maxItems plays no part.
        if (tv.type == TypedValue.TYPE_DIMENSION) {
            // For example, an item height of 48px with maxItems 5 gives 240px.
            return tv.getDimension(context.getResources().getDisplayMetrics()) * maxItems;
        } else {
            return context.getResources().getDimensionPixelSize(R.dimen.popup_display_height);
        }
    }

    @Override
    public void show() {
        // With maxItems 5, a count of 5 or more gives the fixed height, a count of 4 gives wrap
        // content, and a null adapter always wraps.
        if (adapter != null && adapter.getCount() >= maxItems) {
            setHeight(maxHeight);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    private static Context wrapToTheme(Context context, final int themeId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(themeId, typedValue, true);
        // Only a theme reference is wrapped; any other value leaves the original context
        // unchanged.
        if (typedValue.type == TypedValue.TYPE_REFERENCE) {
            return new ContextThemeWrapper(context, typedValue.data);
        }

        return context;
    }
}
