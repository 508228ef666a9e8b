/*
 * Carries the two required arguments of PvsFragment, a destination and a board, into and out of a
 * Bundle or a SavedStateHandle under the fixed keys "PVS_DESTINATION" and "BOARD_INFO". The
 * writers choose Parcelable or Serializable storage by inspecting the declared class at runtime,
 * and they throw UnsupportedOperationException if the class is neither. The readers require both
 * keys to be present with non-null values and throw IllegalArgumentException otherwise. The keys
 * must stay identical to those used by PvsFragmentDirections and by any caller that builds the
 * bundle, or the reads fail.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.jira.feature.project.pvs.ProjectViewDestination
import java.io.Serializable

data class PvsFragmentArgs(
  val PVSDESTINATION: ProjectViewDestination,
  val BOARDINFO: BoardInfo
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a class implementing both is stored with
   * putParcelable. Each value is then cast to the chosen interface.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the instance, so every call takes the same branch
    // no matter which value is held.
    if (Parcelable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
      result.putParcelable("PVS_DESTINATION", this.PVSDESTINATION as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
      result.putSerializable("PVS_DESTINATION", this.PVSDESTINATION as Serializable)
    } else {
      throw UnsupportedOperationException(ProjectViewDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BoardInfo::class.java)) {
      result.putParcelable("BOARD_INFO", this.BOARDINFO as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BoardInfo::class.java)) {
      result.putSerializable("BOARD_INFO", this.BOARDINFO as Serializable)
    } else {
      throw UnsupportedOperationException(BoardInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This follows the same branch order and keys as toBundle, but stores the values in a fresh
   * SavedStateHandle instead.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
      result.set("PVS_DESTINATION", this.PVSDESTINATION as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
      result.set("PVS_DESTINATION", this.PVSDESTINATION as Serializable)
    } else {
      throw UnsupportedOperationException(ProjectViewDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BoardInfo::class.java)) {
      result.set("BOARD_INFO", this.BOARDINFO as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BoardInfo::class.java)) {
      result.set("BOARD_INFO", this.BOARDINFO as Serializable)
    } else {
      throw UnsupportedOperationException(BoardInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PvsFragmentArgs {
      // The bundle's class loader is set before any read so that Parcelable values are
      // unmarshalled with this app's classes when the bundle came back from a parcel.
      bundle.classLoader = PvsFragmentArgs::class.java.classLoader
      // The local is nullable so that a key stored with a null value can be detected and reported,
      // rather than failing in the cast.
      val __PVSDESTINATION : ProjectViewDestination?
      if (bundle.containsKey("PVS_DESTINATION")) {
        if (Parcelable::class.java.isAssignableFrom(ProjectViewDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
          // The cast accepts null, but it throws ClassCastException if some other type is stored
          // under the key.
          __PVSDESTINATION = bundle.get("PVS_DESTINATION") as ProjectViewDestination?
        } else {
          throw UnsupportedOperationException(ProjectViewDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // case handled below.
        if (__PVSDESTINATION == null) {
          throw IllegalArgumentException("Argument \"PVS_DESTINATION\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PVS_DESTINATION\" is missing and does not have an android:defaultValue")
      }
      val __BOARDINFO : BoardInfo?
      if (bundle.containsKey("BOARD_INFO")) {
        if (Parcelable::class.java.isAssignableFrom(BoardInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(BoardInfo::class.java)) {
          __BOARDINFO = bundle.get("BOARD_INFO") as BoardInfo?
        } else {
          throw UnsupportedOperationException(BoardInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__BOARDINFO == null) {
          throw IllegalArgumentException("Argument \"BOARD_INFO\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"BOARD_INFO\" is missing and does not have an android:defaultValue")
      }
      // The destination is read before the board, so when both keys are missing the exception
      // names PVS_DESTINATION.
      return PvsFragmentArgs(__PVSDESTINATION, __BOARDINFO)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PvsFragmentArgs {
      val __PVSDESTINATION : ProjectViewDestination?
      if (savedStateHandle.contains("PVS_DESTINATION")) {
        if (Parcelable::class.java.isAssignableFrom(ProjectViewDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(ProjectViewDestination::class.java)) {
          __PVSDESTINATION = savedStateHandle.get<ProjectViewDestination?>("PVS_DESTINATION")
        } else {
          throw UnsupportedOperationException(ProjectViewDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__PVSDESTINATION == null) {
          throw IllegalArgumentException("Argument \"PVS_DESTINATION\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PVS_DESTINATION\" is missing and does not have an android:defaultValue")
      }
      val __BOARDINFO : BoardInfo?
      if (savedStateHandle.contains("BOARD_INFO")) {
        if (Parcelable::class.java.isAssignableFrom(BoardInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(BoardInfo::class.java)) {
          __BOARDINFO = savedStateHandle.get<BoardInfo?>("BOARD_INFO")
        } else {
          throw UnsupportedOperationException(BoardInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__BOARDINFO == null) {
          throw IllegalArgumentException("Argument \"BOARD_INFO\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"BOARD_INFO\" is missing and does not have an android:defaultValue")
      }
      return PvsFragmentArgs(__PVSDESTINATION, __BOARDINFO)
    }
  }
}
