package com.sysalor.datasource.common.bean

/**
 * The server's answer to a purchase verification. notificationType 5 with vipStatus 2 means the
 * subscription has ended (BillingViewModel then clears the VIP flag).
 */
data class Verify(
    val notificationType: Int,
    val vipStatus: Int,
    val retCode: Int = 0,
    val retMsg: String? = null,
)
