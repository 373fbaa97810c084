/*
 * Update-check response, mapped from JSON field names by Gson and made Parcelable by hand so it
 * can be passed between Android components. writeToParcel and createFromParcel must keep the same
 * field order and encoding.
 */
package com.lanmevex.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateAppResponse(
    @SerializedName("latest_version")
    val latestVersion: String?,
    @SerializedName("force_update")
    val forceUpdate: Boolean? = false,
    @SerializedName("need_update")
    val needUpdate: Boolean? = false,
    @SerializedName("dialog_content")
    val dialogContent: String?,
    val link: String?
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this order, so changing the order on one side corrupts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(latestVersion)
        // Nullable booleans are written as a presence flag followed by the value
        if (forceUpdate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (forceUpdate) 1 else 0)
        }
        if (needUpdate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (needUpdate) 1 else 0)
        }
        out.writeString(dialogContent)
        out.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<UpdateAppResponse> {
        /**
         * Each nullable boolean uses two ints. A flag of 0 gives null without reading a second
         * int, while flag 1 followed by 0 gives false. Because the arguments are evaluated top to
         * bottom, the reads follow the written order.
         */
        override fun createFromParcel(parcel: Parcel): UpdateAppResponse {
            return UpdateAppResponse(
                latestVersion = parcel.readString(),
                forceUpdate = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                needUpdate = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                dialogContent = parcel.readString(),
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateAppResponse?> {
            return arrayOfNulls(size)
        }
    }
}
