/*
 * Shows a bottom sheet that lets the user pick a browser from a list passed in the fragment
 * arguments, then starts the stored intent aimed at the chosen package. When the list has exactly
 * one entry, that browser is launched at once instead of filling the grid. The hosting activity
 * hears about launches, failed launches and cancellation only if it implements
 * BrowserChooserListener. The dialog must be built with newInstance, because onCreateView and
 * notifyBrowserSelection read both arguments with !!. In landscape or on tablets, onResume narrows
 * the sheet and raises its peek height.
 */
package com.atlassian.mobilekit.module.authentication.browserchooser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BrowserChooserDialog : BottomSheetDialogFragment() {

    /**
     * Filled in onCreateView; handleExceptionAndDismissDialog uses its size to decide whether the
     * dialog stays open after a failed launch.
     */
    private var browsersList = ArrayList<ResolveInfo>()

    companion object {
        const val TAG = "BrowserChooserDialog"
        private const val ARG_BROWSERS_LIST = "ARG_BROWSERS_LIST"
        private const val ARG_INTENT = "ARG_INTENT"
        // Fraction of the screen height used as the peek height, e.g. a 2000 px tall screen gives
        // 1200 px.
        private const val SIZE_MULTIPLIER = 0.6
        // Upper limit on grid columns; shorter lists use one column per entry.
        private const val GRID_COUNT = 3

        // Keeps the list and intent in the fragment arguments, which the fragment keeps when it is
        // recreated, rather than in fields.
        internal fun newInstance(browserList: ArrayList<ResolveInfo>, intent: Intent): BrowserChooserDialog {
            val fragment = BrowserChooserDialog()
            val args = Bundle()
            args.putParcelableArrayList(ARG_BROWSERS_LIST, browserList)
            args.putParcelable(ARG_INTENT, intent)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Every call site checks that the hosting activity is this type, so a host that does not
     * implement it gets no callbacks.
     */
    interface BrowserChooserListener {
        fun browserLaunched(packageName: String)
        fun unsupportedBrowserFound(browsers: ArrayList<ResolveInfo>, appLabel: CharSequence, packageName: String)
        fun dialogCanceled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.authtoken_intent_chooser_view, container, false)

        // With no context the inflated view is returned as is, and no browser is launched or
        // listed.
        val context = this.context ?: return view

        browsersList = arguments?.getParcelableArrayList(ARG_BROWSERS_LIST)!!
        // A single entry is launched straight away, so no choice is shown.
        if (browsersList.size == 1) {
            val resolveInfo = browsersList[0]
            val appLabel = resolveInfo.loadLabel(context.packageManager)
            val packageName = resolveInfo.activityInfo.packageName
            notifyBrowserSelection(packageName, appLabel)
        } else {
            setRecyclerView(view, context.packageManager, browsersList)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Phones in portrait skip this and keep the default sheet size.
        if (isLandscape() || isTablet()) {
            val activity = activity
            if (activity != null) {
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val display = windowManager!!.defaultDisplay
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    /**
     * The host is told first, then the dialog is closed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val activity = activity
        if (activity is BrowserChooserListener) {
            activity.dialogCanceled()
        }
        dismiss()
    }

    /**
     * Aims the intent from the arguments at packageName and starts it. On success the host gets
     * browserLaunched and the dialog closes. If the activity is missing or forbidden,
     * handleExceptionAndDismissDialog decides whether it stays open.
     */
    fun notifyBrowserSelection(packageName: String, appLabel: CharSequence) {
        var dismiss = true
        try {
            val intent = arguments?.getParcelable<Intent>(ARG_INTENT)!!
            intent.setPackage(packageName)
            startActivity(intent)
            browserLaunched(packageName)
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.d(TAG, "Activity not found", e)
            dismiss = handleExceptionAndDismissDialog(packageName, appLabel)
        } catch (e: SecurityException) {
            Sawyer.safe.d(TAG, "Forbidden to launch activity", e)
            dismiss = handleExceptionAndDismissDialog(packageName, appLabel)
        }

        if (dismiss) {
            dismiss()
        }
    }

    /**
     * Returns false, keeping the dialog open, only when the host is a listener and more than one
     * browser is listed. For example, a list of 3 stays open so another can be picked, while a
     * list of 1 or a non-listener host closes it.
     */
    private fun handleExceptionAndDismissDialog(packageName: String, application: CharSequence): Boolean {
        val activity = activity
        var dismiss = true
        if (activity is BrowserChooserListener) {
            dismiss = !(browsersList.size > 1)
            activity.unsupportedBrowserFound(browsersList, application, packageName)
        }
        return dismiss
    }

    private fun browserLaunched(packageName: String) {
        val activity = activity
        if (activity is BrowserChooserListener) {
            activity.browserLaunched(packageName)
        }
    }

    private fun setRecyclerView(view: View, packageManager: PackageManager, resolveInfoList: List<ResolveInfo>) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.browser_chooser_recyclerview)
        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter = BrowserChooserAdapter(resolveInfoList, packageManager, this@BrowserChooserDialog)

        // For example, 2 browsers give 2 columns and 5 give 3.
        val spanCount = if (resolveInfoList.size < GRID_COUNT) resolveInfoList.size else GRID_COUNT
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
    }

    /**
     * The sheet behaviour is attached to the parent container of the fragment view. If display is
     * null the point stays 0 and the peek height becomes 0.
     */
    private fun setPeekHeight(display: Display?) {
        val view = view

        val parent = view?.parent as? View
        if (parent != null) {
            val point = Point()
            display?.getSize(point)
            val screenHeight = point.y
            BottomSheetBehavior.from(parent).peekHeight = (screenHeight * SIZE_MULTIPLIER).toInt()
        }
    }

    /**
     * Centres the window at a fixed width from resources and full height. It throws if the dialog
     * or its window is null.
     */
    private fun setWidth() {
        val width = resources.getDimensionPixelSize(R.dimen.authtoken_chooser_custom_width)
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun isTablet(): Boolean = resources.getBoolean(R.bool.authtoken_is_tab)
}
