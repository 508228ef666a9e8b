package com.atlassian.android.jira.core.common.internal.util.android.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

/**
 * Implementation of {@link WindowDelegate} that notifies a {@link Callback} of touches occurring outside the
 * provided view.
 */
public class TouchOutsideListener extends WindowDelegate {

    private final Callback callback;
    private final View view;
    private final Rect viewRect = new Rect();

    public TouchOutsideListener(View view, Callback callback) {
        // A null view fails here with a NullPointerException, before the callback check.
        super(view.getContext());

        this.callback = StateUtils.checkNotNull(callback, "TouchOutsideListener::<init> callback cannot be null");
        this.view = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The rect is refreshed on every event, so the check follows the view if it moves or
        // scrolls.
        view.getGlobalVisibleRect(viewRect);
        // For an outside touch the callback runs first. If it returns true the event is swallowed,
        // because the || short-circuits and super is never reached. Inside touches, and outside
        // touches it declines, pass on as usual.
        return !viewRect.contains((int) event.getX(), (int) event.getY()) ? callback.onTouchOutside() || super.dispatchTouchEvent(event)
            : super.dispatchTouchEvent(event);
    }

    /**
     * Callback that will be notified of touch events outside the rectangle of the provided view.
     *
     */
    public interface Callback {

        /**
         * An outside touch has occurred
         *
         * @return true if we should swallow this touch {@link android.view.MotionEvent}
         */
        boolean onTouchOutside();
    }
}
