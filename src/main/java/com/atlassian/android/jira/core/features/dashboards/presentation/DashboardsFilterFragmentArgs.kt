/*
 * Holds the screen's two required string arguments, gadget id and title, and converts them to and
 * from a Bundle under the keys gadgetId and gadgetTitle.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardsFilterFragmentArgs(
    val gadgetId: String,
    val gadgetTitle: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("gadgetId", this.gadgetId)
    result.putString("gadgetTitle", this.gadgetTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DashboardsFilterFragmentArgs {
      // Sets the class loader before any read so that bundle contents can be unparceled with this
      // app's classes.
      bundle.setClassLoader(DashboardsFilterFragmentArgs::class.java.classLoader)
      val __gadgetId : String?
      if (bundle.containsKey("gadgetId")) {
        __gadgetId = bundle.getString("gadgetId")
        if (__gadgetId == null) {
          throw IllegalArgumentException("Argument \"gadgetId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gadgetId\" is missing and does not have an android:defaultValue")
      }
      val __gadgetTitle : String?
      if (bundle.containsKey("gadgetTitle")) {
        __gadgetTitle = bundle.getString("gadgetTitle")
        if (__gadgetTitle == null) {
          throw IllegalArgumentException("Argument \"gadgetTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gadgetTitle\" is missing and does not have an android:defaultValue")
      }
      return DashboardsFilterFragmentArgs(__gadgetId, __gadgetTitle)
    }
  }
}
