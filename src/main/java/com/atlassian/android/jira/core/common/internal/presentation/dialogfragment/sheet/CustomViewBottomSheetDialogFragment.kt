/*
 * A bottom sheet dialog fragment whose content view comes from subclasses, and whose peek height
 * can be set as a percentage of screen height. setPeekHeightPercentageArg stores the percentage in
 * a Bundle that becomes the fragment's arguments. onViewCreated waits for the first layout, finds
 * the BottomSheetBehavior on the content view's parent, and hands it to setHeightPercentage.
 * setHeightPercentage reads the stored value back from the arguments and converts it to pixels.
 */
package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * An common abstract class for all [BottomSheetDialogFragment]s that provides
 * a custom view for the content of the Dialog.
 */
open abstract class CustomViewBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_PEEK_HEIGHT_PERCENTAGE =
            "com.atlassian.android.jira.core.base.EXTRA_PEEK_HEIGHT_PERCENTAGE"

        /**
         * This sentinel means no percentage was stored, and it lies far outside the annotated
         * 0..100 range.
         */
        private const val PEEK_HEIGHT_PERCENTAGE_NOT_SET = Integer.MIN_VALUE

        /**
         * Use to set the percentage of screen height to be peeked. value in range 0..100
         */
        fun setPeekHeightPercentageArg(args: Bundle, @PeekHeightPercentage heightPercentage: Int): Bundle =
            args.apply {
                // Writes into the given Bundle and returns it, so calls can be chained; the value
                // only takes effect once this Bundle is the fragment's arguments.
                putInt(EXTRA_PEEK_HEIGHT_PERCENTAGE, heightPercentage)
            }
    }

    @IntRange(from = 0, to = 100)
    annotation class PeekHeightPercentage

    /**
     * Called from onCreateView; its result becomes the sheet content, and the inflater and
     * container are not passed to it.
     */
    abstract fun createContentView(): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the first layout, when the view has a parent to read the behavior from; the
        // listener removes itself so it fires only once.
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parent = view.parent as View?
                parent?.let {
                    // BottomSheetBehavior.from throws if the parent's layout params do not hold a
                    // BottomSheetBehavior.
                    val bottomSheetBehavior = BottomSheetBehavior.from(it)
                    setHeightPercentage(bottomSheetBehavior)
                }
            }
        })
    }

    /**
     * Returns the existing arguments, or attaches a new empty Bundle, so callers can write
     * arguments before the sheet is shown.
     */
    fun ensureArguments(): Bundle = arguments ?: Bundle().also { arguments = it }

    internal fun setHeightPercentage(bottomSheetBehavior: BottomSheetBehavior<*>) {
        // Missing arguments and a missing key both yield the sentinel, which leaves the peek
        // height as it was.
        val percentage = arguments?.getInt(EXTRA_PEEK_HEIGHT_PERCENTAGE, PEEK_HEIGHT_PERCENTAGE_NOT_SET)
            ?: PEEK_HEIGHT_PERCENTAGE_NOT_SET
        if (percentage != PEEK_HEIGHT_PERCENTAGE_NOT_SET) {
            val screenHeight = requireNotNull(ContextCompat.getSystemService(requireContext(), WindowManager::class.java))
                .let {
                    val display = it.defaultDisplay
                    val size = Point()
                    display.getSize(size)
                    size.y
                }
            // Integer math that multiplies before it divides: a 1920 px screen at 40 gives 76800 /
            // 100 = 768 px.
            bottomSheetBehavior.peekHeight = (screenHeight * percentage) / 100
        }
    }
}
