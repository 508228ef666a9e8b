/*
 * Lays out a row of overlapping AvatarViews for a list of Items. At most maxAvatarsDisplayed of
 * them are visible, and the rest fold into a round extra-avatars view pinned to the end. setItems
 * runs the whole pipeline: it splits the items, then creates, updates or removes the extra view.
 * It then reuses AvatarViews whose uuid tag matches an item, drops the rest, chains the survivors
 * right to left with negative margins, and resizes the group's width. currentItems holds the last
 * list so that changes to the maximum or to tooltip enabling can replay it. lastTooltipAvatarView
 * keeps at most one tooltip open at a time.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import java.util.UUID
import kotlin.math.min

class AvatarGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val tooltipCornerRadiusInDp = 10
    private val tooltipTimeToHideInMillis = 3000L
    private val defaultMaxAvatars = 6
    private val defaultAvatarSize = AvatarSize.SMALL
    private val defaultBorderColor = resources.getColor(R.color.N0, context.theme)
    private val extraAvatarsMaxSize = 99
    /**
     * One adapter instance serves every extra-avatars tooltip list; each click rebinds it with the
     * hidden items and the current size.
     */
    private val extraAvatarsAdapter = ExtraAvatarsAdapter(defaultAvatarSize)
    private var extraAvatarsView: ExtraAvatarsCircleView? = null
    /**
     * Last list passed to setItems, kept so invalidateMaxAvatarDisplay and resetTooltip can replay
     * it.
     */
    private var currentItems: List<Item> = mutableListOf()
    /**
     * Only the most recently shown tooltip is tracked, and each click closes it through
     * clearTooltip before showing a new one.
     */
    private var lastTooltipAvatarView: ViewTooltip.TooltipView? = null

    /**
     * The current maximum number of [AvatarView]s to show.
     * Note: Setting this higher than the number of [AvatarView]s provided is essentially a no-op.
     */
    var maxAvatarsDisplayed = defaultMaxAvatars
        set(value) {
            // Change is judged against the raw value before clamping, so with the field at 1,
            // setting 0 still counts as a change and replays setItems while keeping 1.
            val hasChanged = value != field
            field = if (value < 1) 1 else value
            if (hasChanged) {
                invalidateMaxAvatarDisplay()
            }
        }

    var borderColor = defaultBorderColor
        set(value) {
            val hasChanged = value != field
            field = value
            if (hasChanged) {
                setChildrenBorderColor(value)
            }
        }

    var size = defaultAvatarSize
        set(value) {
            val hasChanged = value != field
            field = value
            if (hasChanged) {
                // Existing children are resized in place, then the width is recomputed from the
                // new diameter and overlap.
                setChildrenSize(value)
                fitWidthToAvatars()
            }
        }

    /**
     * Currently displayed [AvatarView]s.
     */
    internal val currentlyDisplayedAvatarViews = mutableListOf<AvatarView>()
    /**
     * Read when each view is bound, so toggling it only affects existing views through
     * setTooltipEnabled, which rebinds them.
     */
    private var tooltipEnabled: Boolean = false

    /**
     * Runs after every property above is initialised, so the setters it triggers can call setItems
     * and walk the child lists, which are still empty at this point.
     */
    init {
        obtainStyledAttributes(
            attrs,
            R.styleable.AvatarGroup,
            defStyleAttr,
            defStyleRes
        ) { typedArray ->
            maxAvatarsDisplayed = typedArray.getInt(
                R.styleable.AvatarGroup_maxAvatars,
                defaultMaxAvatars
            )

            // Only the state list's default colour is used; if the attribute is absent the border
            // stays at defaultBorderColor.
            val colorSelectors = typedArray.getColorStateList(R.styleable.AvatarView_borderColor)
            colorSelectors?.let {
                borderColor = colorSelectors.defaultColor
            }

            val sizeValue =
                typedArray.getInt(
                    R.styleable.AvatarGroup_avatarSize,
                    defaultAvatarSize.xmlValue
                )
            size = AvatarSize.fromXmlAttr(sizeValue)

            tooltipEnabled = typedArray.getBoolean(
                R.styleable.AvatarGroup_enableTooltip, false
            )
        }
    }

    /**
     * Set the new displayed items for this AvatarGroup.
     *
     * If [maxAvatarsDisplayed] is set to a value equal to or higher than the current number of
     * items, all items will be shown side by side.
     *
     * If [maxAvatarsDisplayed] is set to a value lower than the current number of items, the rest
     * of the items will still be kept in the group, but be hidden - and will be accessible through
     * the 'extra avatars' [ExtraAvatarsCircleView] ('+9' for example).
     *
     * @param items The full collection of items to display. Any items updated on [AvatarView]s in
     * the group will be in this list.
     */
    fun setItems(items: List<Item>) {
        // Order matters: the extra view must exist before layoutChildren, which uses it as the end
        // anchor, and unused views must leave the list first so they are not chained into the row.
        val (avatarsToDisplay, extraAvatars) = getDisplayableInformation(items, maxAvatarsDisplayed)
        setUpdateOrRemoveExtraAvatarsView(extraAvatars)
        addOrUpdateAvatars(avatarsToDisplay)
        removeUnusedAvatars(avatarsToDisplay)
        layoutChildren()
        // A copy is stored, so later changes to the caller's list do not affect replays.
        currentItems = items.toList()
        // The width depends on childCount, so it is computed only after children have been added
        // and removed.
        fitWidthToAvatars()
    }

    /**
     * Sets that the tooltip for the avatar group and for each avatar is enabled
     */
    fun setTooltipEnabled(enableTooltip: Boolean) {
        tooltipEnabled = enableTooltip
        resetTooltip(enableTooltip = enableTooltip)
    }

    /**
     * Clear the tooltip for any selected avatar/extra group.
     * This will automatically be cleared when another avatar is selected.
     */
    fun clearTooltip(): Unit? = lastTooltipAvatarView?.close()

    /**
     * The total count of avatars that are not displayed, and can currently be accessed via the
     * [ExtraAvatarsCircleView]. This is 0 when no extra avatars exist.
     */
    internal val extraAvatarsCount: Int get() = extraAvatarsView?.extraAvatarCount ?: 0

    /**
     * Re-splits currentItems so each displayed AvatarView, which addOrUpdateAvatars keeps in item
     * order, can be paired by index with its item.
     */
    private fun resetTooltip(enableTooltip: Boolean) {
        clearTooltip()
        val (avatarsToDisplay, extraAvatars) = getDisplayableInformation(currentItems, maxAvatarsDisplayed)
        for (index in currentlyDisplayedAvatarViews.indices) {
            val currentAvatarView = currentlyDisplayedAvatarViews[index]
            if (!enableTooltip) {
                clearTooltipListener(currentAvatarView)
            } else {
                setupTextAvatarGroupTooltip(currentAvatarView, avatarsToDisplay[index])
            }
        }
        extraAvatarsView?.let {
            if (!enableTooltip) {
                clearTooltipListener(it)
            } else {
                setupExtraAvatarGroupTooltip(it, extraAvatars)
            }
        }
    }

    private fun clearTooltipListener(currentAvatarView: View) {
        // The tag marks views whose click listener was installed by this class, so only those
        // listeners are removed.
        if (currentAvatarView.getTag(R.id.avatar_group_tooltip) != null) {
            currentAvatarView.setOnClickListener(null)
            currentAvatarView.setTag(R.id.avatar_group_tooltip, null)
        }
    }

    private fun setUpdateOrRemoveExtraAvatarsView(extraAvatars: List<Item>) {
        // The badge count is capped: 150 hidden items show as 99, and extraAvatarsCount reports
        // 99, while the tooltip still receives all 150 items.
        val extraAvatarsCount = extraAvatars.count().coerceAtMost(extraAvatarsMaxSize)
        if (extraAvatarsCount > 0) {
            if (extraAvatarsView == null) {
                // Border width and text size are taken from the current size once, when the view
                // is created.
                val avatarViewBorderWidth = getBorderWidth(size)
                val extraAvatarsViewText = textSize(size)
                val extraAvatarsView = ExtraAvatarsCircleView(
                    context,
                    avatarViewBorderWidth,
                    extraAvatarsViewText
                ).apply {
                    avatarBorderColor = this@AvatarGroup.borderColor
                    size = this@AvatarGroup.size
                    extraAvatarCount = extraAvatarsCount
                    id = generateViewId()
                }
                val extraAvatarViewLayoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // align extra avatars view to the end
                extraAvatarViewLayoutParams.addRule(ALIGN_PARENT_END)
                addView(extraAvatarsView, extraAvatarViewLayoutParams)
                this.extraAvatarsView = extraAvatarsView
            } else {
                extraAvatarsView?.extraAvatarCount = extraAvatarsCount
            }
            // Rebound on every call so the click listener captures the latest hidden list.
            setupExtraAvatarGroupTooltip(extraAvatarsView, extraAvatars)
        } else if (extraAvatarsCount == 0 && extraAvatarsView != null) {
            removeView(extraAvatarsView)
            extraAvatarsView = null
        }
    }

    /**
     * Sizes the tooltip list to at most three rows of one size smaller avatars.
     */
    private fun updateTooltipCustomViewSize(view: View, extraAvatars: List<Item>) {
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // For example, 5 hidden items give a height of 3 rows and 2 items give 2 rows; a longer
        // list scrolls inside the RecyclerView.
        val maxElement = min(extraAvatars.size, 3)
        val maxElementSize = oneSizeSmaller(size)
        layoutParams.height = maxElement * maxElementSize.resolvedSize(context)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
    }

    private fun createCustomTooltipList(extraAvatars: List<Item>): View {
        // A new RecyclerView is built per tooltip, but it shares extraAvatarsAdapter, whose data
        // and avatar size are replaced each time.
        val recyclerView = RecyclerView(context)

        // Setup
        extraAvatarsAdapter.avatarSize = oneSizeSmaller(size)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = extraAvatarsAdapter
        extraAvatarsAdapter.setData(extraAvatars)

        return recyclerView
    }

    private fun addOrUpdateAvatars(avatarsToDisplay: List<Item>) {
        // Each matched view moves to its item's index, so after the loop the first entries follow
        // the item order and unmatched views sit past them. New views are only inserted into the
        // list here; layoutChildren adds them to the layout.
        avatarsToDisplay.forEachIndexed { index, item ->
            val existingAvatarViewForItem = currentlyDisplayedAvatarViews.find {
                // Identity is the uuid tag, not the URL: an Item made with copy() keeps its uuid
                // and updates the same view, while a freshly built Item gets a new random uuid and
                // a new view.
                it.getTag(R.id.avatar_uuid) == item.uuid
            }
            if (existingAvatarViewForItem != null) {
                updateAvatarView(existingAvatarViewForItem, item)
                currentlyDisplayedAvatarViews.remove(existingAvatarViewForItem)
                currentlyDisplayedAvatarViews.add(index, existingAvatarViewForItem)
            } else {
                val avatarView = generateNewAvatarView(item)
                currentlyDisplayedAvatarViews.add(index, avatarView)
            }
        }
    }

    private fun removeUnusedAvatars(avatarsToDisplay: List<Item>) {
        // A view is kept only if some displayed item carries its uuid, which also drops views for
        // items now hidden behind the badge.
        val viewsToDelete = currentlyDisplayedAvatarViews.filter { currentAvatarView ->
            avatarsToDisplay.none { newItem -> currentAvatarView.getTag(R.id.avatar_uuid) == newItem.uuid }
        }
        viewsToDelete.forEach { viewToDelete ->
            currentlyDisplayedAvatarViews.remove(viewToDelete)
            removeView(viewToDelete)
        }
    }

    private fun layoutChildren() {
        // The row is built right to left from an anchor at the parent's end: the badge if present,
        // otherwise the last avatar, which is added or re-pinned to the end.
        var lastView: View? = extraAvatarsView ?: if (currentlyDisplayedAvatarViews.size > 0) {
            currentlyDisplayedAvatarViews.last().also {
                if (indexOfChild(it) == -1) {
                    addView(
                        it,
                        LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // align last avatar view to the end
                            addRule(ALIGN_PARENT_END)
                        }
                    )
                } else {
                    with(it.layoutParams as LayoutParams) {
                        // Clears any overlap margin this view had when it sat earlier in the row.
                        marginEnd = 0
                        addRule(ALIGN_PARENT_END)
                    }
                }
            }
        } else {
            null
        }

        extraAvatarsView?.let {
            bringChildToFront(it)
        }

        // Walking from the right, each avatar is placed LEFT_OF the previous one and brought to
        // front after it. The leftmost avatar ends up drawn on top, and the badge beneath every
        // avatar.
        currentlyDisplayedAvatarViews.asReversed().forEach { avatarView ->
            if (avatarView != lastView) {
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // set a negative margin to overlap the avatar views
                    marginEnd = getOffset(size)
                    // lastView is non-null here: without a badge the first reversed view is the
                    // anchor itself and is skipped, and with a badge lastView starts as the badge.
                    addRule(LEFT_OF, lastView!!.id)
                    avatarView.layoutParams = this
                }
            }

            if (indexOfChild(avatarView) == -1) {
                addView(avatarView)
            }
            bringChildToFront(avatarView)

            lastView = avatarView
        }
    }

    private fun generateNewAvatarView(item: Item): AvatarView {
        val avatarView = AvatarView(context)
        with(avatarView) {
            setAvatarBorderWidth(getBorderWidth(this@AvatarGroup.size))
            setBorderColor(this@AvatarGroup.borderColor)
            setSize(this@AvatarGroup.size)
            setUserAvatar(item.avatarUrl)
            setPresence(item.presence)
            setStatus(item.status)
            id = generateViewId()
            // set a tag so we can later identify this avatar if we update AvatarGroup contents
            setTag(R.id.avatar_uuid, item.uuid)
        }
        // The tooltip is bound only when tooltipEnabled is true at creation time.
        setupTextAvatarGroupTooltip(avatarView, item)
        return avatarView
    }

    private fun updateAvatarView(avatarView: AvatarView, item: Item) {
        avatarView.setUserAvatar(item.avatarUrl)
        avatarView.setPresence(item.presence)
        avatarView.setStatus(item.status)
        setupTextAvatarGroupTooltip(avatarView, item)
    }

    private fun setupTextAvatarGroupTooltip(avatarView: AvatarView, item: Item) {
        // The listener is installed only when enabled, and padding, colours and text size are
        // resolved on each click.
        if (tooltipEnabled) {
            avatarView.setOnClickListener {
                clearTooltip()
                val padding = dpToPx(oneSizeSmaller(size).marginSize())
                val backgroundColor = context.getColorFromAttributes(R.attr.contentCoreBackground)
                val textColor = context.getColorFromAttributes(R.attr.contentCoreTextBody)
                // The bubble takes the body-text colour and the text takes the background colour.
                lastTooltipAvatarView = ViewTooltip.on(it)
                    .padding(padding, padding, padding, padding)
                    .autoHide(true, tooltipTimeToHideInMillis)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.CENTER)
                    .position(ViewTooltip.Position.BOTTOM)
                    .text(item.displayName)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, textSize(oneSizeSmaller(size)))
                    .textColor(backgroundColor)
                    .color(textColor)
                    .corner(dpToPx(tooltipCornerRadiusInDp))
                    .distanceWithView(0)
                    .show()
            }
            // Marker read by clearTooltipListener to know this listener belongs to the group.
            avatarView.setTag(R.id.avatar_group_tooltip, Any())
        }
    }

    private fun setupExtraAvatarGroupTooltip(
        extraAvatarsViewInput: ExtraAvatarsCircleView?,
        extraAvatars: List<Item>
    ) {
        if (tooltipEnabled) {
            extraAvatarsViewInput?.setOnClickListener {
                clearTooltip()
                val view = createCustomTooltipList(extraAvatars)
                val padding = dpToPx(oneSizeSmaller(size).marginSize())
                lastTooltipAvatarView = ViewTooltip.on(it)
                    .padding(padding, padding, padding, padding)
                    .autoHide(true, tooltipTimeToHideInMillis)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.END)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(view)
                    .color(context.getColorFromAttributes(R.attr.contentCoreBackground))
                    .corner(dpToPx(tooltipCornerRadiusInDp))
                    .distanceWithView(0)
                    .show()
                // Sized after show(), relying on the custom view already having layout params to
                // adjust.
                updateTooltipCustomViewSize(view, extraAvatars)
            }
            extraAvatarsViewInput?.setTag(R.id.avatar_group_tooltip, Any())
        }
    }

    private fun fitWidthToAvatars() {
        // Does nothing until the group has layout params, so the setter calls made from init leave
        // the width alone.
        if (layoutParams != null) {
            val paddingValue = getOffset(size)
            val item = getGroupedAvatarDiameter(size, context)
            val itemValue = item + paddingValue
            // childCount includes the badge. Example: if getOverlap gives 4 and getBorderWidth
            // gives 3, the offset is -10. With a resolved size of 24 the diameter is 30, so 4
            // children give 20 * 3 + 30 = 90.
            val tempLayoutSize = itemValue * (childCount - 1) + item
            // MATCH_PARENT is left alone; any other width is overwritten with the computed one.
            if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                layoutParams.width = tempLayoutSize
            }
        }
    }

    /**
     * Any changes to the 'max displayed avatars' should invalidate the entire view, and
     * re-calculate the current displayed avatars as if they were set for the first time.
     */
    private fun invalidateMaxAvatarDisplay() {
        // Replays the stored list so the visible and hidden split is recomputed with the new
        // maximum.
        setItems(currentItems)
    }

    private fun setChildrenBorderColor(@ColorInt borderColor: Int) {
        currentlyDisplayedAvatarViews.forEach {
            it.setBorderColor(borderColor)
        }
        extraAvatarsView?.let {
            it.avatarBorderColor = borderColor
        }
    }

    private fun setChildrenSize(avatarSize: AvatarSize) {
        currentlyDisplayedAvatarViews.forEach {
            it.setSize(avatarSize)
        }
        extraAvatarsView?.let {
            it.size = avatarSize
        }
    }

    /**
     * Avatar diameter including the border on both sides.
     */
    private fun getGroupedAvatarDiameter(avatarSize: AvatarSize, context: Context): Int =
        avatarSize.resolvedSize(context) + getBorderWidth(avatarSize) * 2

    /**
     * Negative end margin that makes neighbouring avatars overlap.
     */
    private fun getOffset(avatarSize: AvatarSize): Int =
        (getOverlap(avatarSize) + getBorderWidth(avatarSize) * 2) * -1

    /**
     * Every size currently resolves the same value; the when keeps one branch per AvatarSize.
     */
    private fun getOverlap(avatarSize: AvatarSize): Int = when (avatarSize) {
        AvatarSize.XXSMALL -> resolveDimen(context, 4.0f)
        AvatarSize.XSMALL -> resolveDimen(context, 4.0f)
        AvatarSize.SMALL -> resolveDimen(context, 4.0f)
        AvatarSize.MEDIUM -> resolveDimen(context, 4.0f)
        AvatarSize.LARGE -> resolveDimen(context, 4.0f)
        AvatarSize.XLARGE -> resolveDimen(context, 4.0f)
        AvatarSize.XXLARGE -> resolveDimen(context, 4.0f)
    }

    /**
     * The same width is used for the avatars' borders, the badge's stroke and the width and offset
     * arithmetic, so these stay aligned.
     */
    private fun getBorderWidth(avatarSize: AvatarSize): Int = when (avatarSize) {
        AvatarSize.XXSMALL -> resolveDimen(context, 3.0f)
        AvatarSize.XSMALL -> resolveDimen(context, 3.0f)
        AvatarSize.SMALL -> resolveDimen(context, 3.0f)
        AvatarSize.MEDIUM -> resolveDimen(context, 3.0f)
        AvatarSize.LARGE -> resolveDimen(context, 3.0f)
        AvatarSize.XLARGE -> resolveDimen(context, 3.0f)
        AvatarSize.XXLARGE -> resolveDimen(context, 3.0f)
    }

    @SuppressLint("ViewConstructor")
    private class ExtraAvatarsCircleView(
        context: Context,
        private val avatarBorderWidth: Int,
        customTextSize: Float
    ) : SecureTextView(context) {

        /**
         * A single drawable serves as both the grey fill and the border stroke, so changing
         * avatarBorderColor recolours it in place.
         */
        private val circleBackgroundDrawable: GradientDrawable = GradientDrawable()

        var avatarBorderColor: Int = 0
            set(value) {
                field = value
                circleBackgroundDrawable.setStroke(avatarBorderWidth, value)
            }

        /**
         * Setting the count or the size rebuilds the text from the ak_extra_avatars string.
         */
        var extraAvatarCount: Int = 0
            set(value) {
                field = value
                showExtraAvatarCount()
            }

        var size: AvatarSize = AvatarSize.SMALL
            set(value) {
                field = value
                // The measured diameter depends on size, so a new layout pass is needed.
                requestLayout()
                showExtraAvatarCount()
            }

        private fun showExtraAvatarCount() {
            val extraAvatarCountString = extraAvatarCount.toString()
            text = context.getString(R.string.ak_extra_avatars, extraAvatarCountString)
        }

        init {
            circleBackgroundDrawable.shape = GradientDrawable.OVAL
            circleBackgroundDrawable.setColor(resources.getColor(R.color.N20, context.theme))

            background = circleBackgroundDrawable

            setTextSize(TypedValue.COMPLEX_UNIT_SP, customTextSize)
            setTextColor(resources.getColor(R.color.N500, context.theme))

            gravity = Gravity.CENTER
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Measure specs are ignored: the badge is always a square of the avatar size plus a
            // border on each side, matching getGroupedAvatarDiameter so it lines up with the
            // avatars.
            val diameter = size.resolvedSize(context) + (2 * avatarBorderWidth)
            setMeasuredDimension(diameter, diameter)
        }
    }

    /**
     * uuid defaults to a new random value, so two Items with identical other fields are unequal
     * and map to different views unless they share a uuid, for example through copy().
     */
    data class Item(
        val avatarUrl: String,
        val presence: Presence = Presence.NONE,
        val status: Status = Status.NONE,
        internal val uuid: UUID = UUID.randomUUID(),
        val displayName: String? = null
    )
}
