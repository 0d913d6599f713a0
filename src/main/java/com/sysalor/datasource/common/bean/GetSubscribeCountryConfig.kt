/*
 * Carries a subscription configuration as integer flags and string values, read from JSON by Gson.
 * The @SerializedName annotations map JSON keys whose casing differs from the Kotlin property
 * names, such as isShowtrial to isShowTrial.
 */
package com.sysalor.datasource.common.bean

import com.google.gson.annotations.SerializedName

data class GetSubscribeCountryConfig @JvmOverloads constructor(
    /**
     * 付费配置状态（0关闭，1开启）
     */
    val subscribe_config_status: Int,
    val guideType: Int,
    @SerializedName("isShowtrial")
    val isShowTrial: Int,
    @SerializedName("newuserPromotionWeek")
    val newUserPromotionWeek: String?,
    @SerializedName("newuserPromotionMonth")
    val newUserPromotionMonth: String,
    @SerializedName("newuserPromotionYear")
    val newUserPromotionYear: String?,
    @SerializedName("newuserPromotionForever")
    val newUserPromotionForever: String?,
    val ordinaryWeek: String?,
    val ordinaryMonth: String?,
    val ordinaryYear: String?,
    val ordinaryForever: String?,
    val retCode: Int = 0,
    val retMsg: String? = null,
    val actionId: String? = null,
    @SerializedName("isShowdiscount")
    val isShowDiscount: Int = 0,
    val subscribeCancelOne: String? = null,
    val subscribeCancelTwo: String? = null,
    val subscribeConfigCacheCode: String? = null,
    val trialCancelOne: String? = null,
    val trialCancelTwo: String? = null,
    val historySubscribeCancelOne: String? = null,
    val historySubscribeCancelTwo: String? = null,
)
