/*
 * Passes the view, API service, snack event bus, preferences and local data source to the module
 * instance's presenter method, in that order. The result is returned as the module gave it; if the
 * module returns null, a NullPointerException with the given message is thrown instead.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.SnackEventBus;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Preconditions;

/** Static entry the payment component calls for the presenter. */
public final class PaymentFormModule_ProvidePresenterFactory {
    public static PaymentFormPresenter providePresenter(PaymentFormModule instance, PaymentFormView view,
            SphereApiService remoteRepository, SnackEventBus snackMessageInteractor,
            SpherePreferences preferenceManager, LocalDataSource localRepo) {
        return Preconditions.checkNotNull(instance.providePresenter(view, remoteRepository, snackMessageInteractor,
                preferenceManager, localRepo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
