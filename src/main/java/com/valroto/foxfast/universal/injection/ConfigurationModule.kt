/*
 * Wires player configuration loading over HTTP, with every binding held once per configuration
 * subcomponent. A qualified base URL feeds a RetrofitClient builder that uses the IO scheduler and
 * no debug logging. The built client is extended with a Moshi converter to create
 * ConfigurationApi. That API backs the library's retrofit ConfigurationRepository, which is used
 * as the ConfigurationService. The service drives a PlayerConfigurationManager, which is also
 * bound as the ConfigurationManager interface, so both types resolve to one object. The app's own
 * ConfigurationRepository is a separate type, created here with no arguments.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dtci.media.player.configuration.ConfigurationManager
import com.evtetec.dtci.media.player.configuration.ConfigurationService
import com.evtetec.dtci.media.player.configuration.PlayerConfigurationManager
import com.evtetec.dtci.media.player.configuration.retrofit.ConfigurationApi
import com.evtetec.net.RetrofitClient
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ConfigurationModule {

    @ConfigurationScope
    @Provides
    fun provideConfigurationRepository(): ConfigurationRepository = ConfigurationRepository()

    @ConfigurationScope
    @Provides
    fun providePlayerConfigurationManager(configurationService: ConfigurationService): PlayerConfigurationManager =
        PlayerConfigurationManager(configurationService)

    @ConfigurationScope
    @Provides
    fun provideConfigurationManager(configurationManager: PlayerConfigurationManager): ConfigurationManager =
        configurationManager

    /**
     * The fully qualified name is needed because the library class shares its simple name with the
     * app's imported ConfigurationRepository. JvmName fixes the JVM name of this internal
     * function, which Kotlin would otherwise mangle with the module name.
     */
    @ConfigurationScope
    @Provides
    @JvmName("provideConfigurationService")
    internal fun provideConfigurationService(configurationApi: ConfigurationApi): ConfigurationService =
        com.evtetec.dtci.media.player.configuration.retrofit.ConfigurationRepository(
            configurationApi
        )

    /**
     * Adds a Moshi converter with default adapters, so ConfigurationApi responses are parsed as
     * JSON. The same JvmName reason applies as for the internal service provider.
     */
    @ConfigurationScope
    @Provides
    @JvmName("provideConfigurationApi")
    internal fun provideConfigurationApi(retrofitClient: RetrofitClient): ConfigurationApi =
        retrofitClient.newBuilder()
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(ConfigurationApi::class.java)

    @ConfigurationScope
    @Provides
    fun provideRetrofitClient(builder: RetrofitClient.Builder): RetrofitClient = builder.build()

    /**
     * Requests run on the RxJava IO scheduler, and logging level NONE keeps HTTP traffic out of
     * the log.
     */
    @ConfigurationScope
    @Provides
    fun providesRetrofitClientBuilder(@ConfigurationBaseUrl baseUrl: String): RetrofitClient.Builder =
        RetrofitClient.Builder()
            .baseUrl(baseUrl)
            .scheduler(Schedulers.io())
            .debugLoggingLevel(HttpLoggingInterceptor.Level.NONE)

    /**
     * Fixed base URL. The qualifier stops this String from matching other String requests.
     */
    @ConfigurationBaseUrl
    @ConfigurationScope
    @Provides
    fun provideConfigurationBaseUrl(): String = "https://dmdc"
}
