/*
 * Sends HTTP requests on a background executor and reports each result through HttpCallback. send
 * checks setup and arguments on the calling thread. The worker thread then builds the URL from
 * baseUrl, adds identity headers from AppInfo, writes POST parameters as JSON encrypted with the
 * secret key, and parses a 200 body as IndexedItem to choose between onSuccess and onError.
 * initExecutor must run before any send, and setBaseUrl must run before relative paths are sent.
 */
package network;

import android.text.TextUtils;

import common.IndexedItem;
import crypto.ByteEncryptor;
import crypto.StringEncryptor;
import statistics.JsonUtils;
import statistics.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpClient {

    /**
     * Double-checked locking: volatile makes other threads see the instance only after it is fully
     * constructed.
     */
    public static volatile HttpClient instance = null;
    /**
     * Stays null until initExecutor runs, and send drops every request while it is null.
     */
    public Executor executor = null;
    /**
     * Milliseconds, passed to HttpURLConnection along with connectTimeout.
     */
    public int readTimeout = 5000;
    public int connectTimeout = 10000;

    public String baseUrl;
    public String secretKey = "";

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public HttpClient() {
        // Computed once here, and getSecretKey returns it to encrypt every POST body.
        secretKey = StringEncryptor.encrypt("YOUR_SECRET_KEY", "UTF-8");
    }

    //  初始化
    public void initExecutor() {
        // A cached pool creates threads as needed, so concurrent sends run in parallel in no fixed
        // order; calling this again replaces the executor.
        executor = Executors.newCachedThreadPool();
    }

    public void post(String url, HashMap<String, String> params, HttpCallback callBack) {
        send(url, "POST", params, callBack);
    }

    public final void send(final String url, final String method, final HashMap<String, String> params, final HttpCallback callBack) {
        // These early returns never invoke callBack, so the caller gets no result at all.
        if (executor == null) {
            Logger.debug("please init this sdk before send server request.");
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
            Logger.debug("server request info not correct, please check it.");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // buildUrl's empty-url exception cannot occur from here, because send has
                    // already rejected empty urls.
                    String requestUrl = buildUrl(url);
                    // 拼接参数
                    if (method == "GET" && params != null) {
                        // Each key and value is URL-encoded, and the first pair is joined with "?"
                        // and later pairs with "&"; for example /x with a=1,b=2 becomes
                        // /x?a=1&b=2, in HashMap order.
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            String key = URLEncoder.encode(entry.getKey(), "UTF-8");
                            String value = URLEncoder.encode(entry.getValue(), "UTF-8");
                            if (requestUrl.contains("?")) {
                                requestUrl = requestUrl + "&" + key + "=" + value;
                            } else {
                                requestUrl = requestUrl + "?" + key + "=" + value;
                            }
                        }
                    }

                    connection = (HttpURLConnection) new URL(requestUrl).openConnection();
                    connection.setReadTimeout(readTimeout);
                    connection.setConnectTimeout(connectTimeout);
                    connection.setRequestMethod(method);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    connection.setRequestProperty("charset", "utf-8");
                    connection.setRequestProperty("User-Agent", AppInfo.getInstance().getUserAgent());
                    // The header takes AppInfo's uuid, or the "uuId" parameter when that is empty,
                    // or otherwise stays empty.
                    String uuid = AppInfo.getInstance().getUuid();
                    if (TextUtils.isEmpty(uuid)) {
                        if (params != null && params.containsKey("uuId")) {
                            uuid = params.get("uuId");
                        }
                    }
                    connection.setRequestProperty("x-uuid", uuid);  //用户ID
                    connection.setRequestProperty("x-userid", AppInfo.getInstance().getUserId());//用户登录后的ID
                    connection.setRequestProperty("x-openid", AppInfo.getInstance().getOpenId());  //openID
                    // This check skips building the header dump when logging is off.
                    if (Logger.isEnabled()) {
                        Logger.debug("request url：" + requestUrl + "  header:" + connection.getRequestProperties().toString());
                    }
                    // 向服务器提交参数
                    if (method.equals("POST")) {
                        connection.setDoOutput(true);
                        if (params != null) {
                            String jsonBody = JsonUtils.toJson(params);
                            // The params are turned into JSON, encoded as UTF-8 bytes and
                            // encrypted with the key bytes; Content-Length is the encrypted size,
                            // not the JSON size.
                            byte[] encryptedBody = ByteEncryptor.encrypt(getSecretKey().getBytes("UTF-8"), jsonBody.getBytes("UTF-8"));
                            connection.setRequestProperty("Content-Length", String.valueOf(encryptedBody.length));
                            OutputStream os = connection.getOutputStream();
                            os.write(encryptedBody);
                            os.close();
                            Logger.debug("post data：" + jsonBody);
                        }
                    }
                    int responseCode = connection.getResponseCode();
                    // The body is read and parsed only for HTTP 200 with a callback present.
                    if (responseCode == HttpURLConnection.HTTP_OK && callBack != null) {
                        // readLine strips line breaks, so the collected body has its lines joined
                        // together; the reader uses the platform default charset.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuilder responseBody = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            responseBody.append(line);
                        }
                        reader.close();
                        if (Logger.isEnabled()) {
                            Logger.debug("server response code：" + responseCode + "  response data:" + responseBody.toString());
                        }
                        IndexedItem response = JsonUtils.fromJson(responseBody.toString(), IndexedItem.class);
                        // A 200 still counts as a failure unless the body parses to an IndexedItem
                        // whose index is 1, and onError then gets code 200 and the raw body.
                        if (response == null || response.getIndex() != 1) {
                            callBack.onError(HttpURLConnection.HTTP_OK, responseBody.toString());
                        } else {
                            callBack.onSuccess(responseBody.toString());
                        }
                    } else if (callBack != null) {
                        // For a non-200 status with a callback, the callback gets the status code
                        // and the reason phrase.
                        Logger.error("server response code：" + responseCode + "  error message:" + connection.getResponseMessage());
                        callBack.onError(responseCode, connection.getResponseMessage());
                    } else {
                        if (Logger.isEnabled()) {
                            // With no callback the body is read only for logging; for error
                            // statuses getInputStream throws, and the catch below handles it.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                            StringBuilder responseBody = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                responseBody.append(line);
                            }
                            reader.close();
                            if (Logger.isEnabled()) {
                                Logger.debug("server response code：" + responseCode + "  response data:" + responseBody.toString());
                            }
                        } else {
                            Logger.error("server response code：" + responseCode);
                        }
                    }
                } catch (Exception e) {
                    // Every failure, including timeouts and encoding errors, reaches the callback
                    // as code 500 with the exception's message.
                    Logger.error("server request exception：" + e.getMessage());
                    if (callBack != null) {
                        callBack.onError(HttpURLConnection.HTTP_INTERNAL_ERROR, e.getMessage());
                    }
                } finally {
                    if (connection != null) {
                        // Runs whether the request succeeded or not, so each connection is
                        // released.
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) throw new InvalidParameterException("request url is empty or not valid.");

        // Urls that start with "http" are used as given.
        if (url.indexOf("http") == 0) return url;

        // A path with no slash gets one added, so "login" becomes baseUrl + "/login"; any path
        // that contains a slash is appended as it is, so it should start with "/".
        if (url.indexOf('/') < 0) {
            return baseUrl + "/" + url;
        } else {
            return baseUrl + url;
        }
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getSecretKey() {
        return secretKey;
    }

}
