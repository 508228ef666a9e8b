/*
 * Adds to the material bottom sheet dialog fragment tag-based show helpers, a single
 * DialogCallback told when the dialog is ready, cancelled or dismissed, and control of peek
 * height, full screen and expansion. The static helpers look the dialog up by tag, create and show
 * it only when none exists, bind the callback, and flush pending transactions. Readiness is
 * reported from onStart and from setDialogCallback, so a callback bound either before or after
 * showing hears it. onActivityCreated finds the sheet view and its BottomSheetBehavior, installs a
 * dismiss-on-hide listener and applies a peek height read from the arguments. Setup problems are
 * logged as error events, not thrown.
 */
package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogSize;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.functions.Func0;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument key that setPeekHeightPercentageArg writes and setHeightPercentage reads.
     */
    private static final String EXTRA_PEEK_HEIGHT_PERCENTAGE = "com.atlassian.android.jira.core.base.EXTRA_PEEK_HEIGHT_PERCENTAGE";
    /**
     * Sentinel for no stored percentage; Bundle.getInt returns it when the key is absent, and
     * setHeightPercentage then leaves the peek height alone.
     */
    private static final int PEEK_HEIGHT_PERCENTAGE_NOT_SET = Integer.MIN_VALUE;

    /**
     * The only listener for this dialog. onDismiss and flushCallbacksAndDismiss clear it, so
     * binding a new one replaces the old.
     */
    private DialogCallback<?> dialogCallback;
    /**
     * Set in onActivityCreated and cleared in onDestroyView; outside that window it is null, which
     * is why expand checks it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Same lifetime as bottomSheetBehavior; setFullScreen checks it for null before touching its
     * layout params.
     */
    private View bottomSheet;

    /**
     * An annotation with no members, used only to mark int parameters that hold a percentage of
     * screen height.
     */
    public @interface PeekHeightPercentage {}

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View view, int newState) {
            // A sheet dragged fully away is hidden but still attached, so dismissing here turns it
            // into a normal dismissal that reaches onDismiss.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View view, float v) {
            // Do nothing
        }
    };

    public static <F extends BaseBottomSheetDialogFragment> void displayDialogFragment(FragmentManager fragmentManager,
                                                                                      String dialogTag,
                                                                                      Func0<F> dialogCreator,
                                                                                      DialogCallback<F> callback) {
        StateUtils.checkNotNull(fragmentManager, "BaseBottomSheetDialogFragment::displayDialogFragment() manager cannot be null");
        StateUtils.checkNotNull(dialogTag, "BaseBottomSheetDialogFragment::displayDialogFragment() tag cannot be null");

        final F fragment;
        // Reusing the fragment already under this tag keeps a second copy from being shown on top
        // of the first.
        final Fragment previousFragment = fragmentManager.findFragmentByTag(dialogTag);
        if (previousFragment == null) {
            fragment = dialogCreator.call();
            // show only schedules the transaction; the executePendingTransactions call below makes
            // it take effect before this method returns.
            fragment.show(fragmentManager, dialogTag);
        } else {
            @SuppressWarnings("unchecked")
            //If the fragment tag has been set, this should be the same type
            final F immediateFragment = (F) previousFragment;
            fragment = immediateFragment;
        }
        // Bound on both paths. A newly shown dialog is not showing yet, so its readiness is
        // reported later from onStart.
        fragment.setDialogCallback(callback);
        fragmentManager.executePendingTransactions();
    }

    public static <F extends BaseBottomSheetDialogFragment> void bindDialogCallback(FragmentManager fragmentManager, String dialogTag, DialogCallback<F> callback) {
        StateUtils.checkNotNull(fragmentManager, "BaseBottomSheetDialogFragment::bindDialogCallback() manager cannot be null");
        StateUtils.checkNotNull(dialogTag, "BaseBottomSheetDialogFragment::bindDialogCallback() tag cannot be null");

        final Fragment previousFragment = fragmentManager.findFragmentByTag(dialogTag);
        // With no fragment under the tag, nothing is stored and no dialog is created, so the
        // callback is dropped.
        if (previousFragment != null) {
            @SuppressWarnings("unchecked")
            //If tag is the same, the type should be the same
            final F fragment = (F) previousFragment;
            fragment.setDialogCallback(callback);
            fragmentManager.executePendingTransactions();
        }
    }

    public static <F extends BaseBottomSheetDialogFragment> void flushCallbacksAndDismiss(FragmentManager fragmentManager, String dialogTag) {
        final Fragment fragment = fragmentManager.findFragmentByTag(dialogTag);
        if (fragment != null) {
            // Throws ClassCastException if the tag belongs to a fragment that is not a
            // BaseBottomSheetDialogFragment.
            BaseBottomSheetDialogFragment baseDialog = (BaseBottomSheetDialogFragment) fragment;
            //the assumption is that by passing in null, we can call dismiss on this dialog
            //without worrying about callback information going backwards. (i.e. this will only be dismissed on call)
            baseDialog.setDialogCallback(null);
            baseDialog.dismiss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Set the peek height percentage for {@link BaseBottomSheetDialogFragment}
     */
    public static Bundle setPeekHeightPercentageArg(Bundle args, @PeekHeightPercentage int percentage) {
        StateUtils.checkNotNull(args, "BaseBottomSheetDialogFragment::setPeekHeightPercentageArg() args cannot be null");
        // The value is not range-checked. setHeightPercentage computes screen height times
        // percentage over 100, so values above 100 give a peek taller than the screen.
        args.putInt(EXTRA_PEEK_HEIGHT_PERCENTAGE, percentage);
        return args;
    }

    /**
     * The generic T lets the callback receive the concrete subclass; nothing checks that T
     * actually matches this fragment.
     */
    private <T extends BottomSheetDialogFragment> void callOnDialogReady(DialogCallback<T> callback) {
        if (callback != null) {
            @SuppressWarnings("unchecked")
            //This assumes this is guaranteed by only upcasting for passing callbacks
            final T fragment = (T) this;
            callback.onDialogReady(fragment);
        }
    }

    //OS calls this method if and only if this dialog is dismissed via the back button
    //or if it is touched outside of the view
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Passed on only while the fragment is added and resumed, so a cancel that happens during
        // teardown never reaches the callback.
        if (this.dialogCallback != null && isAdded() && isResumed()) {
            this.dialogCallback.onDialogCancelled();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dialogCallback != null && isAdded() && isResumed()) {
            this.dialogCallback.onDialogDismissed();
        }
        // Cleared whether or not it was notified, so a dismissed dialog keeps no reference to its
        // listener and a new show needs a new binding.
        this.dialogCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs on every resume, so the dialog is resized each time it comes back to the
            // foreground.
            DialogSize.adjustSize(dialog);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content view's parent is the sheet container, whose layout params carry the
        // BottomSheetBehavior; requireView throws if this fragment has no view.
        bottomSheet = (View) requireView().getParent();
        if (bottomSheet != null) {
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    // setBottomSheetCallback replaces any callback already set on the behavior
                    // instead of adding another one.
                    bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
                    setHeightPercentage(bottomSheetBehavior);
                } else {
                    Map<String, Object> attributes = new HashMap<>();
                    attributes.put("bottom_sheet_has_correct_behaviour", false);
                    attributes.put("is_fragment_started", getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
                    // Each failure branch logs which link was missing (parent view, coordinator
                    // layout params or behavior) and whether the fragment had started, then
                    // continues with bottomSheetBehavior still null.
                    ErrorEventLogger.Companion.logError("BaseBottomSheetDialogFragment:onActivityCreated", Collections.emptyMap(), attributes);
                }
            } else {
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("bottom_sheet_has_coordinator_layout_params", false);
                attributes.put("is_fragment_started", getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
                ErrorEventLogger.Companion.logError("BaseBottomSheetDialogFragment:onActivityCreated", Collections.emptyMap(), attributes);
            }
        } else {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("has_bottom_sheet", false);
            attributes.put("is_fragment_started", getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            ErrorEventLogger.Companion.logError("BaseBottomSheetDialogFragment:onActivityCreated", Collections.emptyMap(), attributes);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view from being held; a new view sets them
        // again in onActivityCreated.
        bottomSheet = null;
        bottomSheetBehavior = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers callbacks bound before the dialog was showing. setDialogCallback covers those
        // bound afterwards, so onDialogReady may run more than once, for example on each start.
        callOnDialogReady(this.dialogCallback);
    }

    /**
     * Set the BottomSheet full screen and expand
     */
    public void setFullScreenAndExpand() {
        setFullScreen(true);
        expand();
    }

    public void setFullScreen(boolean fullScreen) {
        if (bottomSheet != null && bottomSheet.getLayoutParams() != null) {
            // MATCH_PARENT makes the sheet fill its parent and WRAP_CONTENT sizes it to its
            // content; requestLayout applies the change on the next layout pass.
            bottomSheet.getLayoutParams().height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomSheet.requestLayout();
        } else {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("bottom_sheet_fragment", this.getClass().getSimpleName());
            // Records which of the two conditions failed, so the log shows whether the view or its
            // layout params was missing.
            attributes.put("has_bottom_sheet", bottomSheet != null);
            attributes.put("bottom_sheet_has_layout_params", bottomSheet != null && bottomSheet.getLayoutParams() != null);
            attributes.put("is_fragment_started", getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            ErrorEventLogger.Companion.logError("BaseBottomSheetDialogFragment:setFullScreen", Collections.emptyMap(), attributes);
        }
    }

    public void expand() {
        if (bottomSheetBehavior != null) {
            // Called before onActivityCreated or after onDestroyView, the behavior is null and the
            // call is only logged.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("bottom_sheet_fragment", this.getClass().getSimpleName());
            attributes.put("has_bottom_sheet_behaviour", false);
            attributes.put("is_fragment_started", getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            ErrorEventLogger.Companion.logError("BaseBottomSheetDialogFragment:expand", Collections.emptyMap(), attributes);
        }
    }

    //Package-private; callbacks are bound through the static helpers above.
    void setDialogCallback(DialogCallback dialogCallback) {
        // null clears the callback. When the dialog is already showing, onStart has already run,
        // so readiness is reported at once here instead.
        this.dialogCallback = dialogCallback;
        final Dialog dialog = this.getDialog();
        if (dialogCallback != null && dialog != null && dialog.isShowing()) {
            dialogCallback.onDialogReady(this);
        }
    }

    /**
     * Call this before passing getArguments() to setPeekHeightPercentageArg, because that helper
     * rejects a null bundle.
     */
    public final void ensureArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    private void setHeightPercentage(BottomSheetBehavior bottomSheetBehavior) {
        StateUtils.checkNotNull(bottomSheetBehavior, "BaseBottomSheetDialogFragment::setHeightPercentage() contentView cannot be null");

        // With no arguments or no stored key, the sentinel leaves the behavior's own peek height
        // unchanged.
        final int percentage = (getArguments() != null)
                ? getArguments().getInt(EXTRA_PEEK_HEIGHT_PERCENTAGE, PEEK_HEIGHT_PERCENTAGE_NOT_SET)
                : PEEK_HEIGHT_PERCENTAGE_NOT_SET;

        if (percentage != PEEK_HEIGHT_PERCENTAGE_NOT_SET) {
            final WindowManager windowManager = ContextCompat.getSystemService(requireContext(), WindowManager.class);
            // requireNonNull throws if the WindowManager service cannot be obtained from the
            // context.
            final Display display = Objects.requireNonNull(windowManager).getDefaultDisplay();
            final Point point = new Point();
            display.getSize(point);

            // Integer arithmetic multiplies before it divides. For a display 2000 pixels high at
            // 40 percent, 2000 * 40 / 100 gives 800; dividing first would truncate 40 / 100 to 0.
            bottomSheetBehavior.setPeekHeight(point.y * percentage / 100);
        }
    }
}
