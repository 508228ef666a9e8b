/*
 * Shows the reactions of one container/object pair as a wrapping row of reaction views, followed
 * by an add button that opens a quick reaction picker. Calling load resets the row, asks the view
 * model to fetch reactions for the pair, and subscribes to its reaction flow inside a main-thread
 * coroutine scope that lives only while the view is attached to a window. Each emitted list is
 * merged into the existing child views, either in list order or in their current order. Header and
 * footer views are pulled out before each merge and put back afterwards. Taps on reaction views
 * and picker choices go back to the view model as react or unreact calls, and the analytics
 * tracker records each step.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.fabric.common.UUIDGenerator
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.reactions.ReactionUfoEvents.REACTIONS_PICKER_OPENED_EVENT
import com.atlassian.mobilekit.module.reactions.databinding.ReactionsContainerBinding
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ReactionsView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var reactionFactory: ReactionFactory? = null

    /**
     * Both trackers are lazy, so the factory is first looked up when a click or load needs them. A
     * missing experience tracker is replaced by a no-op tracker, so the start and success calls
     * never have to check for null.
     */
    private val analyticsTracker: ReactionsAnalyticsTracker by lazy { ReactionsAnalyticsTracker(getReactionFactory().analyticsContextProvider()) }
    private val concurrentExperienceTracker: ConcurrentExperienceTracker by lazy { getReactionFactory().concurrentExperienceTracker() ?: ConcurrentExperienceTracker.noOpTracker() }

    /**
     * Changing the listener drops the cached picker, so the next tap on the add button builds a
     * picker that uses the new listener.
     */
    var moreButtonClickListener: ReactionPicker.MoreClickListener? = null
        set(value) {
            field = value
            reactionPicker?.dismiss()
            reactionPicker = null
        }
    var reactionObserver: ReactionObserver? = null

    /**
     * Built on first use, which is normally inside load or a click handler. Every dependency comes
     * from the same factory lookup.
     */
    val viewModel: ReactionViewModel by lazy {
        getReactionFactory().reactionViewModel(
            getReactionFactory().reactionViewModelStoreOwner(),
            getReactionFactory().reactionService(),
            getReactionFactory().reactionEmojiDrawableProvider(),
            getReactionFactory().rollbackIfReactionRequestFailed(),
            concurrentExperienceTracker,
            uuidMaker)
    }

    /**
     * Re-sizes the add button straight away. Reaction views that already exist keep their old
     * size; only views created later use the new size and style.
     */
    var reactionSize: Size = Size.DEFAULT
        set(value) {
            field = value
            setupAddReactionButton()

        }

    /**
     * Recomputes clickability for every reaction view already in the container.
     */
    var reactionsUpdateMode: ReactionsUpdateMode = ReactionsUpdateMode.ADD_OR_SUBTRACT
        set(value) {
            field = value
            applyReactionsUpdateMode()
        }

    var addReactionButtonMode: AddReactionButtonMode = AddReactionButtonMode.ENABLED
        set(value) {
            field = value
            setupAddReactionButton()
        }

    /**
     * Read while the view is being constructed, so the context must already resolve a
     * ReactionFactory at that point. As with the more-button listener, replacing the provider
     * throws away the cached picker.
     */
    var quickReactionsProvider: QuickReactionsProvider = getReactionFactory().quickReactionsProvider()
        set(value) {
            field = value
            reactionPicker?.dismiss()
            reactionPicker = null
        }

    /**
     * When true, each update reorders the views to match the emitted list. When false, existing
     * views keep their place and new reactions are appended.
     */
    var rearrangeReactionsOnLoad: Boolean =  true

    private var reactionPicker: ReactionPicker? = null

    // These listeners are no longer used: the getters return null and the setters ignore the value.
    var addReactionClickListener: AddReactionClickListener?
        get() = null
        set(value) {}
    var reactionClickListener: ReactionClickListener?
        get() = null
        set(value) {}
    var reactionLongClickListener: ReactionLongClickListener?
        get() = null
        set(value) {}

    /**
     * Created in onAttachedToWindow and cancelled and cleared in onDetachedFromWindow, so it is
     * null whenever the view is detached.
     */
    private var scope: CoroutineScope? = null

    /**
     * Job collecting the current reaction flow. Its isActive state decides whether
     * subscribeForReactions starts a new collection.
     */
    private var subscription: Job? = null
    /**
     * Set by load. Until then no flow is collected, taps do not reach the view model, and the
     * observer is not notified.
     */
    private var reactionAri: ReactionAri? = null
    /**
     * Inflated with this view as the parent, so the container and add button exist before init
     * runs.
     */
    internal val binding: ReactionsContainerBinding = ReactionsContainerBinding.inflate(LayoutInflater.from(context), this)

    internal var uuidMaker: UUIDGenerator = uuidGenerator

    private val reactionsContainer: FlexboxLayout
        get() = binding.existingReactionsContainer

    /**
     * Main.immediate runs emissions on the main thread, without an extra dispatch when the caller
     * is already on it, so view changes happen in place.
     */
    private val scopeMaker: () -> CoroutineScope = {
        CoroutineScope(Dispatchers.Main.immediate)
    }

    var footerView: View? = null
        private set

    var headerView: View? = null
        private set

    /**
     * The DI lookup through ContextSearch is used whenever no factory has been set.
     */
    private fun getReactionFactory(): ReactionFactory = reactionFactory ?: ContextSearch.getDiContextAs(context, ReactionFactory::class.java)

    init {
        binding.addReactionButton.let { addReactionButton ->
            setupAddReactionButton()

            // A header or footer layout attribute that is missing gives -1, so nothing is inflated
            // for it.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReactionsView)
            var footerViewId = typedArray.getResourceId(R.styleable.ReactionsView_footer_view_layout, -1)
            if (footerViewId != -1) {
                footerView = View.inflate(context, footerViewId, null)
            }
            var headerViewId = typedArray.getResourceId(R.styleable.ReactionsView_header_view_layout, -1)
            if (headerViewId != -1) {
                headerView = View.inflate(context, headerViewId, null)
            }
            // The header goes in at index 0 and the footer at the end, around the add button
            // already in the container.
            initHeaderAndFooterView()
            val reactionSizeValue = typedArray.getInt(R.styleable.ReactionsView_reactionSize, reactionSize.xmlValue)
            // An XML value with no matching enum entry falls back to the default. Assigning
            // through the setter also re-runs setupAddReactionButton.
            reactionSize = Size.values().firstOrNull { it.xmlValue == reactionSizeValue } ?: Size.DEFAULT
            val reactionsUpdateModeValue = typedArray.getInt(R.styleable.ReactionsView_reactionsUpdateMode, reactionsUpdateMode.xmlValue)
            reactionsUpdateMode = ReactionsUpdateMode.values().firstOrNull { it.xmlValue == reactionsUpdateModeValue } ?: ReactionsUpdateMode.ADD_OR_SUBTRACT
            val addReactionButtonModeValue = typedArray.getInt(R.styleable.ReactionsView_addReactionButtonMode, addReactionButtonMode.xmlValue)
            addReactionButtonMode = AddReactionButtonMode.values().firstOrNull { it.xmlValue == addReactionButtonModeValue } ?: AddReactionButtonMode.ENABLED
            rearrangeReactionsOnLoad = typedArray.getBoolean(R.styleable.ReactionsView_rearrangeReactionsOnLoad, true)
            typedArray.recycle()
        }
    }

    /**
     * Called from init and from the size and mode setters, so it must be safe to run again. It
     * resets the listener and the visibility and enabled state every time.
     */
    private fun setupAddReactionButton() {
        binding.addReactionButton.run {
            val size = context.getDimenPixels(reactionSize.sizeRes)
            val verticalPadding = context.dpToPx(6)
            val horizontalPadding = context.dpToPx(4)

            // Worked example, assuming a 40px dimension at density 2: horizontal padding is 8px
            // and vertical padding is 12px, giving a 56px by 64px button.
            layoutParams = layoutParams.apply {
                width = size + horizontalPadding * 2
                height = size + verticalPadding * 2
            }
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setOnClickListener {
                val currentExperienceOperation = concurrentExperienceTracker.start(REACTIONS_PICKER_OPENED_EVENT)
                showQuickReactionPicker()
                // Counts only the reaction views, since the add button, header and footer share
                // the container with them.
                analyticsTracker.trackPickerShown((0 until reactionsContainer.childCount).count { reactionsContainer.getChildAt(it) is ReactionView })
                concurrentExperienceTracker.success(currentExperienceOperation)
            }

            // GONE changes only visibility, so alpha and enabled state stay as an earlier mode
            // left them.
            when (addReactionButtonMode) {
                AddReactionButtonMode.ENABLED -> {
                    alpha = 1f
                    isEnabled = true
                    visibility = View.VISIBLE
                }
                AddReactionButtonMode.DISABLED -> {
                    alpha = 0.7f
                    isEnabled = false
                    visibility = View.VISIBLE
                }
                AddReactionButtonMode.GONE -> {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun showQuickReactionPicker() {
        getLazyReactionPicker().show(binding.addReactionButton)
    }

    /**
     * Builds the picker once and caches it. The setters for moreButtonClickListener and
     * quickReactionsProvider clear the cache.
     */
    private fun getLazyReactionPicker(): ReactionPicker {
        return reactionPicker ?: run {
            // Wraps the caller's listener so that the analytics event is recorded before the
            // caller is told about the tap. If no listener is set, the picker gets null.
            val moreListener = moreButtonClickListener?.let { clickListener ->
                ReactionPicker.MoreClickListener { reactionPicker: ReactionPicker, reactionsPickerPopup: PopupWindow ->
                    analyticsTracker.trackPickerReactionMoreSelected()
                    clickListener.onMoreClicked(reactionPicker, reactionsPickerPopup)
                }
            }
            val reactionPicker = ReactionPicker(
                context = context,
                quickReactionsProvider = quickReactionsProvider,
                moreButtonClickListener = moreListener
            ).apply {
                // A picked reaction goes only to the view model; the row updates when the flow
                // emits again. The picker is dismissed even when no ari is loaded.
                setListener { reaction: QuickReaction ->
                    reactionAri?.let { reactionAri ->
                        viewModel.react(reactionAri, reaction.emojiId)
                    }
                    dismiss()
                }
                setDismissListener {
                    analyticsTracker.trackPickerClosed()
                }
            }
            this.reactionPicker = reactionPicker
            reactionPicker
        }
    }

    /**
     * Callers remove the header and footer before calling this, so each view is added once and
     * keeps its first or last position.
     */
    private fun initHeaderAndFooterView() {
        headerView?.let {
            reactionsContainer.addView(it, 0)
        }
        footerView?.let {
            reactionsContainer.addView(it)
        }
    }

    /**
     * Starts a collection only if none is active, so calling this from both load and
     * onAttachedToWindow does not collect twice.
     */
    @Synchronized
    private fun subscribeForReactions() {
        val subscription = subscription
        if (subscription == null || !subscription.isActive) {
            // Without a loaded ari the flow is null, and the launched job ends at once without
            // collecting anything.
            val reactionsFlow = reactionAri?.let { viewModel.reactionsForAri(it) }
            // When detached the scope is null, so subscription becomes null and the next
            // onAttachedToWindow subscribes again.
            this.subscription = scope?.launch {
                reactionsFlow?.collect {
                    onReactionsChanged(it)
                }
            }
        }
    }

    /**
     * The observer is notified before any view work, so it also hears about null lists.
     */
    private fun onReactionsChanged(reactions: List<ReactionEvent>?) {
        notifyObserverIfNeeded(reactions)
        // A null list resets the row to the add button plus header and footer, the same way load
        // does.
        if (reactions == null) {
            footerView?.let {
                reactionsContainer.removeView(it)
            }
            headerView?.let {
                reactionsContainer.removeView(it)
            }
            reactionsContainer.removeView(binding.addReactionButton)
            reactionsContainer.removeAllViews()
            reactionsContainer.addView(binding.addReactionButton)
            initHeaderAndFooterView()
        } else {
            // Animates every layout change made in the rest of this branch, using the inflated
            // transition.
            TransitionManager.beginDelayedTransition(this, TransitionInflater.from(context).inflateTransition(R.transition.reactions_view))

            if (rearrangeReactionsOnLoad) {
                rearrangeReactionViews(reactions)
            } else {
                updateReactionViewsWithoutReordering(reactions)
            }

            // Runs after the merge, because updateReaction may have changed a reaction's reacted
            // state and so its clickability.
            applyReactionsUpdateMode()

            // An empty list does not count as a finished load.
            if (reactions.isNotEmpty()) {
                analyticsTracker.trackReactionsLoadingFinished()
            }
        }
    }

    private fun notifyObserverIfNeeded(reactionEvents: List<ReactionEvent>?) {
        reactionAri?.let {
            // A null list is passed on as an empty list.
            reactionObserver?.onReactionsUpdated(reactionAri = it, reactionEvents?.map { it.reaction } ?: emptyList())
        }
    }

    /**
     * Once the header, footer and add button are removed, the container holds only reaction views,
     * so for each index i, child i can be compared with event i.
     */
    private fun rearrangeReactionViews(reactionEvents: List<ReactionEvent>) {
        footerView?.let {
            reactionsContainer.removeView(it)
        }
        headerView?.let {
            reactionsContainer.removeView(it)
        }
        reactionsContainer.removeView(binding.addReactionButton)
        // Snapshot taken before any moves, mapping each emoji id to its existing view so that
        // views can be moved instead of re-created.
        val newViewOrder = generateExistingViewMap()

        var newReactionViewId = 0
        for (eventIndex in 0 until reactionEvents.size) {
            val reactionEvent = reactionEvents[eventIndex]
            val reaction = reactionEvent.reaction
            val reactionView = reactionsContainer.getChildAt(eventIndex) as? ReactionView
            val currentReaction = reactionView?.reaction
            // A missing child at this index means the list is longer than the current row, so the
            // new view is appended, which puts it at eventIndex.
            val newReactionView = if (reactionView == null) {
                addReaction(reaction)
            } else if (currentReaction?.emojiId == reaction.emojiId) {
                reactionView.updateReaction(reaction)
                reactionView
            } else {
                // Example: views [A,B,C] and events [B,A]. At index 0, B is moved from the map to
                // the front, giving [B,A,C]. At index 1, A already matches and is updated. The
                // trim loop then removes C.
                val existingReactionView = newViewOrder[reaction.emojiId]
                if (existingReactionView != null) {
                    reactionsContainer.removeView(existingReactionView)
                    reactionsContainer.addView(existingReactionView, eventIndex)
                    existingReactionView.updateReaction(reaction)
                    existingReactionView
                } else {
                    // An emoji with no existing view is inserted at this index, which shifts later
                    // views right.
                    addReactionAtIndex(reaction, eventIndex)
                }
            }
            if (shouldAnimate(reactionEvent.eventType)) {
                newReactionView.animateReact()
            }
            // After the loop, children 0 to n-1 match the n events exactly.
            newReactionViewId = eventIndex + 1
        }

        val currentReactionViewId = newReactionViewId
        // The index stays fixed while childCount shrinks, so every view past the last event is
        // removed. An empty list removes them all.
        while (currentReactionViewId < reactionsContainer.childCount) {
            reactionsContainer.removeViewAt(currentReactionViewId)
        }

        //Add view which should be always last
        reactionsContainer.addView(binding.addReactionButton)
        // Restores the order: header first, then reactions, then the add button, then the footer.
        initHeaderAndFooterView()

    }

    private fun updateReactionViewsWithoutReordering(reactionEvents: List<ReactionEvent>) {
        // Remove any footer or header views as we'll re-add them at the end
        footerView?.let { reactionsContainer.removeView(it) }
        headerView?.let { reactionsContainer.removeView(it) }

        // Remove the add button as we'll add it at the end
        reactionsContainer.removeView(binding.addReactionButton)

        // Create a map of emoji IDs to events for quick lookup
        val eventsById = reactionEvents.associateBy { it.reaction.emojiId }

        // Track which reactions have been updated
        val existingEmojiIds = mutableSetOf<String>()

        // Keep track of views to remove (ones that no longer exist in the new reaction events)
        val viewsToRemove = mutableSetOf<View>()

        // First pass: Update existing views and mark those that should be removed
        for (i in 0 until reactionsContainer.childCount) {
            // The cast holds only because the header, footer and add button were taken out just
            // above.
            val view = reactionsContainer.getChildAt(i) as ReactionView
            val emojiId = view.reaction.emojiId

            val event = eventsById[emojiId]

            if (event != null) {
                // This reaction still exists, update it
                existingEmojiIds.add(emojiId)
                view.updateReaction(event.reaction)
                if (shouldAnimate(event.eventType)) {
                    view.animateReact()
                }
            } else {
                // This view no longer exists in the new reactions, mark it for removal
                viewsToRemove.add(view)
            }
        }

        // Remove views that no longer exist
        viewsToRemove.forEach { view ->
            reactionsContainer.removeView(view)
        }

        // Second pass: Add any new reactions that don't have existing views
        reactionEvents.forEach { event ->
            if (event.reaction.emojiId !in existingEmojiIds) {
                // New reactions go after the views that were kept, in the order of the list, so
                // existing views never move in this mode.
                val newView = addReaction(event.reaction)
                if (shouldAnimate(event.eventType)) {
                    newView.animateReact()
                }
            }
        }

        // Add back the add button at the end
        reactionsContainer.addView(binding.addReactionButton)

        // Add back header/footer views at proper positions
        initHeaderAndFooterView()
    }

    /**
     * Clears every reaction view before fetching, so reactions of the previous pair never appear
     * with the new one. The ari is stored before subscribing, because subscribeForReactions builds
     * its flow from it.
     */
    fun load(containerAri: Ari, objectAri: Ari) {
        footerView?.let {
            reactionsContainer.removeView(it)
        }
        headerView?.let {
            reactionsContainer.removeView(it)
        }
        reactionsContainer.removeView(binding.addReactionButton)
        reactionsContainer.removeAllViews()
        reactionsContainer.addView(binding.addReactionButton)
        initHeaderAndFooterView()
        ReactionAri(containerAri, objectAri).run {
            viewModel.fetchExistingReactions(this)
            this@ReactionsView.reactionAri = this
        }
        analyticsTracker.run {
            setAris(containerAri, objectAri)
            trackReactionsLoadingStarted()
        }

        // Cancelling first makes the job inactive, so subscribeForReactions always starts
        // collecting the new ari's flow.
        subscription?.cancel()
        subscribeForReactions()
    }

    /**
     * Run only while the container holds just reaction views. If two views share an emoji id, the
     * last one wins.
     */
    private fun generateExistingViewMap(): Map<String, ReactionView> {
        return (0).rangeTo(reactionsContainer.childCount - 1).map {
            (reactionsContainer.getChildAt(it) as ReactionView)
        }.associateBy {
            it.reaction.emojiId
        }
    }

    /**
     * Only these four event types play the react animation; every other event type updates without
     * it.
     */
    private fun shouldAnimate(event: ReactionEvent.EventType) = event == ReactionEvent.EventType.REACT_EXISTING || event == ReactionEvent.EventType.REACT_NEW || event == ReactionEvent.EventType.UNREACT || event == ReactionEvent.EventType.REACT_EXISTING_REACTED

    /**
     * Each attach gets a fresh scope and resumes collection, because the previous scope was
     * cancelled when the view was detached.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = scopeMaker()
        subscribeForReactions()
    }

    /**
     * Cancelling the scope also cancels the subscription job.
     */
    public override fun onDetachedFromWindow() {
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    private fun addReactionAtIndex(reaction: Reaction, index: Int): ReactionView {
        return generateNewReactionView(reaction).apply {
            reactionsContainer.addView(this, index)
        }
    }

    private fun addReaction(reaction: Reaction): ReactionView {
        return generateNewReactionView(reaction).apply {
            reactionsContainer.addView(this)
        }
    }

    /**
     * Each view is themed through a ContextThemeWrapper with the size's style. Its transition name
     * is set to the emoji id, so it can be matched across delayed transitions.
     */
    private fun generateNewReactionView(reaction: Reaction) = ReactionView(
        context = ContextThemeWrapper(context, reactionSize.styleRes),
        reaction = reaction,
        reactionEmojiDrawableProvider = viewModel.reactionEmojiDrawableProvider,
        reactionSize = reactionSize
    ).apply {
        // Returns false, so the long press is recorded but not consumed.
        setOnLongClickListener {
            this.reaction.let { reaction ->
                analyticsTracker.trackReactionLongClicked(reaction.emojiId)
            }
            false
        }
        // The view toggles itself first and then calls the view model, so the change shows before
        // the flow emits. Without a loaded ari, only the local view changes.
        setOnClickListener {
            this.reaction.let { existingReaction ->
                if (existingReaction.isReacted) {
                    // Only clickable views get here, so applyReactionsUpdateModeTo has already
                    // blocked removal when the mode does not allow subtracting.
                    analyticsTracker.trackReactionUpdated(existingReaction.emojiId, ReactionsAnalyticsTracker.ReactionUpdatedType.REMOVE)
                    this.unreact()
                    reactionAri?.let {
                        viewModel.unreact(it, existingReaction.emojiId)
                    }
                } else {
                    analyticsTracker.trackReactionUpdated(existingReaction.emojiId, ReactionsAnalyticsTracker.ReactionUpdatedType.ADD)
                    this.react()
                    reactionAri?.let {
                        val reactionOperationState = viewModel.react(it, existingReaction.emojiId)
                        analyticsTracker.trackPickerReactionSelected(reaction.emojiId, reactionOperationState)
                    }
                }
            }
        }
    }.also { applyReactionsUpdateModeTo(it) }.also { it.transitionName = reaction.emojiId }

    /**
     * Views that are not reaction views, such as the header, footer and add button, are skipped.
     */
    private fun applyReactionsUpdateMode() {
        for (index in 0 until reactionsContainer.childCount) {
            (reactionsContainer.getChildAt(index) as? ReactionView)?.let { applyReactionsUpdateModeTo(it) }
        }
    }

    private fun applyReactionsUpdateModeTo(reactionView: ReactionView) = reactionView.run {
        val reaction = reactionView.reaction
        // A view is clickable only when its next action is allowed. For example, a reacted view in
        // ADD_ONLY mode cannot be tapped, and DISABLED makes every reaction view unclickable.
        isClickable =
            (reaction.isReacted && reactionsUpdateMode.getCanSubtract())
                    || (!reaction.isReacted && reactionsUpdateMode.getCanAdd())
    }

    /**
     * xmlValue must match the integers used by the matching XML attribute, because init looks up
     * entries by that number.
     */
    enum class AddReactionButtonMode(val xmlValue: Int) {
        ENABLED(0),
        DISABLED(1),
        GONE(2);
    }

    /**
     * The modes combine two permissions, adding and subtracting, which getCanAdd and
     * getCanSubtract read.
     */
    enum class ReactionsUpdateMode(val xmlValue: Int) {
        ADD_OR_SUBTRACT(0),
        ADD_ONLY(1),
        SUBTRACT_ONLY(2),
        DISABLED(3);
    }

    private fun ReactionsUpdateMode.getCanAdd(): Boolean = this == ReactionsUpdateMode.ADD_OR_SUBTRACT || this == ReactionsUpdateMode.ADD_ONLY

    private fun ReactionsUpdateMode.getCanSubtract(): Boolean = this == ReactionsUpdateMode.ADD_OR_SUBTRACT || this == ReactionsUpdateMode.SUBTRACT_ONLY

    /**
     * Ties each XML value to the dimension used for the add button's size and to the style used to
     * theme each new reaction view.
     */
    enum class Size(val xmlValue: Int, @DimenRes val sizeRes: Int, @StyleRes val styleRes: Int) {
        DEFAULT(0, R.dimen.reaction_size_default, R.style.ReactionViewDefault),
        LARGE(1, R.dimen.reaction_size_large, R.style.ReactionViewLarge);
    }
}
