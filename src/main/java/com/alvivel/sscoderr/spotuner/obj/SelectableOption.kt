/*
 * Named option with a selected flag that can travel through an Android Parcel.
 */
package com.alvivel.sscoderr.spotuner.obj

import android.os.Parcel
import android.os.Parcelable

data class SelectableOption(val isSelected: Boolean, val name: String) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0; createFromParcel reads fields in this order.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(name)
    }
    class Creator : Parcelable.Creator<SelectableOption> {
        override fun createFromParcel(parcel: Parcel): SelectableOption {
            val isSelectedInt = parcel.readInt()
            // Throws if the parcel holds a null string here.
            val name = parcel.readString()!!
            return SelectableOption(isSelectedInt != 0, name)
        }

        override fun newArray(size: Int): Array<SelectableOption?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableOption> = Creator()
    }
}
