package com.sysalor.datasource.common.bean

import n9.c_2

data class GetSubscribeCountryConfig @JvmOverloads constructor(
    /**
     * 付费配置状态（0关闭，1开启）
     */
    val subscribe_config_status: Int,
    val guideType: Int,
    @c_2("isShowtrial")
    val isShowTrial: Int,
    @c_2("newuserPromotionWeek")
    val newUserPromotionWeek: String?,
    @c_2("newuserPromotionMonth")
    val newUserPromotionMonth: String,
    @c_2("newuserPromotionYear")
    val newUserPromotionYear: String?,
    @c_2("newuserPromotionForever")
    val newUserPromotionForever: String?,
    val ordinaryWeek: String?,
    val ordinaryMonth: String?,
    val ordinaryYear: String?,
    val ordinaryForever: String?,
    val retCode: Int = 0,
    val retMsg: String? = null,
    val actionId: String? = null,
    @c_2("isShowdiscount")
    val isShowDiscount: Int = 0,
    val subscribeCancelOne: String? = null,
    val subscribeCancelTwo: String? = null,
    val subscribeConfigCacheCode: String? = null,
    val trialCancelOne: String? = null,
    val trialCancelTwo: String? = null,
    val historySubscribeCancelOne: String? = null,
    val historySubscribeCancelTwo: String? = null,
)
