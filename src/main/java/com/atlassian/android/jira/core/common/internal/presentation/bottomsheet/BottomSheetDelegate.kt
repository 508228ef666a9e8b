/*
 * Drives a bottom sheet's views from a BottomSheetConfiguration. bind stores the configuration,
 * sets up the search header and its header action, then hands the adapter the caller's items
 * wrapped with extra rows: title, subheader, empty state, loading and none option. The adapter
 * callbacks and row click handlers read the stored configuration only when they run, so bind must
 * be called before any row is created, bound or clicked. reconfigure rebinds from a changed copy
 * of the current configuration. Each row gets a click handler when it attaches to the window and
 * loses it when it detaches.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewJiraBottomsheetBinding
import com.atlassian.android.jira.core.common.internal.util.toggleSoftKeyboard
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

/**
 * Serves both as the sheet API and as the RecyclerView's child attach listener, so this object
 * gives each visible row its click handler.
 */
class BottomSheetDelegate<T, V : View, C>(
    private val binding: ViewJiraBottomsheetBinding,
    override val container: C
) : BottomSheet<T, V, C>,
    RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Null until the first bind. Until then every adapter callback and every click fails through
     * requireConfiguration with "configuration not set".
     */
    private var configuration: BottomSheetConfiguration<T, V, C>? = null
    /**
     * Although lazy, init reads it, so the adapter is built during construction. Its lambdas call
     * requireConfiguration each time they run, so a later bind changes their behaviour without a
     * new adapter.
     */
    private val adapter by lazy {
        BottomSheetAdapter<T>(
            createView = { parent, _ ->
                requireConfiguration().items.createView(parent)
            },
            bindView = { data, view ->
                // Item rows are built by the same configuration's createView, so they are V.
                @Suppress("UNCHECKED_CAST")
                requireConfiguration().items.bindView(data, view as V)
            },
            areItemsTheSame = { a, b ->
                requireConfiguration().items.areItemsTheSame(a, b)
            },
            areContentsTheSame = { a, b ->
                requireConfiguration().items.areContentsTheSame(a, b)
            },
            onClearAllClicked = {
                requireConfiguration().items.onClearAllClicked(this@BottomSheetDelegate)
            }
        )
    }

    /**
     * Registers this delegate for attach and detach events and installs the adapter, so every row
     * laid out later gets a click handler.
     */
    init {
        binding.itemRv.apply {
            addOnChildAttachStateChangeListener(this@BottomSheetDelegate)
            adapter = this@BottomSheetDelegate.adapter
        }
    }

    override fun bind(
        configuration: BottomSheetConfiguration<T, V, C>,
        onItemsUpdated: (() -> Unit)?
    ) {
        this.configuration = configuration
        baseConfiguration(configuration)
        // onItemsUpdated is wrapped in a Runnable and passed along with the list. When it is null,
        // null is passed.
        adapter.submitList(
            withConfiguredItems(items = configuration.items.items, configuration),
            onItemsUpdated?.let { block ->
                Runnable { block.invoke() }
            }
        )
    }

    /**
     * f gets the current configuration as its receiver, and its result is bound with no
     * onItemsUpdated. This throws if bind was never called.
     */
    override fun reconfigure(f: BottomSheetConfiguration<T, V, C>.() -> BottomSheetConfiguration<T, V, C>) {
        bind(f(requireConfiguration()))
    }

    /**
     * The header is made focusable only long enough for requestFocus to work, then its earlier
     * focusable flag is restored.
     */
    override fun focusSearchHeader() {
        binding.searchHeader.apply {
            val oldState = isFocusable
            isFocusable = true
            requestFocus()
            toggleSoftKeyboard(1, 1)
            isFocusable = oldState
        }
    }

    /**
     * Clears the text without submitting. SearchView still reports the change, so onSearch runs
     * with an empty query and false.
     */
    override fun clearSearchHeader() {
        binding.searchHeader.setQuery("", false)
    }

    /**
     * Detached rows drop their listener, so a recycled view holds no handler that captures this
     * delegate.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        view.setOnClickListener {
            // The position is looked up at click time because rows can move while they stay
            // attached. NO_POSITION, for example during a removal, makes the click do nothing.
            val position = binding.itemRv.getChildAdapterPosition(view).takeIf { position ->
                position != RecyclerView.NO_POSITION
            } ?: return@setOnClickListener
            val data = adapter.getItemAt(position)

            view.hideSoftKeyboard()

            // Only Item and None rows react. Title, empty-state and loading rows ignore clicks.
            when (data) {
                is AdapterItem.Item -> requireConfiguration().items.onItemClicked(this, data.content)
                is AdapterItem.None -> requireConfiguration().items.onNoneItemClicked(this)
                else -> Unit // ignore
            }
        }
    }

    /**
     * Runs on every bind, so the search and action listeners are replaced with ones that capture
     * the newest configuration.
     */
    private fun baseConfiguration(configuration: BottomSheetConfiguration<T, V, C>) {
        ViewUtils.visibleIf(
            configuration.header is HeaderConfiguration.SearchHeader<*, *, *>,
            binding.searchHeaderGroup
        )
        val header = configuration.header
        if (header is HeaderConfiguration.SearchHeader<*, *, *>) {
            // A search header set on this sheet was built for its item, view and container types.
            @Suppress("UNCHECKED_CAST")
            val searchHeader = header as HeaderConfiguration.SearchHeader<T, V, C>
            // INVISIBLE keeps the progress bar's space while the search header shows. GONE in the
            // else branch removes it.
            binding.searchProgressBar.visibility =
                if (searchHeader.isLoading) View.VISIBLE else View.INVISIBLE
            binding.searchHeader.apply {
                queryHint = searchHeader.hint
                setOnQueryTextFocusChangeListener { _, hasFocus ->
                    if (hasFocus) searchHeader.onSearchFocus(this@BottomSheetDelegate)
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // onSearch's result goes back to SearchView. When a submit returns true,
                        // the keyboard is also hidden.
                        return searchHeader
                            .onSearch(
                                this@BottomSheetDelegate,
                                query,
                                true
                            )
                            .also {
                                if (it) binding.searchHeader.hideSoftKeyboard()
                            }
                    }
                    override fun onQueryTextChange(newText: String): Boolean {
                        return searchHeader
                            .onSearch(this@BottomSheetDelegate, newText, false)
                    }
                })
            }
        } else {
            binding.searchProgressBar.visibility = View.GONE
        }
        bindSearchAction(configuration)

        // Reinstalls the adapter only if another one has replaced it. Change animations are then
        // turned off on the RecyclerView so that updated rows rebind in place.
        if (binding.itemRv.adapter != adapter) {
            binding.itemRv.adapter = adapter
        }
        (binding.itemRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun bindSearchAction(configuration: BottomSheetConfiguration<T, V, C>) {
        val action = configuration.header.action
        // A hidden action is set to GONE and gets no click listener. A visible one gets a listener
        // that reads the action from this configuration when clicked.
        if (action.visible) {
            binding.createActionLayout.visibility = View.VISIBLE
            when (action) {
                is ImageAction -> bindImageAction(action)
                is TextAction -> bindTextAction(action)
                else -> Unit // don't bind
            }
            binding.createActionLayout.setOnClickListener { configuration.header.action.action(this) }
        } else {
            setVisibilityGone(binding.createActionLayout)
        }

        // The enabled flag is applied to all three views even when the action is hidden.
        setEnabled(action.enabled, binding.createHeader, binding.createHeaderText, binding.createActionLayout)
    }

    private fun bindTextAction(action: TextAction<*, *, *>) {
        binding.createHeaderText.text = action.text
        binding.createHeader.visibility = View.GONE
        binding.createHeaderText.visibility = View.VISIBLE
    }

    private fun bindImageAction(action: ImageAction<*, *, *>) {
        binding.createHeader.setImageResource(action.icon)
        binding.createHeader.visibility = View.VISIBLE
        binding.createHeaderText.visibility = View.GONE
    }

    private fun setVisibilityGone(vararg views: View) {
        views.forEach { it.visibility = View.GONE }
    }

    private fun setEnabled(enabled: Boolean, vararg views: View) {
        views.forEach { it.isEnabled = enabled }
    }

    /**
     * Builds prepend + items + suffix. prepend holds, in this order, a non-sticky title, the
     * subheader, an above-content empty state, above-content loading and the none option. Example:
     * a non-sticky title, loading BELOW_CONTENT, NoneConfiguration.Default and items [a, b] give
     * [TitleHeader, None, a, b, Loading].
     */
    private fun withConfiguredItems(
        items: List<AdapterItem<out T>>,
        configuration: BottomSheetConfiguration<T, V, C>
    ): List<AdapterItem<T>> {
        val prepend: MutableList<AdapterItem<T>> = ArrayList()
        val suffix: MutableList<AdapterItem<T>> = ArrayList()

        // A sticky title gets no list row here.
        if (configuration.header is HeaderConfiguration.Title && !configuration.header.sticky) {
            @Suppress("UNCHECKED_CAST")
            prepend.add(
                AdapterItem.TitleHeader(title = configuration.header.title) as AdapterItem<T>
            )
        }

        // The subheader row is left out whenever any empty state is configured.
        if (configuration.subHeader is SubHeaderConfiguration.HasSubheader &&
            configuration.emptyState == EmptyStateConfiguration.NoEmptyState
        ) {
            @Suppress("UNCHECKED_CAST")
            prepend.add(when (configuration.subHeader) {
                is SubHeaderConfiguration.HasSubheader.TextOnly -> {
                    AdapterItem.TitleHeader(title = configuration.subHeader.title)
                }
                is SubHeaderConfiguration.HasSubheader.TextAndClearAll -> {
                    AdapterItem.TitleHeader(
                        title = configuration.subHeader.title,
                        showClearAll = configuration.subHeader.showClearAll,
                        enabledClearAll = configuration.subHeader.enabledClearAll,
                        clearAllTextResId = configuration.subHeader.clearAllTextResId
                    )
                }
            }.let { it as AdapterItem<T> })
        }

        when (configuration.emptyState) {
            is EmptyStateConfiguration.EmptyState -> {
                val emptyState = AdapterItem.EmptyState(
                    image = configuration.emptyState.image,
                    title = configuration.emptyState.title,
                    body = configuration.emptyState.body
                )

                @Suppress("IMPLICIT_CAST_TO_ANY")
                when (configuration.emptyState.position) {
                    Position.ABOVE_CONTENT -> prepend.add(emptyState)
                    Position.BELOW_CONTENT -> suffix.add(emptyState)
                }
            }
            else -> Unit
        }

        when (configuration.loading) {
            is LoadingConfiguration.Loading -> {
                val loading = AdapterItem
                    .Loading

                @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
                when (configuration.loading.position) {
                    Position.ABOVE_CONTENT -> prepend.add(loading as AdapterItem<T>)
                    Position.BELOW_CONTENT -> suffix.add(loading as AdapterItem<T>)
                }
            }
            else -> Unit
        }

        when (configuration.noneOption) {
            // Default takes its label from the string resource. Title uses the configured text.
            NoneConfiguration.Default -> prepend.add(
                AdapterItem
                    .None(binding.root.resources.getString(R.string.issue_field_single_select_none)) as AdapterItem<T>
            )
            is NoneConfiguration.Title -> prepend.add(
                AdapterItem
                    .None(configuration.noneOption.title) as AdapterItem<T>
            )
            else -> Unit
        }

        return prepend + items + suffix
    }

    private fun requireConfiguration(): BottomSheetConfiguration<T, V, C> {
        return requireNotNull(configuration) { "configuration not set" }
    }

    /**
     * Finds the first Item whose content equals item. If there is none, indexOfFirst gives -1 and
     * nothing scrolls.
     */
    fun scrollTo(item: T) {
        val scrollTarget = adapter
            .currentList
            .indexOfFirst { it is AdapterItem.Item && it.content == item }
            .takeIf { it != -1 }

        scrollTarget?.let { binding.itemRv.scrollToPosition(it) }
    }
}
