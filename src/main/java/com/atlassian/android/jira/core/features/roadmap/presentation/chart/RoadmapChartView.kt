/*
 * Shows roadmap issues as a chart: a vertical RecyclerView of rows inside this horizontal
 * scroller, with the header, grid, rows and today marker drawn as item decorations. Callers pass a
 * scale and issues to update; the scale picks a data builder, which turns the issues and current
 * width into list items, metrics, titles and a today value. Once the adapter commits the list, the
 * metrics are copied into the adapter and each decoration so they share one grid size and header
 * height. Horizontal scrolling invalidates the list so decorations redraw in step, and vertical
 * scrolls are relayed through OnScrollListener.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import kotlin.properties.Delegates

class RoadmapChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var onIssueClicked: ((String) -> Unit)? = null
    private var onScrollListener: OnScrollListener? = null

    /**
     * Changing the scale only swaps the builder and rebuilds nothing, so update must follow, as
     * update(scale, issueItems) does; assigning the same scale keeps the current builder instance.
     */
    private var scale: Scale by Delegates.observable(Scale.Months) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            dataBuilder = when (newValue) {
                Scale.Months -> MonthChartDataBuilder
                Scale.Weeks -> WeekChartDataBuilder(resources)
                Scale.Quarters -> QuarterChartDataBuilder(resources)
            }
        }
    }

    val style: RoadmapChartStyle = RoadmapChartStyle(context, attrs, defStyleAttr, R.style.RoadmapChartStyle)

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * The callback is read at click time, so assigning onIssueClicked later still takes effect.
     */
    private val adapter: ChartAdapter = ChartAdapter { onIssueClicked?.invoke(it) }

    private val headerDecoration = HeaderDecoration(style)
    private val gridDecoration = GridDecoration(style)
    private val todayMarkerDecoration = TodayMarkerDecoration(style)
    private val rowDecoration = RowDecoration(adapter, this, style)
    private val onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
        recyclerView.invalidate() // invalidate to make the decorations scroll synchronously
    }

    var selection: String?
        get() = adapter.selection
        set(value) {
            adapter.selection = value
            // Moves to the first row whose bar id matches; indexOfFirst returns -1 when none does,
            // which equals NO_POSITION, so the selection is stored without scrolling.
            val position = adapter.currentList
                .indexOfFirst { it.bar.id == value }

            if (position != RecyclerView.NO_POSITION) {
                recyclerView.scrollToPosition(position)
            }
        }

    private var issues: List<Roadmap.Issue> = emptyList()
    private var dataBuilder: ChartDataBuilder = MonthChartDataBuilder

    /**
     * Only widening triggers a rebuild, for example the first layout from 0 to 1080; shrinking
     * keeps the existing data and metrics.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Rebuild the underlying data if the view has been expanded.
        if (w > oldw) {
            update()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached and removed on detach, so the listener does not outlive
        // the window.
        viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
    }

    init {
        with(recyclerView) {
            id = R.id.roadmap_chart_rv
            layoutManager = this@RoadmapChartView.layoutManager
            adapter = this@RoadmapChartView.adapter

            // RecyclerView draws decorations in the order they are added, so the today marker,
            // added last, is painted over the header, grid and rows.
            addItemDecoration(headerDecoration)
            addItemDecoration(gridDecoration)
            addItemDecoration(rowDecoration)
            addItemDecoration(todayMarkerDecoration)

            overScrollMode = View.OVER_SCROLL_NEVER
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    onScrollListener?.onScrolled(dy)
                }
            })

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        overScrollMode = View.OVER_SCROLL_NEVER

        // Wrap-content width lets the list grow wider than this view, which is what makes
        // horizontal scrolling possible; height fills the view.
        addView(recyclerView, generateDefaultLayoutParams().apply {
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.MATCH_PARENT
        })
    }

    @SuppressLint("Range")
    fun update(scale: Scale, issueItems: List<Roadmap.Issue>) {
        this.scale = scale
        this.issues = issueItems
        update()
    }

    /**
     * Turns an absolute offset into a delta: with the current offset at 300 and y at 500, the list
     * scrolls by 200.
     */
    fun scrollTo(y: Int) {
        val currentVerticalOffset = recyclerView.computeVerticalScrollOffset()
        recyclerView.scrollBy(0, y - currentVerticalOffset)
    }

    /**
     * Vertical scrolling belongs to the inner list, so its state answers for this view.
     */
    override fun canScrollVertically(direction: Int): Boolean =
        recyclerView.canScrollVertically(direction)

    /**
     * Uses the current width, which is 0 before the first layout, so results from earlier calls
     * depend on the builder's handling of zero width.
     */
    private fun update() {
        val data: ChartData = dataBuilder.build(
            availableWidth = width,
            header = headerDecoration,
            row = rowDecoration,
            issues = issues)

        // Metrics and titles are applied in the commit callback, so decorations switch to the new
        // grid only once the matching items are in place.
        adapter.submitList(data.items) {
            updateChartMetrics(data.metrics)
            updateData(data)
        }
    }

    private fun updateData(chartData: ChartData) {
        headerDecoration.titles = chartData.titles
        todayMarkerDecoration.today = chartData.today
    }

    /**
     * Every consumer gets the same gridSize and header height; skipping one would draw it out of
     * line with the rows.
     */
    private fun updateChartMetrics(metrics: ChartMetrics) {
        adapter.gridSize = metrics.gridSize
        adapter.rowHeight = metrics.rowHeight

        rowDecoration.headerHeight = metrics.headerHeight
        rowDecoration.rowHeight = metrics.rowHeight
        rowDecoration.gridSize = metrics.gridSize

        todayMarkerDecoration.gridSize = metrics.gridSize
        todayMarkerDecoration.headerHeight = metrics.headerHeight

        headerDecoration.gridSize = metrics.gridSize
        headerDecoration.height = metrics.headerHeight

        gridDecoration.gridSize = metrics.gridSize
        gridDecoration.headerHeight = metrics.headerHeight
    }

    interface OnScrollListener {
        fun onScrolled(dy: Int)
    }

    enum class Scale {
        Weeks,
        Months,
        Quarters
    }
}
