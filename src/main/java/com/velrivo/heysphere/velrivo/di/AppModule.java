/*
 * Supplies the app-wide object graph: context, preferences, the Room database and its DAO wrapper,
 * the HTTP client, the Retrofit API and the remote data source over it, plus analytics, realtime
 * sync, image upload and activity tracking. Data flows from Application to Context, from Context
 * and preferences to the OkHttp client, from that client to the Retrofit SphereApi, and from
 * SphereApi to SphereRemoteDataSource. Methods marked @Singleton yield one instance per component;
 * the others run on every request, so each SphereApiService consumer gets its own remote data
 * source and the Android ID is re-read each time.
 */
package com.velrivo.heysphere.velrivo.di;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.base.ActivityTracker;
import com.velrivo.heysphere.velrivo.api.ChatElementDeserializer;
import com.velrivo.heysphere.velrivo.api.CookieRequestInterceptor;
import com.velrivo.heysphere.velrivo.api.CookieResponseInterceptor;
import com.velrivo.heysphere.velrivo.core.api.HeaderInterceptor;
import com.velrivo.heysphere.velrivo.api.ImageUploader;
import com.velrivo.heysphere.velrivo.api.NotificationDeserializer;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.PusherClient;
import com.velrivo.heysphere.velrivo.api.ServerSetting;
import com.velrivo.heysphere.velrivo.api.SphereApi;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.api.SphereRemoteDataSource;
import com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStoreImpl;
import com.velrivo.heysphere.velrivo.data.local.DatabaseHelper;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.Migrations;
import com.velrivo.heysphere.velrivo.data.local.SphereDatabase;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.local.StorageManager;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    @Provides
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    SphereApiService provideChatRepository(SphereApi chatApi, String userId, SpherePreferences preferences) {

        return new SphereRemoteDataSource(chatApi, userId, preferences);
    }

    @Provides
    @Singleton
    public SpherePreferences provideLocalStore(Context context) {
        return new SpherePreferences(context);
    }

    @Singleton
    @Provides
    public SphereDatabase provideDatabase(Context application) {
        // The migrations form one chain from version 1 to 17. Opening a database whose upgrade
        // path lacks a step fails, since no destructive fallback is configured, so each new schema
        // version needs its migration added here.
        SphereDatabase sphereDatabase = Room.databaseBuilder(application, SphereDatabase.class, "sphere_database")
                .addMigrations(Migrations.MIGRATION_1_2)
                .addMigrations(Migrations.MIGRATION_2_3)
                .addMigrations(Migrations.MIGRATION_3_4)
                .addMigrations(Migrations.MIGRATION_4_5)
                .addMigrations(Migrations.MIGRATION_5_6)
                .addMigrations(Migrations.MIGRATION_6_7)
                .addMigrations(Migrations.MIGRATION_7_8)
                .addMigrations(Migrations.MIGRATION_8_9)
                .addMigrations(Migrations.MIGRATION_9_10)
                .addMigrations(Migrations.MIGRATION_10_11)
                .addMigrations(Migrations.MIGRATION_11_12)
                .addMigrations(Migrations.MIGRATION_12_13)
                .addMigrations(Migrations.MIGRATION_13_14)
                .addMigrations(Migrations.MIGRATION_14_15)
                .addMigrations(Migrations.MIGRATION_15_16)
                .addMigrations(Migrations.MIGRATION_16_17)
                .build();

        return sphereDatabase;
    }

    @Provides
    @Singleton
    public StorageManager provideLocalCache(Context application) {

        return new StorageManager(application);
    }

    @Provides
    @Singleton
    public SphereApi provideApiService(final OkHttpClient okClient) {

        // Every type other than the two registered below is parsed with Gson's default reflection
        // mapping.
        GsonBuilder builder = new GsonBuilder();
        // register type adapters for chat elements and notifications
        builder.registerTypeAdapter(ApiChatElement.class, new ChatElementDeserializer());
        builder.registerTypeAdapter(ApiNotification.class, new NotificationDeserializer());
        // build Gson
        final Gson gsonParser = builder.create();

        // Responses are parsed by this Gson instance, and calls can return RxJava 2 types; the
        // shared OkHttpClient carries the cookie and header interceptors.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://api.messenger.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonParser))
                .client(okClient)
                .build();

        return retrofit.create(SphereApi.class);
    }

    @Singleton
    @Provides
    public AgentTagStore provideNoOpCache(){
        return new AgentTagStoreImpl();
    }

    @Singleton
    @Provides
    public OkHttpClient provideHttpClient(final String clientId, final SpherePreferences preferences) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC keeps cookies and other headers out of the log
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Application interceptors run in order on requests and in reverse on responses. So the
        // logger sees the request after cookies and headers are attached, and the response cookie
        // interceptor sees the response last.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(new CookieResponseInterceptor(preferences))
                .addInterceptor(new CookieRequestInterceptor(preferences))
                .addInterceptor(new HeaderInterceptor(clientId))
                .addInterceptor(logging);

        // Only the read timeout is changed; connect and write timeouts keep OkHttp defaults.
        httpClient.readTimeout(20, TimeUnit.SECONDS);

        return httpClient.build();
    }

    @Singleton
    @Provides
    public LocalDataSource provideUserDao(SphereDatabase sphereDatabase){
        return new DatabaseHelper(sphereDatabase);
    }

    @Provides
    public String provideAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Provides
    @Singleton
    public ImageUploader provideUserRepository(Context context, SphereApiService apiService) {
        return new ImageUploader(context, apiService);
    }

    @Singleton
    @Provides
    public RealtimeSyncService provideSyncService(Context context, SpherePreferences preferences, AnalyticsTracker analyticsTracker){
        return new PusherClient(context, preferences, analyticsTracker);
    }

    @Singleton
    @Provides
    public AnalyticsTracker provideAnalytics(Context context, SpherePreferences preferences, AppsFlyerTracker appsFlyerTracker){
        return new AnalyticsTracker(context, preferences, appsFlyerTracker);
    }

    @Singleton
    @Provides
    public ActivityTracker provideConfig(){
        return new ActivityTracker();
    }
}
