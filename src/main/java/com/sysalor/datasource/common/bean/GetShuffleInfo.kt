/*
 * Holds one response record read from JSON through Gson's field naming: a return code and message,
 * many integer status and count fields, and several nullable strings, kept as immutable
 * constructor properties with no logic of its own.
 */
package com.sysalor.datasource.common.bean

import com.google.gson.annotations.SerializedName

data class GetShuffleInfo(
    val cacheCode:String?,
    @SerializedName("charglock_ad_status")
    val adStatus:Int,
    @SerializedName("charglock_country_status")
    val countryStatus: Int,
    val guideType:Int,
    val interface_url: String?,
    val interval_time: Int,
    @SerializedName("isShowtrial")
    val isShowTrial: Int,
    @SerializedName("materialpro_status")
    val materialProStatus: Int,
    @SerializedName("newuserPromotionForever")
    val newUserPromotionForever: String?,
    @SerializedName("newuserPromotionMonth")
    val newUserPromotionMonth: String?,
    @SerializedName("newuserPromotionYear")
    val newUserPromotionYear: String?,
    val ordinaryForever: String?,
    val ordinaryMonth: String?,
    val ordinaryWeek: String?,
    val ordinaryYear: String?,
    val retCode: Int,
    val retMsg: String?,
    val subscribe_config_status: Int,

    @SerializedName("vunkle_export")
    val vunkleExport: Int,

    @SerializedName("vunkle_incentive")
    val vunkleIncentive: Int,

    @SerializedName("vunkle_inter")
    val vunkleInter: Int,

    @SerializedName("vunkle_open")
    val vunkleOpen: Int,

    @SerializedName("vunkle_return")
    val vunkleReturn: Int,

    @SerializedName("vunkle_template")
    val vunkleTemplate: Int,

    @SerializedName("vunkle_export_number")
    val vunkleExportNumber: Int,

    @SerializedName("vunkle_incentive_number")
    val vunkleIncentiveNumber: Int,

    @SerializedName("vunkle_inter_number")
    val vunkleInterNumber: Int,

    @SerializedName("vunkle_open_number")
    val vunkleOpenNumber: Int,

    @SerializedName("vunkle_template_number")
    val vunkleTemplateNumber: Int,

    @SerializedName("vunkle_return_number")
    val vunkleReturnNumber: Int,

    @SerializedName("pdf_open")
    val pdfOpen:Int,

    @SerializedName("pdf_inter")
    val pdfInter:Int,

    @SerializedName("pdf_features")
    val pdfFeatures:Int
)
