/*
 * Dagger module that builds the networking stack. The OkHttpClient is set up by RetrofitUrlManager
 * and then gets RequestInterceptor and a logging interceptor. Retrofit wraps that client with Gson
 * and the RxJava2 call adapter, and then creates ApiInterface. None of these providers has a
 * scope, so each request builds a new instance.
 */
package fenvetia.igstalk.mystalker.di.module

import android.content.Context
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import fenvetia.igstalk.mystalker.api.ApiInterface
import fenvetia.igstalk.mystalker.api.HostSelectionInterceptor
import fenvetia.igstalk.mystalker.api.RequestInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule(var context: Context) {

    // Provides interface(client)
    @Provides
    fun getApiInterface(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }

    // Provides CompositeDisposable
    @Provides
    fun getCompositeDisposable(): CompositeDisposable {
        // Each caller gets its own CompositeDisposable, so disposing one leaves the others
        // untouched.
        return CompositeDisposable()
    }

    // Provides HostSelectionInterceptor
    @Provides
    fun provideHostSelectionInterceptor(): HostSelectionInterceptor {
        return HostSelectionInterceptor()
    }

    // Provides HttpLoggingInterceptor
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {

        // BODY level logs request and response lines, headers and full bodies.
        val logging = HttpLoggingInterceptor()
        // set your desired log level
        logging.level = HttpLoggingInterceptor.Level.BODY

        return logging
    }

    // Provides okHttp
    @Provides
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor, requestInterceptor: RequestInterceptor): OkHttpClient {

        val okHttpClientBuilder = OkHttpClient.Builder()
        // RetrofitUrlManager adds its interceptor first, so it can change the target URL at
        // runtime.
        RetrofitUrlManager.getInstance().with(okHttpClientBuilder)

        // add your other interceptors ...
        okHttpClientBuilder.addInterceptor(requestInterceptor)
        // add logging as last interceptor
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)

        // Interceptors run in the order they were added, so the logger sees each request after
        // RequestInterceptor has changed it.
        return  okHttpClientBuilder.build()
    }

    // Provides  RequestInterceptor
    @Provides
    fun provideRequestInterceptor(): RequestInterceptor {
        return RequestInterceptor()
    }

    // Provides retrofit
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, rxJavaCallAdapterFactory: RxJava2CallAdapterFactory): Retrofit {

        // Lenient Gson accepts slightly malformed JSON instead of failing to parse.
        val gson = GsonBuilder()
                .setLenient()
                .create()
        // Relative ApiInterface paths resolve against this base URL, and Retrofit requires the
        // trailing slash.
        return Retrofit.Builder()
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .baseUrl("https://randomuser.me/")
                .build()
    }

    // Provides RxJavaCallAdapterFactory
    @Provides
    fun provideRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()
}
