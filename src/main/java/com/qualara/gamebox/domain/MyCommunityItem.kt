/*
 * Game entry for a user's community list, filled by Gson and Parcelable so it can be passed in a
 * Bundle or Intent. writeToParcel and the Parcel constructor copy the same four fields in the same
 * order.
 */
package com.qualara.gamebox.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MyCommunityItem() : Parcelable {
    /**
     * Gson fills gid from "ID", "id" or "gid".
     */
    @SerializedName(value = "ID", alternate = ["id", "gid"])
    var gid: String? = null
    var gamename: String? = null
    var pic1: String? = null
    var rec = 1

    /**
     * Inverted flag: rec 0 means recommended, so the default of 1 reads false.
     */
    val isRec: Boolean
        get() = rec == 0

    /**
     * Reads must follow writeToParcel's order exactly, or fields get each other's values.
     */
    constructor(parcel: Parcel) : this() {
        gid = parcel.readString()
        gamename = parcel.readString()
        pic1 = parcel.readString()
        rec = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gid)
        parcel.writeString(gamename)
        parcel.writeString(pic1)
        parcel.writeInt(rec)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyCommunityItem> {
        override fun createFromParcel(parcel: Parcel): MyCommunityItem {
            return MyCommunityItem(parcel)
        }

        override fun newArray(size: Int): Array<MyCommunityItem?> {
            return arrayOfNulls(size)
        }
    }
}
