/*
 * Base media card that builds its content from a subclass layout and turns touches into card
 * actions. Every constructor funnels into init, which calls the subclass hooks in the order
 * onPreInit, onInit, layout inflation, onPostInit, and reads an optional maximum width from XML
 * along the way. Touches feed a gesture detector: a single tap runs the primary actions and a long
 * press runs the secondary ones, while press and release toggle the highlight on the
 * implementation. Subclasses create the implementation from a view model; it supplies the actions
 * and receives model updates. itemId and finishedLoading decide whether fresh data should be
 * loaded.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.implementation.MediaFileCardImplementation;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaCardLinkClickedListener;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardRenderable;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardCustomLongPressPopupMenuAction;

import java.util.List;

/**
 * Base class for media cards view in MediaServices.
 * Handles everything related to the interactions of the cards,
 * and view inflation.
 */
public abstract class MediaCardLegacy extends CardView implements MediaCardRenderable, View.OnLongClickListener, View.OnClickListener {

    /**
     * Root of the card's content; init skips inflation when it is already set and leaves it null
     * when getLayout returns 0.
     */
    protected View view;
    /**
     * Set by subclasses when a view model arrives and null until then; while it is null,
     * highlighting, actions and long clicks do nothing.
     */
    protected MediaFileCardImplementation implementation;
    /**
     * Maximum width in pixels from the maxCardWidth XML attribute; -1 means none was given.
     */
    protected int maxCardWidth = -1;
    public OnMediaCardLinkClickedListener linkClickedListener;
    /**
     * Read together with itemId in shouldRefreshData to decide whether the card still needs data.
     */
    private boolean finishedLoading = false;
    private String itemId;
    /**
     * Replaced by a fresh handler in init once the subclass hooks have run.
     */
    private TouchEventHandler touchEventHandler = new TouchEventHandler();

    public MediaCardLegacy(Context context) {
        this(context, (Size) null);
    }

    public MediaCardLegacy(Context context, Size size) {
        this(context, size, null);
    }

    public MediaCardLegacy(Context context, Object obj) {
        this(context, (Size) null, obj);
    }

    public MediaCardLegacy(Context context, Size size, Object obj) {
        this(context, null, size, obj);
    }

    public MediaCardLegacy(Context context, AttributeSet attrs) {
        this(context, attrs, (Object) null);
    }

    public MediaCardLegacy(Context context, AttributeSet attrs, Object obj) {
        this(context, attrs, null, obj);
    }

    public MediaCardLegacy(Context context, AttributeSet attrs, Size size) {
        this(context, attrs, size, null);
    }

    public MediaCardLegacy(Context context, AttributeSet attrs, Size size, Object obj) {
        this(context, attrs, 0, size, obj);
    }

