/*
 * Builds encrypted request bodies for a remote server API and returns its responses for
 * subscription country config, purchase verification and shuffle info. Each public method fills a
 * HashMap with its own fields, then buildRequest checks the network, adds language, version,
 * package name and a request id, serializes the map to JSON with Gson and encrypts it with a
 * lazily derived key. The mutable lang is read on every request, so changing it affects later
 * calls. Version data and package name are read once and cached.
 */
package app.network

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.Gson
import com.sysalor.datasource.common.NoNetworkException
import com.sysalor.datasource.common.bean.GetShuffleInfo
import com.sysalor.datasource.common.bean.GetSubscribeCountryConfig
import com.sysalor.datasource.common.bean.Verify
import crypto.Encryptor
import crypto.KeyUtil
import hashing.HashUtil
import log.Logger
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.Random

class RemoteRepository(
  val application: Application,
  var lang: String,
): RemoteDataSource {

  fun Context.readVersionCode(): Long {
    val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    // Below API 28 the int versionCode is widened to Long; from API 28 on, longVersionCode is
    // used.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      packageInfo.versionCode.toLong()
    } else {
      packageInfo.longVersionCode
    }
  }

  fun Context.readVersionName(): String {
    val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    // The non-null assertion throws if the package has no versionName.
    return packageInfo.versionName!!
  }

  private val versionCode by lazy {
    application.readVersionCode()
  }

  private val versionName by lazy {
    application.readVersionName()
  }

  private val pkgName by lazy {
    application.packageName
  }

  // Secret from which the request encryption key is derived
  private val appSecret = "YOUR_APP_SECRET"

  private val signKey by lazy {
    KeyUtil.generateKey(appSecret)
  }

  // Adds the common parameters and encrypts the JSON body; null when encryption fails
  private fun buildRequest(map: HashMap<String, Any>): RequestBody? {
    // The exception is thrown before the map is touched, so callers never receive a body built
    // without a network.
    if(!FeatureFlags.INSTANCE.isNetworkAvailable(application)) {
      throw NoNetworkException("NO NETWORKS FOUND")
    }
    // Common keys are written after the caller's entries, so a caller entry with the same name is
    // overwritten.
    map["lang"] = lang
    map["versionCode"] = versionCode
    map["versionName"] = versionName
    map["pkgName"] = pkgName
    map["requestId"] = createRequestId()

    val jsonContent = Gson().toJson(map)
    Logger.log("jsonContent:$jsonContent")

    val content: ByteArray = jsonContent.toByteArray()
    // The key's string form is turned into bytes; a null result from encrypt makes this method
    // return null.
    val encryptContent = with(Encryptor) { content.encrypt(signKey.toByteArray()) } ?: return null
    return with(RequestBody) { encryptContent.toRequestBody(with(MediaType) { "application/json;charset=utf-8".toMediaType() }) }
  }

  override suspend fun fetchSubscribeCountryConfig(uuId: String): GetSubscribeCountryConfig {
    val map = HashMap<String, Any>()
    map["uuId"] = uuId
    map["isClientConfig"] = 0
    return ApiConfig.INSTANCE.serverApi.fetchSubscribeCountryConfig(buildRequest(map))
  }

  override suspend fun verifyPurchase(
    orderId: String,
    productId: String,
    purchaseTime: Long,
    purchaseToken: String,
    uuId: String,
    channelName: String
  ): Verify {
    val map = HashMap<String, Any>()
    map["uuId"] = uuId
    map["orderId"] = orderId
    map["productId"] = productId
    map["purchaseTime"] = purchaseTime
    map["purchaseToken"] = purchaseToken
    map["uuId"] = uuId
    map["channelName"] = channelName
    return ApiConfig.INSTANCE.serverApi.verifyPurchase(buildRequest(map))
  }

  override suspend fun fetchShuffleInfo(): GetShuffleInfo {
    val map = HashMap<String, Any>()
    // The map starts empty, so the body holds only the common parameters.
    return ApiConfig.INSTANCE.serverApi.fetchShuffleInfo(buildRequest(map))
  }

  private fun createRequestId(): String {
    // Joins nanoTime with a random number from 0 to 99999; if hashing returns null, the raw string
    // is sent.
    val requestId = "${System.nanoTime()}${Random().nextInt(100000)}"
    return HashUtil.hash(requestId) ?: requestId
  }
}
