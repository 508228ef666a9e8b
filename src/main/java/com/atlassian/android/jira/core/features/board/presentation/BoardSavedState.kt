/*
 * Saved view state for BoardRecyclerView that adds the first completely visible item position to
 * the parent state.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.os.Parcel
import android.os.Parcelable

import androidx.customview.view.AbsSavedState

internal class BoardSavedState : AbsSavedState {

  val firstCompletelyVisibleItemPosition: Int

  constructor(firstCompletelyVisibleItemPosition: Int, superState: Parcelable) : super(superState) {
    this.firstCompletelyVisibleItemPosition = firstCompletelyVisibleItemPosition
  }

  /**
   * The BoardRecyclerView class loader is used to unparcel the parent's saved state.
   */
  private constructor(parcel: Parcel) : super(parcel, BoardRecyclerView::class.java.classLoader) {
    firstCompletelyVisibleItemPosition = parcel.readInt()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    // Written after the parent's data, in the same order the parcel constructor reads it back.
    parcel.writeInt(firstCompletelyVisibleItemPosition)
  }

  override fun describeContents(): Int = 0

  /**
   * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
   * rebuilds this state from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<BoardSavedState> {
    override fun createFromParcel(parcel: Parcel): BoardSavedState = BoardSavedState(parcel)

    override fun newArray(size: Int): Array<BoardSavedState?> = arrayOfNulls(size)
  }
}
