/*
 * Builds Retrofit clients for the app's API, all converting JSON with Gson against
 * AppConstants.BASE_URL, or BASE_URL_AUTH for the Basic-auth client. The instance members share
 * one OkHttpClient.Builder and one Retrofit.Builder. So when createService adds an auth
 * interceptor, it rebuilds the shared retrofit, and later services from the same ApiClient carry
 * it too. The companion factories build a fresh client on every call and differ only in the
 * interceptors they install. getRetrofitFirstTime and getRetrofitInstance also store their result
 * in retrofitFirst, so whichever ran last is what that field holds.
 */
package com.app.guniguru.APIIntegration

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.ByteString
import retrofit2.Retrofit
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class ApiClient {

    lateinit var apiInterfaceFirstTime: ApiInterface
    /**
     * Shared by every createService call on this instance, so interceptors added here accumulate
     * for the life of the ApiClient.
     */
    private val httpClient = OkHttpClient.Builder()
    /**
     * Carries the base URL and a default Gson converter; a client is attached later, only when
     * createService receives a token.
     */
    private var builder: Retrofit.Builder = Retrofit.Builder()
        .baseUrl(AppConstants.BASE_URL).run {
            addConverterFactory(GsonConverterFactory.create(Gson()))
        }
    /**
     * Built first with Retrofit's default client and replaced in createService once an interceptor
     * is added.
     */
    private var retrofit = builder.build()

    /**
     * Turns username:password into a Basic token, encoded as ISO-8859-1 and then base64: "a" and
     * "b" give "a:b", which becomes "Basic YTpi". If either value is empty the token stays null,
     * and the service is created with no auth interceptor.
     */
    fun <S> createService(context:Context,serviceClass: Class<S>, username:String,password:String): S {
        var authToken: String? = null
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            val credentials = "$username:$password"
            val bytes = credentials.toByteArray(StandardCharsets.ISO_8859_1)
            val encoded = ByteString.of(*bytes).base64()
            authToken = "Basic $encoded"
        }
        return createService(serviceClass, authToken,context)
    }

    /**
     * Only a non-empty token changes the client; a null or empty token returns a service from the
     * current retrofit unchanged.
     */
    fun <S> createService(serviceClass: Class<S>, authToken: String?,context:Context?): S {
        if (!TextUtils.isEmpty(authToken)) {
            val interceptor = AuthenticationInterceptor(authToken,context)
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor)
                // Retrofit keeps the client it was built with, so it must be rebuilt here for the
                // new interceptor to reach any request.
                retrofit = builder.client(httpClient.build()).build()
            }
        }
        return retrofit.create(serviceClass)
    }

    /**
     * Passes a null token and null context, so the interceptor list is never touched.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return createService(serviceClass, null,null)
    }

    class AuthenticationInterceptor(private val authToken: String?, context:Context?) : Interceptor {
        val context = context
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request is sent alongside this one; the Accept header is added the same way.
            val builder = original.newBuilder()
            .addHeader(
                "Authorization",
                "Bearer " + "YOUR_API_TOKEN"
            ).addHeader("Accept", "application/json")

            val request = builder.build()
            Log.e("Header Added","true")
            return chain.proceed(request)
        }
    }

    /**
     * Encodes the credential once in init; each request then gets it through header(), which
     * replaces any existing Authorization value.
     */
    class BasicAuthInterceptor(username: String, password: String) : Interceptor {

        private val credentials: String

        init {
            val bytes = "$username:$password".toByteArray(StandardCharsets.ISO_8859_1)
            credentials = "Basic " + ByteString.of(*bytes).base64()
        }

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()

            val authenticatedRequest = request.newBuilder()
                .header(
                    "Authorization", credentials
                ).build()

            return chain.proceed(authenticatedRequest)
        }
    }

    companion object {
        /**
         * Assigned by getRetrofitFirstTime and getRetrofitInstance; reading it before either has
         * run throws UninitializedPropertyAccessException.
         */
        lateinit var retrofitFirst: Retrofit
        @JvmStatic
        fun getRetrofit(context:Context): Retrofit? {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            val httpClient = OkHttpClient.Builder()
            // Both connect and read give up after 30 seconds.
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30,TimeUnit.SECONDS)
            val interceptor: Interceptor = object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()

                    // Preferences are read on every request, so a token saved after this client
                    // was built still takes effect. The value is token_type, a space, then
                    // Access_token, for example "Bearer abc". The User-Agent joins the capitalized
                    // manufacturer, the model and the WebView default agent.
                    val requestBuilder = original.newBuilder()
                        .header(
                            "Authorization", PreferenceHelper.getStringPreference("token_type","")
                                .toString()+" "+PreferenceHelper.getStringPreference("Access_token","")
                        )
                        .header("Accept", "application/json")
                        .header("Mobile","true")
                        .header("User-Agent",
                            StringUtils.capitalize(Build.MANUFACTURER).toString() + ", " + Build.MODEL
                                .toString() + ", " + WebSettings.getDefaultUserAgent(context))
                        .header("Content-Type", "application/x-www-form-urlencoded")

                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            }
            // Application interceptors run in the order they are added, so the logger added below
            // sees the headers this one sets.
            httpClient.interceptors().add(interceptor)
            httpClient.build()
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            // Keep the access token out of the logged headers
            loggingInterceptor.redactHeader("Authorization")
            httpClient.addInterceptor(loggingInterceptor)

            val builder = Retrofit.Builder()

            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.baseUrl(AppConstants.BASE_URL)

            builder.client(httpClient.build())
            return builder.build()
        }
        @JvmStatic
        fun getRetrofitFirstTime(context:Context): Retrofit? {
            val httpClient = OkHttpClient.Builder()
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30,TimeUnit.SECONDS)
            val interceptor: Interceptor = object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()

                    val requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("Mobile","true")
                        .header("User-Agent",
                            StringUtils.capitalize(Build.MANUFACTURER).toString() + ", " + Build.MODEL
                                .toString() + ", " + WebSettings.getDefaultUserAgent(context))
                        .header("Content-Type", "application/x-www-form-urlencoded")

                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            }
            httpClient.interceptors().add(interceptor)
            val client = httpClient.build()

            val builder = Retrofit.Builder()
            builder.baseUrl(AppConstants.BASE_URL)
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(client)
            // Overwrites retrofitFirst; getRetrofitInstance writes the same field.
            retrofitFirst = builder.build()
            return retrofitFirst
        }
        @JvmStatic
        fun getRetrofitInstance(): Retrofit? {
            val httpClient = OkHttpClient.Builder()
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30,TimeUnit.SECONDS)

            val client = httpClient.build()

            val builder = Retrofit.Builder()
            builder.baseUrl(AppConstants.BASE_URL)
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(client)
            retrofitFirst = builder.build()
            return retrofitFirst
        }
        @JvmStatic
        fun getRetrofitInstanceBaseAuth(): Retrofit? {
            val httpClient = OkHttpClient.Builder()
            val interceptor = BasicAuthInterceptor(
                AppConstants.USERNAME,
                AppConstants.PASSWORD
            )
            httpClient.interceptors().add(interceptor)
            val client = httpClient.build()

            val builder = Retrofit.Builder()
            builder.baseUrl(AppConstants.BASE_URL_AUTH)
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(client)

            return builder.build()
        }

    }

}
