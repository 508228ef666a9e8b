/*
 * Carries the team picker's two navigation arguments, the selected team and whether a choice is
 * required, to and from a Bundle or a SavedStateHandle. Writers pick parcelable or serializable
 * storage by checking TeamContent's type at runtime, and they throw if it is neither. Readers
 * require the selectedTeam key even though its value may be null. They default isRequired to false
 * when that key is absent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent

import java.io.Serializable

data class TeamPickerFragmentArgs(
  val selectedTeam: TeamContent?,
  val isRequired: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TeamContent::class.java)) {
      result.putParcelable("selectedTeam", this.selectedTeam as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamContent::class.java)) {
      result.putSerializable("selectedTeam", this.selectedTeam as Serializable?)
    } else {
      throw UnsupportedOperationException(TeamContent::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isRequired", this.isRequired)
    return result
  }

  /**
   * Mirrors toBundle, with the same keys and type checks, but writes into a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TeamContent::class.java)) {
      result.set("selectedTeam", this.selectedTeam as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TeamContent::class.java)) {
      result.set("selectedTeam", this.selectedTeam as Serializable?)
    } else {
      throw UnsupportedOperationException(TeamContent::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isRequired", this.isRequired)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamPickerFragmentArgs {
      // Setting the class loader lets the bundle unmarshal TeamContent when the team value is
      // read.
      bundle.setClassLoader(TeamPickerFragmentArgs::class.java.getClassLoader())
      val __selectedTeam : TeamContent?
      if (bundle.containsKey("selectedTeam")) {
        if (Parcelable::class.java.isAssignableFrom(TeamContent::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamContent::class.java)) {
          // The cast is nullable, so a key mapped to null yields a null selected team instead of
          // failing.
          __selectedTeam = bundle.get("selectedTeam") as TeamContent?
        } else {
          throw UnsupportedOperationException(TeamContent::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error, unlike a null value. toBundle always writes this key, so
        // bundles it produces pass this check.
        throw IllegalArgumentException("Required argument \"selectedTeam\" is missing and does not have an android:defaultValue")
      }
      val __isRequired : Boolean
      if (bundle.containsKey("isRequired")) {
        __isRequired = bundle.getBoolean("isRequired")
      } else {
        // A missing isRequired falls back to false, matching the constructor default.
        __isRequired = false
      }
      return TeamPickerFragmentArgs(__selectedTeam, __isRequired)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamPickerFragmentArgs {
      val __selectedTeam : TeamContent?
      if (savedStateHandle.contains("selectedTeam")) {
        if (Parcelable::class.java.isAssignableFrom(TeamContent::class.java) ||
            Serializable::class.java.isAssignableFrom(TeamContent::class.java)) {
          __selectedTeam = savedStateHandle.get<TeamContent?>("selectedTeam")
        } else {
          throw UnsupportedOperationException(TeamContent::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTeam\" is missing and does not have an android:defaultValue")
      }
      val __isRequired : Boolean?
      if (savedStateHandle.contains("isRequired")) {
        __isRequired = savedStateHandle.get<Boolean?>("isRequired")
        // Here the key can be present with a null value, and that is rejected rather than treated
        // as false.
        if (__isRequired == null) {
          throw IllegalArgumentException("Argument \"isRequired\" of type boolean does not support null values")
        }
      } else {
        // An absent key defaults to false, as in the Bundle path.
        __isRequired = false
      }
      return TeamPickerFragmentArgs(__selectedTeam, __isRequired)
    }
  }
}
