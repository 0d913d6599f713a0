/*
 * Carries a music track's metadata so it can travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the ten fields in the same order and with
 * the same types, and the CREATOR companion is what the platform uses to rebuild instances.
 */
package com.sysalor.datasource.tempo.bean

import android.os.Parcel
import android.os.Parcelable

data class Music(
    var id: Long = 0,
    var title: String? = null,
    var displayName: String? = null,
    var data: String? = null,
    var duration: Long = 0,
    var size: Long = 0,

    var albumId: Long = 0,
    var album: String? = null,
    var artistId: Long = 0,
    var artist: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or reordering a
     * property must change both places, or values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(displayName)
        parcel.writeString(data)
        parcel.writeLong(duration)
        parcel.writeLong(size)
        parcel.writeLong(albumId)
        parcel.writeString(album)
        parcel.writeLong(artistId)
        parcel.writeString(artist)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Being the companion named CREATOR makes it visible to the platform as the static CREATOR
     * field that Parcelable unmarshalling requires.
     */
    companion object CREATOR : Parcelable.Creator<Music> {
        override fun createFromParcel(parcel: Parcel): Music {
            return Music(parcel)
        }

        /**
         * Returns a null-filled array for the framework to fill.
         */
        override fun newArray(size: Int): Array<Music?> {
            return arrayOfNulls(size)
        }
    }
}
