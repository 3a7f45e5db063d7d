/*
 * Wiring for the picker screen. bindPresenter exposes the PickerFragment as the PickerPresenter
 * contract. providePickerView builds a PickerPresenterImpl from a PickerPresenter plus tag,
 * item-factory, account, analytics, preference, API, local-data and agent-tag dependencies. It
 * returns that object as a PickerView, which is the type of the field
 * PickerFragment_MembersInjector fills.
 */
package com.velrivo.heysphere.velrivo.picker;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor;
import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItemFactory;

public class PickerModule {

    /**
     * Returns its argument unchanged, which compiles only because PickerFragment implements
     * PickerPresenter.
     */
    PickerPresenter bindPresenter(PickerFragment fragment) {
        return fragment;
    }

    PickerView providePickerView(PickerPresenter presenter,
                                 TagRepository tagRepository,
                                 PickerItemFactory pickerItemFactory,
                                 AccountInteractor accountInteractor,
                                 AnalyticsTracker analyticsTracker,
                                 SpherePreferences spherePreferences,
                                 SphereApiService apiService,
                                 LocalDataSource localDataSource,
                                 AgentTagInteractor agentTagInteractor,
                                 AgentTagStore agentTagStore) {

        // Arguments are passed in the order PickerPresenterImpl's constructor declares them, and
        // each call creates a new instance.
        return new PickerPresenterImpl(presenter, tagRepository, pickerItemFactory, accountInteractor, analyticsTracker,
                spherePreferences, apiService, localDataSource, agentTagInteractor, agentTagStore);
    }
}
