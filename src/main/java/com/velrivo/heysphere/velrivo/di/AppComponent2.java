/*
 * Application-wide singleton component over AppModule. Its builder takes the Application, which
 * AppModule turns into the Context binding; the component injects SphereApplication, exposes an
 * AccountInteractor and opens chat components.
 */
package com.velrivo.heysphere.velrivo.di;

import android.app.Application;

import com.velrivo.heysphere.velrivo.SphereApplication;
import com.velrivo.heysphere.velrivo.chat.di.ChatComponentFactory;
import com.velrivo.heysphere.velrivo.chat.di.ChatModule;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent2 {

    void inject(SphereApplication sphereApplication);

    AccountInteractor getTracker();

    ChatComponentFactory createChatComponent(ChatModule chatModule);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder setApplication(Application application);
        AppComponent2 build();
    }

}
