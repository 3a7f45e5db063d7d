/*
 * Application object that builds the Dagger AppComponent2 at startup and injects itself. It then
 * installs a global RxJava error handler, updates the security provider and initializes Intercom.
 * It also keeps two per-thread caches keyed by threadId: a ChatComponentFactory made from
 * appComponent, and a ChatComponent made from that factory. getSuggestionProvider must be called
 * for a thread before getChatComponent, and both need onCreate to have run so appComponent is set.
 * The three dispatching injectors are set by members injection, as
 * SphereApplicationMembersInjector does, and handed back by the Has...Injector methods.
 */
package com.velrivo.heysphere.velrivo;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.velrivo.heysphere.velrivo.chat.di.ChatModule;
import com.velrivo.heysphere.velrivo.chat.di.ChatComponentFactory;
import com.velrivo.heysphere.velrivo.chat.di.component.ChatComponent;
import com.velrivo.heysphere.velrivo.di.AppComponent2;
import com.velrivo.heysphere.velrivo.di.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;

import io.fabric.sdk.android.Fabric;
import io.intercom.android.sdk.Intercom;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.HashMap;

public class SphereApplication extends Application implements HasActivityInjector, HasBroadcastReceiverInjector,
        HasServiceInjector {

    private HashMap<String, ChatComponentFactory> suggestionProviders = new HashMap<>();
    private HashMap<String, ChatComponent> chatComponents = new HashMap<>();

    DispatchingAndroidInjector<Activity> activityInjector;

    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    DispatchingAndroidInjector<Service> serviceInjector;

    static {
        // Runs once when the class loads, ahead of onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static long launchTime = 0;

    private AppComponent2 appComponent;


    public void removeChatComponent(String threadId) {
        ChatComponent removed = chatComponents.remove(threadId);
    }

    public ChatComponentFactory getSuggestionProvider(String threadId) {
        // A thread reuses its factory until removeSuggestionProvider drops it; otherwise a new one
        // is made with a fresh ChatModule.
        if (suggestionProviders.containsKey(threadId)) {
            return suggestionProviders.get(threadId);
        }

        ChatComponentFactory suggestionProvider = appComponent.createChatComponent(new ChatModule());
        suggestionProviders.put(threadId, suggestionProvider);

        return suggestionProvider;
    }

    public HashMap<String, ChatComponentFactory> getSuggestionProviders() {
        // Returns the cache map itself, so changes made by callers alter the cache.
        return suggestionProviders;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        AppComponent2.Builder builder = AppComponent.builder();
        builder.setApplication(this);
        appComponent = builder.build();
        // Must follow build, since appComponent is null until then.
        appComponent.inject(this);
        // Global RxJava error handler: I/O and interruption errors are ignored,
        // NPE, IAE and ISE are passed to the thread's uncaught exception handler
        RxJavaPlugins.setErrorHandler(throwable -> {
            // Checked first, so an undeliverable error is logged with its cause and dropped, even
            // when that cause is an I/O error or one of the rethrown types.
            if (throwable instanceof UndeliverableException) {
                Log.w("Undeliverable exception", throwable.getCause());
                return;
            }
            if (throwable instanceof IOException) {
                return;
            }
            if (throwable instanceof InterruptedException) {
                return;
            }
            if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            // Same handling as the branch above; a throwable matching none of these checks falls
            // through and is dropped.
            if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
        });

        try {
            // Updates the security provider through Google Play services; both failure types are
            // only printed, so startup carries on without the update.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        Intercom.initialize(this, "INTERCOM_API_KEY", "INTERCOM_APP_ID");
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public AppComponent2 getAppComponent() {
        return appComponent;
    }

    public void removeSuggestionProvider(String threadId) {
        ChatComponentFactory removed = suggestionProviders.remove(threadId);
    }

    public ChatComponent getChatComponent(String threadId, com.velrivo.heysphere.velrivo.chat.di.component.ChatModule module) {
        // A cached component is returned as is, so the module argument only matters the first time
        // a thread is seen.
        if (chatComponents.containsKey(threadId)) {
            return chatComponents.get(threadId);
        }

        // Throws NullPointerException if getSuggestionProvider was never called for this thread or
        // its provider was removed.
        ChatComponent component = suggestionProviders.get(threadId).createComponent(module);
        chatComponents.put(threadId, component);

        return component;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
