/*
 * Carries a material's author details read from JSON and lets them pass through Android Parcels,
 * so the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.sysalor.datasource.tempo.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaterialAuthor(
    //素材作者id
    @SerializedName("material_creater_id")
    val materialCreatorId: Int,

    //素材来源平台
    @SerializedName("source_platform")
    val sourcePlatform: String?,

    //创建者名称
    @SerializedName("creater_name")
    val creatorName: String?,

    //创建者主页
    @SerializedName("main_page")
    val mainPage: String?,

    //作者头像地址
    @SerializedName("head_portrait")
    val headPortrait: String?,

    //平台logo地址
    @SerializedName("platform_logo")
    val platformLogo: String?
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: one Int, then five strings, any of
     * which may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(materialCreatorId)
        parcel.writeString(sourcePlatform)
        parcel.writeString(creatorName)
        parcel.writeString(mainPage)
        parcel.writeString(headPortrait)
        parcel.writeString(platformLogo)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding the object from a Parcel;
     * newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MaterialAuthor> {
        override fun createFromParcel(parcel: Parcel): MaterialAuthor {
            return MaterialAuthor(parcel)
        }

        override fun newArray(size: Int): Array<MaterialAuthor?> {
            return arrayOfNulls(size)
        }
    }
}
