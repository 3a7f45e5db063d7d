/*
 * Starts the application's Dagger graph and reads the component's map of Android injector
 * factories by reflection. For each class key it creates an instance, passes it to the injector
 * for its kind and checks that every @Inject field up the class chain is set. Fragments bound
 * under an activity are absent from that map, so injectChildren injects a host activity and then
 * its fragments through the host's fragment injector.
 */
package com.velrivo.heysphere.velrivo.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.SphereApplication;
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity;
import com.velrivo.heysphere.velrivo.home.HomeActivity;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The manifest's application builds the graph; every entry of its injector maps sets its fields. */
public class InjectorMapTest extends AppTestSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void everyInjectorMapEntryInjects() throws Exception {
        SphereApplication app = (SphereApplication) app();
        // The factory map is fetched by method name and made accessible, so renaming that
        // component method breaks this test.
        Method factories = AppComponent.class.getDeclaredMethod("androidInjectorFactories");
        factories.setAccessible(true);
        Map<Class<?>, ?> map = (Map<Class<?>, ?>) factories.invoke(app.getAppComponent());
        // The count pins the number of bindings: adding or removing an injectable class means
        // updating 34.
        assertEquals(34, map.size());
        for (Class<?> key : map.keySet()) {
            Object instance = create(key);
            // Receivers and services have their own injectors on the application; every other key
            // goes to the activity injector, cast so it accepts any object.
            if (instance instanceof BroadcastReceiver) {
                app.broadcastReceiverInjector().inject((BroadcastReceiver) instance);
            } else if (instance instanceof Service) {
                app.serviceInjector().inject((Service) instance);
            } else {
                // Fragments of the app-level map resolve through the same class-keyed map.
                ((AndroidInjector<Object>) (AndroidInjector<?>) app.activityInjector()).inject(instance);
            }
            assertInjected(instance);
        }
        injectChildren(app, HomeActivity.class, "profile.ProfileFragment", "favouriteexperts.FavouritesFragment",
                "answers.AnswersFragment");
        injectChildren(app, EndOfChatActivity.class, "rating.RatingFragment", "chatvote.ChatVoteFragment");
    }

    private static void injectChildren(SphereApplication app, Class<? extends Activity> host, String... fragments)
            throws Exception {
        // The host is injected before supportFragmentInjector is called on it, and its fragments
        // then go through that host rather than the application map.
        Activity activity = Robolectric.buildActivity(host).get();
        app.activityInjector().inject(activity);
        for (String name : fragments) {
            // Names are relative to the app package, e.g. "rating.RatingFragment" becomes
            // com.velrivo.heysphere.velrivo.rating.RatingFragment.
            Fragment fragment = (Fragment) create(Class.forName("com.velrivo.heysphere.velrivo." + name));
            ((HasSupportFragmentInjector) activity).supportFragmentInjector().inject(fragment);
            assertInjected(fragment);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object create(Class<?> type) throws Exception {
        if (Activity.class.isAssignableFrom(type)) {
            // Activities are built by Robolectric without driving their lifecycle; other classes
            // need a no-argument constructor the test can call.
            return Robolectric.buildActivity((Class<? extends Activity>) type).get();
        }
        return type.getDeclaredConstructor().newInstance();
    }

    private static void assertInjected(Object instance) throws Exception {
        // lifecycleTracker on BaseActivity is checked by field name, apart from the @Inject scan
        // below.
        if (instance instanceof BaseActivity) {
            Field tracker = BaseActivity.class.getDeclaredField("lifecycleTracker");
            tracker.setAccessible(true);
            assertNotNull(instance.getClass().getSimpleName() + ".lifecycleTracker", tracker.get(instance));
        }
        // Walks from the concrete class up to Object, so injected fields declared in superclasses
        // are checked too; a failure names the class and field.
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(instance));
                }
            }
        }
    }
}
