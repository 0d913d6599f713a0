/*
 * Holds one material entry decoded from JSON and moves it between Android components as a
 * Parcelable. The SerializedName annotations map snake_case JSON keys onto the Kotlin properties.
 * The secondary constructor rebuilds an instance from a Parcel, and writeToParcel flattens one
 * into it. Both must handle the fields in the same order and with the same read or write call for
 * each field. CREATOR hands parcels to that constructor.
 */
package com.sysalor.datasource.tempo.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property names differ from the JSON keys, so renaming a property is safe but changing a key
 * string breaks decoding. materialPic2 reads the separate key "materialpic", not "material_pic".
 */
data class MaterialListItem(
    val id: Int,
    @SerializedName("material_name")
    val materialName: String?,
    @SerializedName("material_paper")
    val materialPaper: String?,
    @SerializedName("material_detail")
    val materialDetail: String?,
    @SerializedName("material_icon")
    val materialIcon: String?,
    @SerializedName("material_pic")
    val materialPic: String?,
    @SerializedName("down_zip_url")
    val downZipUrl: String?,
    @SerializedName("preview_video")
    val previewVideo: String?,
    @SerializedName("kadian_preview_video")
    val kaDianPreviewVideo: String?,
    @SerializedName("icon_w")
    val iconW: Int,
    @SerializedName("icon_h")
    val iconH: Int,
    @SerializedName("material_type")
    val materialType: Int,
    @SerializedName("music_type")
    val musicType: Int,
    @SerializedName("music_id")
    val musicId: String?,
    @SerializedName("pip_time")
    val pipTime: String?,
    @SerializedName("clip_num")
    val clipNum: Int,
    @SerializedName("clip_str")
    val clipStr: String?,
    @SerializedName("render_type")
    val renderType: Int,
    @SerializedName("dynamic_name")
    val dynamicName: String?,
    @SerializedName("dynamic_w")
    val dynamicW: Int,
    @SerializedName("dynamic_h")
    val dynamicH: Int,
    @SerializedName("clip_type")
    val clipType: Int,
    @SerializedName("gp_item_id")
    val gpItemId: String?,
    @SerializedName("is_free")
    val isFree: Int,
    @SerializedName("is_hot")
    val isHot: Int,
    @SerializedName("is_music")
    val isMusic: Boolean?,
    @SerializedName("is_new")
    val isNew: Int,
    @SerializedName("is_pro")
    val isPro: Int,
    @SerializedName("keying_type")
    val keyingType: Int,
    @SerializedName("materialpic")
    val materialPic2: String?,
    @SerializedName("pub_time")
    val pubTime: String?,
    @SerializedName("ver_code")
    val verCode: Int,
    @SerializedName("ver_update_lmt")
    val verUpdateLmt: String?,
    @SerializedName("material_author")
    var materialAuthor: MaterialAuthor?,
) : Parcelable {

    // Reads each field in exactly the order writeToParcel writes them, and every value is
    // positional. Adding, removing or reordering a field here without the same change in
    // writeToParcel shifts every later read onto the wrong field. isMusic uses readValue so that a
    // written null comes back as null.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(MaterialAuthor::class.java.classLoader)
    )

    // Falls back to the kadian preview when the regular preview is missing
    fun getVideoUrl(): String? {
        // An empty string counts as missing. For example, previewVideo "" with kaDianPreviewVideo
        // "b.mp4" returns "b.mp4".
        if (!previewVideo.isNullOrEmpty()) return previewVideo
        // This result is not checked, so it can itself be null or empty.
        return kaDianPreviewVideo
    }

    // The write order here is the contract the Parcel constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(materialName)
        parcel.writeString(materialPaper)
        parcel.writeString(materialDetail)
        parcel.writeString(materialIcon)
        parcel.writeString(materialPic)
        parcel.writeString(downZipUrl)
        parcel.writeString(previewVideo)
        parcel.writeString(kaDianPreviewVideo)
        parcel.writeInt(iconW)
        parcel.writeInt(iconH)
        parcel.writeInt(materialType)
        parcel.writeInt(musicType)
        parcel.writeString(musicId)
        parcel.writeString(pipTime)
        parcel.writeInt(clipNum)
        parcel.writeString(clipStr)
        parcel.writeInt(renderType)
        parcel.writeString(dynamicName)
        parcel.writeInt(dynamicW)
        parcel.writeInt(dynamicH)
        parcel.writeInt(clipType)
        parcel.writeString(gpItemId)
        parcel.writeInt(isFree)
        parcel.writeInt(isHot)
        // writeValue records a type marker ahead of the value, which lets the nullable Boolean
        // round-trip. writeInt has no way to express null.
        parcel.writeValue(isMusic)
        parcel.writeInt(isNew)
        parcel.writeInt(isPro)
        parcel.writeInt(keyingType)
        parcel.writeString(materialPic2)
        parcel.writeString(pubTime)
        parcel.writeInt(verCode)
        parcel.writeString(verUpdateLmt)
        // writeParcelable stores the author's class name with its data. A null author is written
        // as null, and readParcelable returns null for it.
        parcel.writeParcelable(materialAuthor, flags)
    }

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because Android looks up a static field with that name to
    // unparcel this type.
    companion object CREATOR : Parcelable.Creator<MaterialListItem> {
        override fun createFromParcel(parcel: Parcel): MaterialListItem {
            return MaterialListItem(parcel)
        }

        /**
         * The array starts filled with nulls, and the caller fills in the slots.
         */
        override fun newArray(size: Int): Array<MaterialListItem?> {
            return arrayOfNulls(size)
        }
    }
}
