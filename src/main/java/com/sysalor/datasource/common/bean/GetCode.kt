/*
 * Holds a server reply that Gson fills by field name: a cache code for each content category, a
 * return code and a message, with the JSON key promocodeCacheCode mapped onto promoCodeCacheCode
 * by the annotation.
 */
package com.sysalor.datasource.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without running its constructor, so a key missing from the JSON leaves
 * its Int at 0 and its String at null despite the non-null types.
 */
data class GetCode(
    val actionId: String,
    val adCacheCode: Int,
    val agreementPolicyCacheCode: Int,
    val discoverCacheCode: Int,
    val materialArCacheCode: Int,
    val materialBackgroundCacheCode: Int,
    val materialCacheCode: Int,
    val materialCollageCacheCode: Int,
    val materialColorManCacheCode: Int,
    val materialFaceCacheCode: Int,
    val materialFaceUnityCacheCode: Int,
    val materialFilterCacheCode: Int,
    val materialFontCacheCode: Int,
    val materialFxCacheCode: Int,
    val materialGraffitiCacheCode: Int,
    val materialMusicCacheCode: Int,
    val materialOperationCacheCode: Int,
    val materialPipCacheCode: Int,
    val materialSkinCacheCode: Int,
    val materialSoundCacheCode: Int,
    val materialSubtitleCacheCode: Int,
    val materialThemeCacheCode: Int,
    val materialTitleTailCacheCode: Int,
    val materialTransCacheCode: Int,
    val materialVcollageCacheCode: Int,
    val newComerCacheCode: Int,
    val startPageAdCacheCode: Int,
    val subscribeConfigCacheCode: Int,
    val waazyCacheCode: Int,
    @field:SerializedName("promocodeCacheCode")
    val promoCodeCacheCode: Int,
    val retCode: Int,
    val retMsg: String
)
