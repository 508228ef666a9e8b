/*
 * Inserts itself as a window's Window.Callback, remembering the callback it replaced and
 * forwarding each callback method to it, so a subclass only overrides the events it wants to
 * intercept. The window is resolved once from the context in the constructor. install() swaps this
 * object in and uninstall() puts the saved callback back. Stacked delegates form a chain, each
 * forwarding to the one installed before it, and they must be removed in reverse order. Most
 * forwarding goes through dispatchToWindowCallback, which targets the saved callback when
 * installed and the window's current callback otherwise; touch dispatch follows its own rule.
 */
package com.atlassian.android.jira.core.common.internal.util.android.touch;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

/**
 * Proxies {@link android.view.Window.Callback} to a delegate while allowing subclasses to easily override the methods
 * they need.
 *
 * <p>Usage:
 *
 * <code>
 *
 * <p>WindowDelegate windowDelegate = new WindowDelegate(context) { &#64;Override public boolean dispatchTouchEvent(MotionEvent event) {
 * return false; } }; windowDelegate.install();
 *
 * <p>// make use of context
 *
 * <p>windowDelegate.uninstall(); </code>
 */
public abstract class WindowDelegate implements Window.Callback {

    /**
     * Resolved once at construction; install, uninstall and every uninstalled-state forward use
     * this same window.
     */
    private final Window window;

    /**
     * The callback that was on the window when install() ran. It is non-null exactly while
     * installed and is the only state isInstalled() reads.
     */
    private Window.Callback wrappedCallback;

    /**
     * Constructing attaches nothing; install() must be called before the window routes any events
     * here.
     */
    public WindowDelegate(Context context) {
        // A null context fails here, before the window lookup.
        StateUtils.checkNotNull(context, "WindowDelegate::<init> context cannot be null");

        this.window = JiraViewUtils.getWindow(context);
    }

    /**
     * Attach the callback to the underlying {@link android.view.Window.Callback}.
     */
    public final void install() {
        // The guard keeps a second install() from saving this object as its own wrapped callback,
        // which would make every forwarded call recurse into itself.
        if (!isInstalled()) {
            // If the window has no callback at this point, the saved value is null and
            // isInstalled() still reports false afterwards.
            wrappedCallback = window.getCallback();
            window.setCallback(this);
        }
    }

    /**
     * Remove the callback from the underlying {@link android.view.Window.Callback}.
     */
    public final void uninstall() {
        // Calling uninstall() when not installed has no effect, so repeated calls do nothing
        // further.
        if (!isInstalled()) {
            return;
        }

        // Only the outermost delegate may be removed. Example: A installs, then B installs, so the
        // window holds B and B wraps A. Uninstalling A now throws because the window's callback is
        // B, whereas uninstalling B first restores A.
        if (window.getCallback() != this) {
            throw new IllegalStateException("you must call uninstall in reverse order");
        }

        // Restores the saved callback, then clears the field so isInstalled() turns false and this
        // object stops holding the old callback.
        window.setCallback(wrappedCallback);
        wrappedCallback = null;
    }