    public MediaCardLegacy(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null, null);
    }

    public MediaCardLegacy(Context context, AttributeSet attrs, int defStyleAttr, Object obj) {
        this(context, attrs, defStyleAttr, null, obj);
    }

    public MediaCardLegacy(Context context, AttributeSet attrs, int defStyleAttr, Size size) {
        this(context, attrs, defStyleAttr, size, null);
    }

    /**
     * Every other constructor ends here, so init runs once per card.
     */
    public MediaCardLegacy(Context context, AttributeSet attrs, int defStyleAttr, Size size, Object obj) {
        super(context, attrs, defStyleAttr);
        init(size, attrs, obj);
    }

    private void init(Size size, AttributeSet attrs, Object componentProvider) {
        onPreInit(attrs, componentProvider);
        if (attrs != null) {
            // The attribute is read through the theme, and the array is recycled in finally even
            // if reading throws.
            TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MediaCardLegacy, 0, 0);
            int maximumCardWidth;
            try {
                maximumCardWidth = (int) typedArray.getDimension(R.styleable.MediaCardLegacy_maxCardWidth, -1);
            } finally {
                typedArray.recycle();
            }
            // The -1 default marks a missing attribute, and in that case the field keeps its own
            // -1.
            if (maximumCardWidth != -1) {
                this.maxCardWidth = maximumCardWidth;
            }
        }
        onInit();

        touchEventHandler = new TouchEventHandler();
        setLongClickable(true);
        setClickable(true);

        if (size != null) {
            // A given size fixes the layout params in pixels, e.g. Size(300, 200) gives 300 by
            // 200.
            setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), size.getHeight()));
        }

        int layoutId = getLayout();
        // A subclass that returns 0 gets no content, no click listeners and no onPostInit call.
        if (layoutId == 0) {
            return;
        }
        if (view == null) {
            view = inflateView(layoutId);
        }
        // Registers through super because this class turns the public setters into no-ops, so
        // outside code cannot replace these listeners.
        super.setOnClickListener(this);
        super.setOnLongClickListener(this);
        onPostInit();
    }

    protected View inflateView(int layout) {
        removeAllViews();
        // Because attachToRoot is true, inflate returns the root, so view points at this card,
        // with the layout's views as its children once the old ones are removed.
        view = LayoutInflater.from(getContext())
                .inflate(layout, this, true);
        return view;
    }

    /**
     * Called to instantiate the view inside this layout.
     *
     * @return the layout file id that corresponds to this Media Card
     */
    protected abstract int getLayout();

    /**
     * Returns true when no id is stored yet or when a different id is asked for, clearing the card
     * in that case; for the same id it returns true only while loading is unfinished. With itemId
     * "a" and loading finished, "a" gives false, while "b" clears the card and gives true.
     */
    @Override
    public boolean shouldRefreshData(String id) {
        if (itemId == null) {
            return true;
        }
        if (!itemId.equals(id)) {
            clear();
            return true;
        } else {
            return !finishedLoading;
        }
    }

    /**
     * True should be passed if the MediaServices finished loading the data.
     * The cards can't reload the information once they are fully loaded.
     *
     * @param finishedLoading are we done loading?
     */
    @Override
    public void setFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
    }

    @Override
    public void setItemId(String uuid) {
        this.itemId = uuid;
    }

    @Override
    public void setOnAttachStateListener(final View.OnAttachStateChangeListener listener) {
        // Needs inflated content; view is null when getLayout returned 0.
        view.addOnAttachStateChangeListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event before super handles it, so taps and long presses reach the
        // card actions while the framework still runs its own click and long-click callbacks.
        touchEventHandler.handleEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Not used in this class
    }

    /**
     * Consumes the long click only when the card has secondary actions to show.
     */
    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long press as handled, so the framework does not also deliver a
        // click when the finger lifts.
        if (isLongClickEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Makes the given loading indicator visible, if there is one.
     *
     * @param progressBar the loading indicator of the card
     */
    protected void enableLoadingAnimation(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void clear() {
        finishedLoading = false;
    }

    @Override
    public void updateCardViewModel(MediaCardViewModel viewModel) {
        // With no implementation there is nothing to update, so the model is applied in full, the
        // same way setCardViewModel applies it.
        if (implementation == null) {
            setCardViewModel(viewModel);
            return;
        }
        implementation.updateViewModel(viewModel);
    }

    @Override
    public Context getCardContext() {
        return getContext();
    }

    @Override
    public void setCardViewModel(MediaCardViewModel viewModel) {
        // Resets the loading state first, which lets subclasses tear down the previous
        // implementation before setViewModel replaces it.
        clear();
        setViewModel(viewModel);
    }

    private void toggleHighlight(boolean highlight) {
        if (implementation == null) {
            return;
        }
        implementation.onToggleHighlight(highlight);

    }

    @Override
    public void setItemType(MediaData.Type type) {
        setMediaItemType(type);
    }

    @Override
    public void setOnMediaCardLinkClickedListener(OnMediaCardLinkClickedListener openLinkListener) {
        this.linkClickedListener = openLinkListener;
    }

    /**
     * Ignored so that the card's own listener, set through super in init, keeps handling clicks.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // No-op
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener longClickListener) {
        // No-op
    }

    private MediaCardActions getActions() {
        if (implementation == null) {
            return null;
        }
        return implementation.getCardActions();
    }

    /**
     * Reached from a single tap; x and y are touch coordinates within the card and anchor any
     * menu.
     */
    private void primaryActions(final float x, final float y) {
        MediaCardActions actions = getActions();
        if (actions == null) {
            return;
        }
        executeActions(actions.getPrimaryActions(), actions.shouldShowPrimaryAsMenu(), x, y);
    }

    private void secondaryActions(final float x, final float y) {
        MediaCardActions actions = getActions();
        if (actions == null) {
            return;
        }
        executeActions(implementation.getCardActions().getSecondaryActions(), actions.shouldShowSecondaryAsMenu(), x, y);
    }

    /**
     * A null or empty list does nothing, and a single action with showAsMenu false runs its
     * callback at once. Anything else opens a popup menu at the touch point, for example one
     * action with showAsMenu true, or two actions.
     */
    private void executeActions(final List<MediaCardAction> actions, final boolean showAsMenu, final float x, final float y) {
        if (actions == null || actions.isEmpty()) {
            // no op
        } else if (!showAsMenu && actions.size() == 1) {
            // We are showing the first and only action on the list
            actions.get(0).getCallback().onAction();
        } else {
            openPopupMenu(actions, x, y);
        }
    }

    /**
     * implementation is non-null here, because executeActions is reached only after getActions
     * found one.
     */
    private void openPopupMenu(final List<MediaCardAction> cardActions, final float x, final float y) {
        if (cardActions == null || cardActions.isEmpty()) {
            return;
        }

        PopupMenu popupMenu;
        // A transparent 1 by 1 view placed at the touch point anchors the popup, so the menu opens
        // where the user pressed.
        View testView = new View(getCardContext());
        testView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        testView.setBackgroundColor(Color.TRANSPARENT);
        this.addView(testView);
        testView.setX(x);
        testView.setY(y);
        popupMenu = new PopupMenu(getCardContext(), testView);
        for (MediaCardAction cardAction : cardActions) {
            // Items appear in list order, and each runs its own callback when picked.
            final MenuItem menuItem = popupMenu.getMenu().add(cardAction.getTitle());
            menuItem.setOnMenuItemClickListener(new PopupMenuItemClickListener(cardAction.getCallback()));
        }

        // Adding custom menu item
        final MediaCardCustomLongPressPopupMenuAction.InternalAction internalAction = implementation.getPopupMenuCustomAction();
        // The custom item is appended last, and only when it asks to be shown.
        if (internalAction != null && internalAction.shouldShow()) {
            final MenuItem menuItem = popupMenu.getMenu().add(internalAction.getTitle());
            menuItem.setOnMenuItemClickListener(item -> {
                internalAction.execute();
                return false;
            });
        }
        // Removing the anchor on dismiss keeps repeated menus from leaving hidden views in the
        // card.
        popupMenu.setOnDismissListener(pm -> removeView(testView));
        popupMenu.show();
    }

    /**
     * Long presses count only when the implementation offers at least one secondary action.
     */
    private boolean isLongClickEnabled() {
        MediaCardActions actions = getActions();
        if (actions == null) {
            return false;
        }
        List<MediaCardAction> secondaryActions = actions.getSecondaryActions();
        return !(secondaryActions == null || secondaryActions.isEmpty());
    }

    protected abstract void onPreInit(AttributeSet attrs, Object componentProvider);

    protected abstract void onInit();

    protected abstract void onPostInit();

    protected abstract void setMediaItemType(MediaData.Type type);

    protected abstract void setViewModel(MediaCardViewModel model);

    /**
     * handleEvent ignores the detector's return value, so the callbacks' false results never stop
     * the card's normal touch handling.
     */
    private class TouchEventHandler {
        GestureDetector gestureDetector;

        TouchEventHandler() {
            gestureDetector = new GestureDetector(MediaCardLegacy.this.getContext(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent event) {
                    return false;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    final float x = event.getX();
                    final float y = event.getY();
                    MediaCardLegacy.this.primaryActions(x, y);
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent event) {

                }

                @Override
                public void onLongPress(MotionEvent event) {
                    // Without secondary actions a long press does nothing here, matching
                    // onLongClick declining it.
                    if (!isLongClickEnabled()) {
                        return;
                    }

                    final float x = event.getX();
                    final float y = event.getY();
                    MediaCardLegacy.this.secondaryActions(x, y);
                }


                @Override
                public boolean onScroll(MotionEvent event, MotionEvent event1, float v, float v1) {
                    return false;
                }

                @Override
                public boolean onFling(MotionEvent event, MotionEvent event1, float v, float v1) {
                    return false;
                }
            }, null, true);
        }

        void handleEvent(MotionEvent event) {
            gestureDetector.onTouchEvent(event);

            // DOWN turns the highlight on, and UP or CANCEL turn it off, so an interrupted press
            // also clears it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    toggleHighlight(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    toggleHighlight(false);
                    break;
                default:
                    break;
            }
        }
    }

    private class PopupMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
        private final MediaCardAction.Callback callback;

        private PopupMenuItemClickListener(final MediaCardAction.Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // A null callback leaves the item inert; returning false leaves the menu's default
            // handling in place.
            if (callback == null) {
                return false;
            }
            callback.onAction();
            return false;
        }
    }
}
