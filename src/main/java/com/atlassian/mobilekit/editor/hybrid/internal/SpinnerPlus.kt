/*
 * Spinner whose adapter pads the list with an empty row at each end, so real item i sits at
 * adapter position i + 1. The spinner's count, its selection getter and setSelected undo this
 * shift for callers. Saved state stores the raw adapter position and restores it unchanged.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.editor.hybrid.R

/**
 * Spinner that enables both:
 * 1. A custom layout to be drawn for each, both the dropdown and the selected view
 * 2. Extra items for the top and bottom, these are used to pad out the 0 and last actual item.
 */
internal open class SpinnerPlus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSpinner(context, attrs, defStyleAttr, Spinner.MODE_DROPDOWN) {

    /**
     * Subclasses supply item views through getCustomView and getCustomDropDownView using real
     * indices; the padding rows are handled here.
     */
    open class Adapter<T> protected constructor() : ArrayAdapter<T>(null, 0) {

        /**
         * Adds the two padding rows; for example, 3 items give a count of 5.
         */
        final override fun getCount() = super.getCount() + 2

        final override fun getItemViewType(position: Int): Int {
            // Positions 0 and count - 1 are padding and get view type 100; with 3 items those are
            // positions 0 and 4.
            return if (position == 0 || position == count - 1) 100 else super.getItemViewType(position)
        }

        final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            if (getItemViewType(position) == 100) {
                return LayoutInflater.from(context).inflate(R.layout.headings_dropdown_list_empty_item, parent, false)
            }
            // Shifts to the real index, so adapter position 1 becomes item 0.
            return getCustomView(position - 1, convertView, parent)
        }

        open fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent)
        }

        final override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            if (getItemViewType(position) == 100) {
                return LayoutInflater.from(context).inflate(R.layout.headings_dropdown_list_empty_item, parent, false)
            }
            // The dropdown path always passes null as convertView, so each dropdown row is built
            // fresh.
            return getCustomDropDownView(position - 1, null, parent)
        }

        open fun getCustomDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            throw NullPointerException()
        }
    }

    /**
     * Takes a real index; 0 selects adapter position 1, without animation.
     */
    fun setSelected(position: Int) {
        setSelection(position + 1, false)
    }

    /**
     * Hides the two padding rows from callers; for example, an adapter count of 5 is reported as
     * 3.
     */
    override fun getCount(): Int {
        return super.getCount() - 2
    }

    /**
     * Returns the real index of the selection; for example, adapter position 3 gives 2, and a
     * selected padding row at 0 gives -1.
     */
    override fun getSelectedItemPosition(): Int {
        return super.getSelectedItemPosition() - 1
    }

    override fun onSaveInstanceState(): Parcelable {
        // begin boilerplate code so parent classes can save state
        val selectedPosition = super.getSelectedItemPosition()
        val superState: Parcelable? = SpinnerPlusSavedState.CREATOR
            .let { super.onSaveInstanceState()!! }
        // The raw adapter position is saved, and onRestoreInstanceState passes it back to
        // setSelection without shifting.
        return SpinnerPlusSavedState(superState!!, selectedPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Requires a state produced by onSaveInstanceState here; any other Parcelable fails the
        // cast.
        val ss = state as SpinnerPlusSavedState
        super.onRestoreInstanceState(ss.superState)
        setSelection(ss.selectedItem, false)
    }

    /**
     * Stores the raw selected adapter position after the superclass state.
     */
    private class SpinnerPlusSavedState : AbsSavedState {

        val selectedItem: Int

        internal constructor(superState: Parcelable, selectedItem: Int) : super(superState!!) {
            this.selectedItem = selectedItem
        }

        /**
         * Reads the fields in the order writeToParcel wrote them; the loader lets the superclass
         * state be unparcelled.
         */
        internal constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            selectedItem = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedItem)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<SpinnerPlusSavedState> {
            override fun createFromParcel(parcel: Parcel): SpinnerPlusSavedState {
                return SpinnerPlusSavedState(parcel, SpinnerPlusSavedState::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<SpinnerPlusSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