    /**
     * Delegates to {@link android.view.Window.Callback#dispatchKeyEvent(KeyEvent)}.
     */
    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Each forwarding method wraps its call in an anonymous CallbackAction so that
        // dispatchToWindowCallback alone picks the target. The Boolean it returns is unboxed back
        // to boolean here.
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.dispatchKeyEvent(event);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#dispatchKeyShortcutEvent(KeyEvent)}.
     */
    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.dispatchKeyShortcutEvent(event);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#dispatchTouchEvent(MotionEvent)}.
     *
     * <p>When not installed, only down and pointer-down events are forwarded to the window's callback.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This method bypasses dispatchToWindowCallback(). When installed, every touch goes to the
        // wrapped callback. When not installed, only events whose getActionMasked() is exactly
        // ACTION_DOWN or ACTION_POINTER_DOWN reach the window's current callback; all others
        // report false (not handled).
        return isInstalled() ? wrappedCallback.dispatchTouchEvent(event) :
            event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
                ? window.getCallback().dispatchTouchEvent(event) : false;
    }

    /**
     * Delegates to {@link android.view.Window.Callback#dispatchTrackballEvent(MotionEvent)}.
     */
    @Override
    public boolean dispatchTrackballEvent(final MotionEvent event) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.dispatchTrackballEvent(event);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#dispatchGenericMotionEvent(MotionEvent)}.
     */
    @Override
    public boolean dispatchGenericMotionEvent(final MotionEvent event) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.dispatchGenericMotionEvent(event);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#dispatchPopulateAccessibilityEvent(AccessibilityEvent)}.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.dispatchPopulateAccessibilityEvent(event);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onCreatePanelView(int)}.
     */
    @Override
    public View onCreatePanelView(final int featureId) {
        // The target's view, null included, is returned unchanged, so the window sees exactly what
        // the wrapped callback produced.
        return dispatchToWindowCallback(new CallbackAction<View>() {
            @Override
            public View call(Window.Callback callback) {
                return callback.onCreatePanelView(featureId);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onCreatePanelMenu(int, Menu)}.
     */
    @Override
    public boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.onCreatePanelMenu(featureId, menu);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onPreparePanel(int, View, Menu)}.
     */
    @Override
    public boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.onPreparePanel(featureId, view, menu);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onMenuOpened(int, Menu)}.
     */
    @Override
    public boolean onMenuOpened(final int featureId, final Menu menu) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.onMenuOpened(featureId, menu);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onMenuItemSelected(int, MenuItem)}.
     */
    @Override
    public boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.onMenuItemSelected(featureId, item);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onWindowAttributesChanged(WindowManager.LayoutParams)}.
     */
    @Override
    public void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) {
        // Void callbacks use CallbackAction<Object> and return null only to satisfy the generic
        // signature; that null is discarded.
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onWindowAttributesChanged(attrs);
                return null;
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onContentChanged()}.
     */
    @Override
    public void onContentChanged() {
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onContentChanged();
                return null;
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onWindowFocusChanged(boolean)}.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        // Focus changes reach the wrapped callback unaltered, so the activity or dialog below
        // still learns when its window gains or loses focus.
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onWindowFocusChanged(hasFocus);
                return null;
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onAttachedToWindow()}.
     */
    @Override
    public void onAttachedToWindow() {
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onAttachedToWindow();
                return null;
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onDetachedFromWindow()}.
     */
    @Override
    public void onDetachedFromWindow() {
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onDetachedFromWindow();
                return null;
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onPanelClosed(int, Menu)}.
     */
    @Override
    public void onPanelClosed(final int featureId, final Menu menu) {
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onPanelClosed(featureId, menu);
                return null;
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onSearchRequested()}.
     */
    @Override
    public boolean onSearchRequested() {
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(Window.Callback callback) {
                return callback.onSearchRequested();
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onSearchRequested(SearchEvent)}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onSearchRequested(final SearchEvent searchEvent) {
        // The TargetApi annotation only tells lint that this body relies on the API 23 overload;
        // it adds no runtime version check.
        return dispatchToWindowCallback(new CallbackAction<Boolean>() {
            @Override
            public Boolean call(final Window.Callback callback) {
                return callback.onSearchRequested(searchEvent);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onWindowStartingActionMode(ActionMode.Callback)}.
     */
    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback actionCallback) {
        // The ActionMode comes straight from the target, so this delegate neither starts nor
        // blocks an action mode unless a subclass overrides this method.
        return dispatchToWindowCallback(new CallbackAction<ActionMode>() {
            @Override
            public ActionMode call(Window.Callback callback) {
                return callback.onWindowStartingActionMode(actionCallback);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onWindowStartingActionMode(ActionMode.Callback, int)}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback actionCallback, final int type) {
        return dispatchToWindowCallback(new CallbackAction<ActionMode>() {
            @Override
            public ActionMode call(Window.Callback callback) {
                return callback.onWindowStartingActionMode(actionCallback, type);
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onActionModeStarted(ActionMode)}.
     */
    @Override
    public void onActionModeStarted(final ActionMode mode) {
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onActionModeStarted(mode);
                return null;
            }
        });
    }

    /**
     * Delegates to {@link android.view.Window.Callback#onActionModeFinished(ActionMode)}.
     */
    @Override
    public void onActionModeFinished(final ActionMode mode) {
        dispatchToWindowCallback(new CallbackAction<Object>() {
            @Override
            public Object call(Window.Callback callback) {
                callback.onActionModeFinished(mode);
                return null;
            }
        });
    }

    /**
     * Determines whether {@link #install()} has been called.
     *
     */
    public boolean isInstalled() {
        // True from install() until uninstall(). It checks the saved callback rather than the
        // window, so it stays true even while another delegate is installed on top of this one.
        return wrappedCallback != null;
    }

    /**
     * Central routing for every forwarded callback except touch dispatch, which has its own rule
     * above.
     */
    private <T> T dispatchToWindowCallback(WindowDelegate.CallbackAction<T> action) {
        StateUtils.checkNotNull(action, "WindowDelegate::dispatchToSafeCallback() action cannot be null");

        // When not installed, the window's callback is read afresh on each call, so later changes
        // to the window are reflected without reinstalling.
        return isInstalled() ? action.call(wrappedCallback) : action.call(window.getCallback());
    }

    /** Function type performed on a {@link android.view.Window.Callback}. */
    interface CallbackAction<T> {

        /**
         * @param callback is the destination
         *
         * @return the object returned by the original method call
         */
        T call(Window.Callback callback);
    }
}
