/*
 * Lets a TextView scroll single HorizontallyScrollingSpan regions sideways by dragging and
 * flinging. The host forwards touch events to onTouchEvent. On down it picks the span under the
 * touch and records x. Each move past the touch slop shifts that span's offset by the x change and
 * stops the parent from intercepting. On a fast enough up it starts an OverScroller fling, which
 * runFling steps by reposting itself on the view. lastX is the reference point for both dragging
 * and flinging, and the velocity tracker lives only until endDrag recycles it.
 */
package com.atlassian.mobilekit.infrastructure.html;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.TextView;

import com.atlassian.mobilekit.infrastructure.html.span.HorizontallyScrollingSpan;
import com.atlassian.mobilekit.module.atlaskit.staging.span.SpanUtilsKt;

public class HorizontalScrollManager {
    private final TextView target;
    private final OverScroller scroller;
    /**
     * The slop and fling limits come from ViewConfiguration, already scaled for screen density.
     */
    private final int slop;
    private final int minVelocity;
    private final int maxVelocity;
    private boolean inDragState = false;

    /**
     * -1 means no pointer is being tracked.
     */
    private int activePointer = -1;
    private float lastX;
    private HorizontallyScrollingSpan currentTarget = null;
    private VelocityTracker velocityTracker;

    public HorizontalScrollManager(
            TextView target
    ) {
        ViewConfiguration configuration = ViewConfiguration.get(target.getContext());
        this.target = target;
        this.slop = configuration.getScaledTouchSlop();
        this.minVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxVelocity = configuration.getScaledMaximumFlingVelocity();
        this.scroller = new OverScroller(target.getContext());
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                currentTarget = SpanUtilsKt.getSpanForEventNoBounds(target, event, HorizontallyScrollingSpan.class);
                if (currentTarget != null) {
                    activePointer = event.getPointerId(0);
                    initOrResetVelocityTracker();
                    this.lastX = event.getX();
                    // Touching while a fling runs stops the fling and enters drag state, so the
                    // following up still calls endDrag.
                    inDragState = !scroller.isFinished();
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    // The down is claimed only when it lands on a span; all other paths return
                    // false.
                    return true;
                } else {
                    endDrag();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                scroller.abortAnimation();
                if (inDragState) {
                    endDrag();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float scrolledX = event.getX();
                // lastX changes only when a move is applied, so each step must exceed slop. With
                // slop 8 and lastX 100, x=105 is ignored; x=110 calls modifyOffset(-10) and sets
                // lastX to 110.
                float dx = Math.abs(scrolledX - this.lastX);

                if (currentTarget != null && dx > slop) {
                    inDragState = true;
                    initVelocityTrackerIfNotExists();
                    velocityTracker.addMovement(event);
                    currentTarget.modifyOffset(this.lastX - scrolledX);
                    target.invalidate();
                    this.lastX = scrolledX;
                    // Stops an enclosing scroll container from taking over the gesture while
                    // dragging.
                    disallowIntercept(true);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (inDragState) {
                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second, capped at maxVelocity, read for
                        // the pointer saved on down.
                        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                        final int initialVelocityX = (int) velocityTracker.getXVelocity(activePointer);

                        // Below minVelocity there is no fling, and the drag just ends.
                        if (Math.abs(initialVelocityX) > minVelocity) {
                            flingSpan(currentTarget, (int) event.getY(), initialVelocityX);
                        }
                    }
                    endDrag();
                }
                disallowIntercept(false);
                break;
            }
        }
        return false;
    }

    private void disallowIntercept(boolean disallow) {
        // Requires the view to have a parent, that is, to be attached.
        target.getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void initVelocityTrackerIfNotExists() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void endDrag() {
        activePointer = -1;
        inDragState = false;

        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void flingSpan(HorizontallyScrollingSpan target, int y, int velocity) {
        Layout layout = this.target.getLayout();
        // Turns the touch y into layout coordinates by removing the top padding and adding the
        // vertical scroll. The line found there has a paragraph right edge that becomes the
        // fling's maximum x.
        int line = layout.getLineForVertical(y - this.target.getTotalPaddingTop() + this.target.getScrollY());

        // Starts at lastX, cut to an int, with horizontal motion only; x is limited to 0 through
        // that right edge, and y stays at 0.
        scroller.fling((int) lastX, 0,
                velocity, 0,
                0, layout.getParagraphRight(line),
                0, 0,
                0, 0);

        runFling(target);
    }

    private void runFling(HorizontallyScrollingSpan target) {
        if (target != null) {
            // computeScrollOffset moves the animation forward. Once the scroller finishes or is
            // aborted by a down or cancel, nothing is reposted and the loop ends.
            if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                final int newX = scroller.getCurrX();
                // Uses the same sign as dragging: lastX 200 and currX 180 give modifyOffset(20).
                final int diff = (int) (this.lastX - newX);
                if (diff != 0) {
                    target.modifyOffset(diff);
                    this.target.invalidate();
                    lastX = newX;
                }
                // Posts the next step to the view's message queue, so each step runs later on the
                // UI thread.
                this.target.post(new Runnable() {
                    @Override
                    public void run() {
                        runFling(target);
                    }
                });
            }
        }
    }
}
