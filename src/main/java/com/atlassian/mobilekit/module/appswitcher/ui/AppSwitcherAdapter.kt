/*
 * Shows the app switcher's rows in a RecyclerView: installed apps, apps not yet installed with a
 * "get" button, two section headers, and a fallback row. Each row's view type comes from its ui
 * model's itemType; onCreateViewHolder maps that value to a holder class, and onBindViewHolder
 * casts back to the same class to fill it. The context, inflater and accessibility delegate are
 * set in onAttachedToRecyclerView, so the adapter must be attached before any view is created or
 * bound. A tap on an installed row or a "get" button goes through launchApp, which logs an
 * analytics event, opens the app or its Play Store page, and then dismisses the calling fragment.
 */
package com.atlassian.mobilekit.module.appswitcher.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherContainer
import com.atlassian.mobilekit.module.appswitcher.AppSwitcherImpl
import com.atlassian.mobilekit.module.appswitcher.R
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppModel
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AtlassianAppUiModel
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.ItemType
import com.atlassian.mobilekit.module.atlaskit.components.Button
import java.util.ArrayList
import javax.inject.Inject

/**
 * The calling fragment is used only to dismiss the switcher once a launch has been started.
 */
internal class AppSwitcherAdapter(private val callingFragment: AppSwitcherImpl) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Stays unset until onAttachedToRecyclerView runs, so creating, binding or launching before
   * attachment throws UninitializedPropertyAccessException.
   */
  private lateinit var context: Context
  /**
   * Starts empty, so the list shows no rows until updateData is called.
   */
  private var atlassianUiModel: ArrayList<AtlassianAppUiModel> = ArrayList()
  private lateinit var layoutInflater: LayoutInflater
  /**
   * One delegate instance is shared by every "get" button the adapter binds.
   */
  private lateinit var playStoreAccessibilityDelegate: View.AccessibilityDelegate

  @Inject
  internal lateinit var launchPlayStoreUseCase: LaunchPlayStoreUseCase
  @Inject
  internal lateinit var launchInstalledAppUseCase: LaunchInstalledAppUseCase
  @Inject
  internal lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

  /**
   * Injection runs in the constructor, so the use cases and analytics are set before any click can
   * reach launchApp.
   */
  init {
    inject()
  }

  private fun inject() {
    AppSwitcherContainer.component.inject(this)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    context = recyclerView.getContext()
    layoutInflater = LayoutInflater.from(context)
    // Announces the "get" button's click action with a custom label for accessibility services
    playStoreAccessibilityDelegate = object : View.AccessibilityDelegate() {
      // Built once per attachment. Because it reuses the standard click id, it gives the existing
      // click action a custom spoken label instead of adding a separate action.
      private val action = AccessibilityNodeInfo.AccessibilityAction(
          AccessibilityNodeInfo.ACTION_CLICK,
          context.getString(R.string.appswitcher_get_action)
      )

      override fun onInitializeAccessibilityNodeInfo(
          host: View,
          info: AccessibilityNodeInfo
      ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(action)
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Installed, not-installed and unrecognised types all use this app item layout; the two
    // section types inflate the divider layout instead.
    val view: View = layoutInflater.inflate(R.layout.appswitcher_app_item, parent, false)
    var holder: RecyclerView.ViewHolder?
    when {
      viewType == ItemType.INSTALLED_ATLASSIAN_APP.value -> {
        val installedAppViewHolder = InstalledAppViewHolder(view)
        holder = installedAppViewHolder
        view.setOnClickListener {
          // The position is read when the tap happens rather than captured at creation, because
          // holders are recycled across positions. A tap is ignored while the position is
          // NO_POSITION, which happens during a pending data change.
          val position = installedAppViewHolder.getAdapterPosition()
          if (position != RecyclerView.NO_POSITION) {
            launchApp(position)
          }
        }
      }
      viewType == ItemType.NOT_INSTALLED_ATLASSIAN_APP.value -> {
        holder = NotInstalledAppViewHolder(view)
      }
      viewType == ItemType.DISCOVER_MORE_SECTION.value -> {
        val dividerView = layoutInflater.inflate(R.layout.appswitcher_section_divider, parent, false)
        holder = DiscoverMoreSectionViewHolder(dividerView)
      }
      viewType == ItemType.SWITCH_APPS_SECTION.value -> {
        val switchAppView = layoutInflater.inflate(R.layout.appswitcher_section_divider, parent, false)
        holder = SwitchToAppsSectionViewHolder(switchAppView)
      }
      else -> {
        // Any type value not matched above gets a holder that onBindViewHolder never fills.
        holder = AppSwitcherNoDataViewHolder(view)
      }
    }
    return holder!!
  }

  override fun getItemViewType(position: Int): Int {
    // The view type is taken directly from the model list, so the position must be within the
    // current list.
    return atlassianUiModel[position].itemType.value
  }

  override fun getItemCount(): Int {
    return atlassianUiModel.size
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Each cast below depends on onCreateViewHolder having built that holder class for the same
    // type value. Fallback rows match none of the branches and are not bound.
    val itemViewType: Int = getItemViewType(position)
    if (itemViewType == ItemType.INSTALLED_ATLASSIAN_APP.value) {
      val installedHolder = holder as InstalledAppViewHolder
      val appModel: AtlassianAppModel? = atlassianUiModel[position].appModel
      // If the model is null, nothing is written, and the recycled views keep whatever they showed
      // before.
      if (appModel != null) {
        val appIconImageView: ImageView? = installedHolder.appIconImageView
        if (appIconImageView != null) {
          appIconImageView.setImageDrawable(appModel.appIcon)
        }
        val appNameTextView: TextView? = installedHolder.appNameTextView
        if (appNameTextView != null) {
          appNameTextView.setText(appModel.atlassianApp.title)
        }
        val appSubText: TextView? = installedHolder.appSubText
        if (appSubText != null) {
          appSubText.setText(appModel.subtext)
        }
      }
    } else if (itemViewType == ItemType.NOT_INSTALLED_ATLASSIAN_APP.value) {
      val notInstalledHolder: NotInstalledAppViewHolder = holder as NotInstalledAppViewHolder
      handleAppNotInstalledUI(position, notInstalledHolder)
    } else if (itemViewType == ItemType.DISCOVER_MORE_SECTION.value) {
      val discoverMoreSectionViewHolder: DiscoverMoreSectionViewHolder = holder as DiscoverMoreSectionViewHolder
      val dividerSectionText: TextView? = discoverMoreSectionViewHolder.dividerSectionText
      if (dividerSectionText != null) {
        dividerSectionText.setText(context!!.getString(R.string.appswitcher_discover_more))
      }
    } else if (itemViewType == ItemType.SWITCH_APPS_SECTION.value) {
      val switchToAppsSectionViewHolder: SwitchToAppsSectionViewHolder = holder as SwitchToAppsSectionViewHolder
      val dividerSectionText: TextView? = switchToAppsSectionViewHolder.dividerSectionText
      if (dividerSectionText != null) {
        dividerSectionText.setText(context!!.getString(R.string.appswitcher_atlassian_apps))
      }
    }
  }

  private fun handleAppNotInstalledUI(position: Int, holder: NotInstalledAppViewHolder) {
    val uiModel: AtlassianAppUiModel = atlassianUiModel[position]
    val appModel: AtlassianAppModel? = uiModel.appModel
    // A row typed as not installed whose model reports the app as installed is left unbound.
    if (appModel != null && !appModel.isInstalled) {
      val getFromPlayStoreBtn: View? = holder.getFromPlayStoreBtn
      if (getFromPlayStoreBtn != null) {
        getFromPlayStoreBtn.setVisibility(View.VISIBLE)
        // This listener captures the model at bind time. Installed rows instead look up their
        // model by position when tapped.
        getFromPlayStoreBtn.setOnClickListener(View.OnClickListener { launchApp(uiModel) })
        getFromPlayStoreBtn.setContentDescription(
            getFromPlayStoreBtn.context.getString(
                R.string.appswitcher_get_description,
                appModel.atlassianApp.title
            )
        )
        // Gives the button the shared delegate, so accessibility services hear the custom "get"
        // label for its click action.
        getFromPlayStoreBtn.setAccessibilityDelegate(playStoreAccessibilityDelegate)
      }
      val appIconImageView: ImageView? = holder.appIconImageView
      if (appIconImageView != null) {
        appIconImageView.setImageDrawable(appModel.appIcon)
      }
      val appNameTextView: TextView? = holder.appNameTextView
      if (appNameTextView != null) {
        appNameTextView.setText(appModel.atlassianApp.title)
      }
      val appSubText: TextView? = holder.appSubText
      if (appSubText != null) {
        appSubText.setText(appModel.subtext)
      }
      val divider: View? = holder.divider
      if (divider != null) {
        // Only the final row in the whole list hides its divider. For example, with five items,
        // position 4 gets GONE and positions 0 to 3 get VISIBLE. No other row type is checked.
        val isNextItemSection: Boolean = position == itemCount - 1
        divider.setVisibility(if (isNextItemSection) View.GONE else View.VISIBLE)
      }
    }
  }

  /**
   * Turns a holder position into its model so that both click paths share one launch routine.
   */
  private fun launchApp(position: Int) {
    launchApp(atlassianUiModel[position])
  }

  /**
   * Keeps the caller's list itself rather than a copy, and notifyDataSetChanged rebinds every
   * visible row.
   */
  internal fun updateData(atlassianAppUiModel: ArrayList<AtlassianAppUiModel>) {
    atlassianUiModel = atlassianAppUiModel
    notifyDataSetChanged()
  }

  /**
   * The analytics event is tracked before the launch, keyed by the app's package name. The
   * fragment is dismissed in every case, including when the model is null and nothing is launched.
   */
  private fun launchApp(item: AtlassianAppUiModel) {
    val appModel: AtlassianAppModel? = item.appModel
    if (appModel != null) {
      val installed = appModel.isInstalled
      if (installed) {
        appSwitcherAnalytics.trackEvent(
            AppSwitcherEvents.getSwitchToEvent(appModel.atlassianApp.packageName)
        )
        launchInstalledAppUseCase.start(context, appModel.atlassianApp)
      } else {
        appSwitcherAnalytics.trackEvent(
            AppSwitcherEvents.getDiscoverEvent(appModel.atlassianApp.packageName)
        )
        launchPlayStoreUseCase.start(context, appModel.atlassianApp)
      }
    }
    callingFragment.dismiss()
  }

  /**
   * Each view lookup is nullable, so binding skips any view the inflated layout does not contain.
   */
  class InstalledAppViewHolder(itemView: View) :
      RecyclerView.ViewHolder(itemView) {
    val appIconImageView: ImageView? = itemView.findViewById(R.id.atlassian_app_Img)
    val appNameTextView: TextView? = itemView.findViewById(R.id.app_switcher_app_name)
    val appSubText: TextView? = itemView.findViewById(R.id.app_switcher_app_description)
  }

  /**
   * Lookups run once per holder, so rebinding on recycle does not repeat findViewById.
   */
  class NotInstalledAppViewHolder(itemView: View) :
      RecyclerView.ViewHolder(itemView) {
    val appIconImageView: ImageView?
    val appNameTextView: TextView?
    val appSubText: TextView?
    val getFromPlayStoreBtn: Button?
    val divider: View?

    init {
      appIconImageView = itemView.findViewById(R.id.atlassian_app_Img)
      appNameTextView = itemView.findViewById(R.id.app_switcher_app_name)
      getFromPlayStoreBtn = itemView.findViewById(R.id.app_switcher_get_button)
      appSubText = itemView.findViewById(R.id.app_switcher_app_description)
      divider = itemView.findViewById(R.id.divider)
    }
  }

  class AppSwitcherNoDataViewHolder(itemView: View) :
      RecyclerView.ViewHolder(itemView) {
  }

  /**
   * Has the same structure as DiscoverMoreSectionViewHolder; the two differ only in the header
   * string onBindViewHolder writes into divider_text.
   */
  class SwitchToAppsSectionViewHolder(itemView: View) :
      RecyclerView.ViewHolder(itemView) {
    val dividerSectionText: TextView? = itemView.findViewById(R.id.divider_text)
  }

  class DiscoverMoreSectionViewHolder(itemView: View) :
      RecyclerView.ViewHolder(itemView) {
    val dividerSectionText: TextView? = itemView.findViewById(R.id.divider_text)
  }
}
