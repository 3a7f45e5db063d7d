/*
 * Wires the application's object graph by hand. The nested Builder collects the Application and
 * supplies default modules. The constructor stores the modules, and initialize() creates one
 * provider per shared dependency, in dependency order. The component then gives SphereApplication
 * dispatching injectors for activities, receivers and services; these look up a per-class
 * subcomponent builder in a class-keyed map, and each subcomponent's inject() fills presenter,
 * lifecycle-tracker and fragment-injector fields. Providers wrapped in DoubleCheck hold one
 * instance for the component's lifetime, while the private factory methods and unwrapped providers
 * build a new object on every call. HomeActivity and EndOfChatActivity extend the class map with
 * their own fragment builders, and createChatComponent starts a two-level chat chain whose
 * providers are scoped to each created component.
 */
package com.velrivo.heysphere.velrivo.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velrivo.heysphere.velrivo.SphereApplication;
import com.velrivo.heysphere.velrivo.age.AgeActivity;
import com.velrivo.heysphere.velrivo.age.AgeSorryActivity;
import com.velrivo.heysphere.velrivo.cache.AccountModule;
import com.velrivo.heysphere.velrivo.cache.AccountInteractorFactory;
import com.velrivo.heysphere.velrivo.cache.OnboardingStoreFactory;
import com.velrivo.heysphere.velrivo.cache.FeedRepositoryFactory;
import com.velrivo.heysphere.velrivo.cache.ApiClientFactory;
import com.velrivo.heysphere.velrivo.cache.ContextStoreFactory;
import com.velrivo.heysphere.velrivo.cache.AgentStoreFactory;
import com.velrivo.heysphere.velrivo.cache.BadgeStoreFactory;
import com.velrivo.heysphere.velrivo.cache.PaymentStoreFactory;
import com.velrivo.heysphere.velrivo.cache.SessionStoreFactory;
import com.velrivo.heysphere.velrivo.cache.SessionFactory;
import com.velrivo.heysphere.velrivo.cache.ChatServiceFactory;
import com.velrivo.heysphere.velrivo.cache.ProfileFactory;
import com.velrivo.heysphere.velrivo.cache.ConversationStoreFactory;
import com.velrivo.heysphere.velrivo.cache.DatabaseFactory;
import com.velrivo.heysphere.velrivo.cache.NotificationFactory;
import com.velrivo.heysphere.velrivo.cache.UserRepositoryFactory;
import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor;
import com.velrivo.heysphere.velrivo.cache.ChatThreadManager;
import com.velrivo.heysphere.velrivo.cache.IntercomRegistrar;
import com.velrivo.heysphere.velrivo.cache.MessageSender;
import com.velrivo.heysphere.velrivo.cache.NotificationInteractor;
import com.velrivo.heysphere.velrivo.cache.SnackEventBus;
import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.chat.ChatManager;
import com.velrivo.heysphere.velrivo.chat.ChatStore;
import com.velrivo.heysphere.velrivo.chat_request.ChatRequestActivity;
import com.velrivo.heysphere.velrivo.data.local.SphereDatabase;
import com.velrivo.heysphere.velrivo.eath_quiz.EathQuizActivity;
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity;
import com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatActivity;
import com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordActivity;
import com.velrivo.heysphere.velrivo.gdpr.GdprActivity;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.modal.ModalActivity;
import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity;
import com.velrivo.heysphere.velrivo.notifications.SphereMessagingService;
import com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroActivity;
import com.velrivo.heysphere.velrivo.payment.PaymentDetailActivity;
import com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordFragment;
import com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListFragment;
import com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormFragment;
import com.velrivo.heysphere.velrivo.payouts.PayoutDetailActivity;
import com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsActivity;
import com.velrivo.heysphere.velrivo.picker.PickerActivity;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileActivity;
import com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity;
import com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsActivity;
import com.velrivo.heysphere.velrivo.referral_code.ReferralActivity;
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.velrivo.heysphere.velrivo.terms.TermsActivity;
import com.velrivo.heysphere.velrivo.utils.ReferralIntentReceiver;
import com.velrivo.heysphere.velrivo.wait_list.WaitListActivity;
import com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailActivity;
import com.velrivo.heysphere.velrivo.wait_list.email_thanks.WaitListEmailThanksActivity;
import com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide Dagger component: builds the shared providers and the Android injector
 * subcomponents for every activity, fragment, service and receiver.
 */
public final class AppComponent implements AppComponent2 {
    /**
     * Builder providers, one per injectable Android class, are plain fields because initialize()
     * assigns them after construction. androidInjectorFactories() and the two child maps copy
     * these field values at the moment they are called, so every builder field must be assigned
     * before the first injector is requested; otherwise its map entry would carry whatever the
     * field held then.
     */
    private Provider<PickerActivitySubcomponent.Builder> pickerActivityBuilder;
    private Provider<MyTopicsActivitySubcomponent.Builder> myTopicsActivityBuilder;
    private Provider<EathQuizActivitySubcomponent.Builder> eathQuizActivityBuilder;
    private Provider<OnboardingIntroActivitySubcomponent.Builder> onboardingIntroActivityBuilder;
    private Provider<PaymentDetailActivitySubcomponent.Builder> paymentDetailActivityBuilder;
    private Provider<PayoutsActivitySubcomponent.Builder> payoutsActivityBuilder;
    private Provider<PayoutDetailActivitySubcomponent.Builder> payoutDetailActivityBuilder;
    private Provider<ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivityBuilder;
    /**
     * The three payment fragment builders are reached through the top-level map, which is also the
     * map behind PaymentDetailActivity's fragment injector, so fragments hosted there resolve to
     * these entries.
     */
    private Provider<PaymentCountryListFragmentSubcomponent.Builder> paymentCountryListFragmentBuilder;
    private Provider<PaymentFormFragmentSubcomponent.Builder> paymentFormFragmentBuilder;
    private Provider<ConfirmPasswordFragmentSubcomponent.Builder> confirmPasswordFragmentBuilder;
    /**
     * Root input of the graph: the context, and through it most other providers here, are derived
     * from the Application this provider returns.
     */
    private Provider<Application> applicationProvider;
    /**
     * Application context taken by many factories below; several chat factories receive it as a
     * provider rather than as an instance.
     */
    private Provider<Context> contextProvider;
    /**
     * String derived from the context and consumed by the HTTP client factory and the repository
     * factory.
     */
    private Provider<String> stringProvider;
    /**
     * Preferences store passed to many factories below; it is the piece of state shared between
     * activity presenters, the chat components and the referral receiver.
     */
    private Provider<com.velrivo.heysphere.velrivo.data.local.SpherePreferences> spherePreferencesProvider;
    /**
     * HTTP client built from the derived string and the preferences; in this component its only
     * consumer is the API provider.
     */
    private Provider<okhttp3.OkHttpClient> httpClientProvider;
    /**
     * API object whose only consumer here is RepositoryFactory.
     */
    private Provider<com.velrivo.heysphere.velrivo.api.SphereApi> sphereApiProvider;
    /**
     * API service read by nearly every presenter, interactor and chat factory in this component.
     */
    private Provider<com.velrivo.heysphere.velrivo.api.SphereApiService> repositoryProvider;
    /**
     * Database read only through the local data source provider.
     */
    private Provider<SphereDatabase> databaseProvider;
    /**
     * Local data source over the database, used by interactors, presenters and chat factories
     * alike.
     */
    private Provider<com.velrivo.heysphere.velrivo.data.local.LocalDataSource> localDataSourceProvider;
    /**
     * Image uploader built from the context and the API service; shared by account interactors and
     * the chat manager.
     */
    private Provider<com.velrivo.heysphere.velrivo.api.ImageUploader> imageUploaderProvider;
    /**
     * Store needing only the app module; it feeds the tag interactors, the colour palette and
     * several presenters, all of which get the same instance.
     */
    private Provider<com.velrivo.heysphere.velrivo.data.local.AgentTagStore> agentTagStoreProvider;
    /**
     * Registrar built from the preferences; every account interactor receives it.
     */
    private Provider<IntercomRegistrar> intercomRegistrarProvider;
    /**
     * Tracker provider whose only reader in initialize() is the analytics provider.
     */
    private Provider<com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker> appsFlyerTrackerProvider;
    /**
     * Analytics tracker; the realtime sync service takes it as an input, and most presenters
     * receive it too.
     */
    private Provider<com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker> analyticsProvider;
    /**
     * Favourite-expert repository built from preferences, API service and local data source; user
     * repositories, account interactors, the favourites presenter and the chat item mapper receive
     * it.
     */
    private Provider<com.velrivo.heysphere.velrivo.cache.ExpertFavouriteRepository> expertFavouriteRepositoryProvider;
    /**
     * Realtime sync service; the API client provider and the message sender provider are built on
     * top of it.
     */
    private Provider<com.velrivo.heysphere.velrivo.api.RealtimeSyncService> realtimeSyncServiceProvider;
    /**
     * Activity tracker handed to every NotificationsPresenter built for an activity's
     * lifecycle-tracker field.
     */
    private Provider<com.velrivo.heysphere.velrivo.base.ActivityTracker> activityTrackerProvider;
    /**
     * Object combining the API service and the realtime sync service; the home and favourites
     * presenters, the chat thread manager and the seen-message manager read it.
     */
    private Provider<com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager> apiClientProvider;
    private Provider<SplashActivitySubcomponent.Builder> splashActivityBuilder;
    /**
     * Read only by the chat manager factory, so every chat screen works with the same seen-message
     * manager.
     */
    private Provider<com.velrivo.heysphere.velrivo.seen.SeenMessageManager> seenMessageManagerProvider;
    private Provider<HomeActivitySubcomponent.Builder> homeActivityBuilder;
    /**
     * Storage manager built from the context and handed to chat presenters.
     */
    private Provider<com.velrivo.heysphere.velrivo.data.local.StorageManager> messageClipboardProvider;
    private Provider<EndOfChatActivitySubcomponent.Builder> endOfChatActivityBuilder;
    /**
     * Feeds accountInteractorProvider; badgeCacheInteractor() builds the same type for callers
     * that need an instance directly.
     */
    private Provider<com.velrivo.heysphere.velrivo.cache.BadgeCacheInteractor> badgeCacheInteractorProvider;
    private Provider<SignUpActivitySubcomponent.Builder> signUpActivityBuilder;
    /**
     * Provider form of agentTagInteractor(), handed to accountInteractorProvider.
     */
    private Provider<AgentTagInteractor> agentTagInteractorProvider;
    private Provider<SignInActivitySubcomponent.Builder> signInActivityBuilder;
    /**
     * Account interactor provider read by the chat presenter factory; accountInteractor() builds
     * the same type for every other consumer, so a change to its dependencies must be made in both
     * places.
     */
    private Provider<com.velrivo.heysphere.velrivo.cache.AccountInteractor> accountInteractorProvider;
    private Provider<ReferralActivitySubcomponent.Builder> referralActivityBuilder;
    /**
     * User repository provider used by the chat factories; userRepository() is its per-call twin
     * used elsewhere, and both must take the same inputs.
     */
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ChatRequestActivitySubcomponent.Builder> chatRequestActivityBuilder;
    /**
     * Palette provider for the chat manager; agentColorPalette() serves the chat vote presenter.
     */
    private Provider<com.velrivo.heysphere.velrivo.cache.AgentColorPalette> agentColorPaletteProvider;
    private Provider<PickerFragmentSubcomponent.Builder> pickerFragmentBuilder;
    /**
     * Message sender built on the realtime sync service and handed to chat managers.
     */
    private Provider<MessageSender> messageSenderProvider;
    private Provider<PublicProfileActivitySubcomponent.Builder> publicProfileActivityBuilder;
    /**
     * Event bus handed to the payment form presenter and the profile fragment presenter, which
     * therefore receive one and the same instance.
     */
    private Provider<SnackEventBus> snackEventBusProvider;
    private Provider<TermsActivitySubcomponent.Builder> termsActivityBuilder;
    private Provider<WaitListEmailActivitySubcomponent.Builder> waitListEmailActivityBuilder;
    private Provider<ReferralIntentReceiverSubcomponent.Builder> referralIntentReceiverBuilder;
    private Provider<WaitListActivitySubcomponent.Builder> waitListActivityBuilder;
    private Provider<WaitListEmailThanksActivitySubcomponent.Builder> waitListEmailThanksActivityBuilder;
    private Provider<WaitListInviteActivitySubcomponent.Builder> waitListInviteActivityBuilder;
    private Provider<SuggestionsActivitySubcomponent.Builder> suggestionsActivityBuilder;
    private Provider<AgeActivitySubcomponent.Builder> ageActivityBuilder;
    private Provider<AgeSorryActivitySubcomponent.Builder> ageSorryActivityBuilder;
    private Provider<ModalActivitySubcomponent.Builder> modalActivityBuilder;
    private Provider<SphereMessagingServiceSubcomponent.Builder> sphereMessagingServiceBuilder;
    private Provider<GdprActivitySubcomponent.Builder> gdprActivityBuilder;
    private Provider<ExpertsInChatActivitySubcomponent.Builder> expertsInChatActivityBuilder;
    private Provider<EditProfileActivitySubcomponent.Builder> editProfileActivityBuilder;
    /**
     * Modules are kept as fields because the per-call factory methods read them long after
     * initialize() has returned; initialize() itself works from its parameters.
     */
    private final AccountModule accountModule;
    private final com.velrivo.heysphere.velrivo.base.PresenterProvider userScopeModule;
    private final ViewModelModule applicationModule;

    /**
     * Only the nested Builder calls this constructor, and only after it has filled in default
     * modules and checked that an Application was set.
     */
    private AppComponent(AppModule appModule, AccountModule accountModule,
            com.velrivo.heysphere.velrivo.base.PresenterProvider userScopeModule, ViewModelModule applicationModule,
            Application application) {
        this.accountModule = accountModule;
        this.userScopeModule = userScopeModule;
        this.applicationModule = applicationModule;
        // Runs after the module fields are assigned, so every factory method reached later finds
        // them in place.
        initialize(appModule, accountModule, userScopeModule, applicationModule, application);
    }

    /**
     * Assigns every provider in dependency order: each create call receives the current value of
     * earlier provider fields, so a provider must be assigned before any later line passes it on,
     * or the factory would hold a null provider. DoubleCheck wrappers build their object on the
     * first get() and return it afterwards; unwrapped providers rerun their factory on every
     * get().
     */
    private void initialize(AppModule appModule, AccountModule accountModuleParam,
            com.velrivo.heysphere.velrivo.base.PresenterProvider presenterProvider, ViewModelModule viewModelModule,
            Application application) {
        // Builder providers come first and each receives this component; none of the shared
        // providers below depends on them, since they are reached only through the injector maps.
        splashActivityBuilder = new SplashBuilderProvider(this);
        homeActivityBuilder = new HomeActivityBuilderProvider(this);
        endOfChatActivityBuilder = new EndOfChatActivityBuilderProvider(this);
        signUpActivityBuilder = new SignUpActivitySubcomponentBuilderProvider(this);
        signInActivityBuilder = new SignInActivitySubcomponentBuilderProvider(this);
        referralActivityBuilder = new ReferralActivitySubcomponentBuilderProvider(this);
        chatRequestActivityBuilder = new ChatRequestActivitySubcomponentBuilderProvider(this);
        pickerFragmentBuilder = new PickerFragmentSubcomponentBuilderProvider(this);
        publicProfileActivityBuilder = new PublicProfileActivitySubcomponentBuilderProvider(this);
        termsActivityBuilder = new TermsActivityBuilderProvider(this);
        waitListEmailActivityBuilder = new WaitListEmailActivityBuilderProvider(this);
        referralIntentReceiverBuilder = new ReferralIntentReceiverBuilderProvider(this);
        waitListActivityBuilder = new WaitListActivityBuilderProvider(this);
        waitListEmailThanksActivityBuilder = new WaitListEmailThanksBuilderProvider(this);
        waitListInviteActivityBuilder = new WaitListInviteBuilderProvider(this);
        suggestionsActivityBuilder = new SuggestionsBuilderProvider(this);
        ageActivityBuilder = new AgeBuilderProvider(this);
        ageSorryActivityBuilder = new AgeSorryBuilderProvider(this);
        modalActivityBuilder = new ModalBuilderProvider(this);
        sphereMessagingServiceBuilder = new SphereMessagingServiceBuilderProvider(this);
        gdprActivityBuilder = new GdprActivityBuilderProvider(this);
        expertsInChatActivityBuilder = new ExpertsInChatActivityBuilderProvider(this);
        editProfileActivityBuilder = new EditProfileActivityBuilderProvider(this);
        pickerActivityBuilder = new PickerActivityBuilderProvider(this);
        myTopicsActivityBuilder = new MyTopicsActivityBuilderProvider(this);
        eathQuizActivityBuilder = new EathQuizActivityBuilderProvider(this);
        onboardingIntroActivityBuilder = new OnboardingIntroActivityBuilderProvider(this);
        paymentDetailActivityBuilder = new PaymentDetailActivityBuilderProvider(this);
        payoutsActivityBuilder = new PayoutsActivityBuilderProvider(this);
        payoutDetailActivityBuilder = new PayoutDetailActivityBuilderProvider(this);
        forgotPasswordActivityBuilder = new ForgotPasswordActivityBuilderProvider(this);
        paymentCountryListFragmentBuilder = new PaymentCountryListFragmentBuilderProvider(this);
        paymentFormFragmentBuilder = new PaymentFormFragmentBuilderProvider(this);
        confirmPasswordFragmentBuilder = new ConfirmPasswordFragmentBuilderProvider(this);
        // InstanceFactory turns the already built Application into a provider whose get() returns
        // that same object, so it can feed factories that expect providers.
        applicationProvider = InstanceFactory.create(application);
        // Scoped, so ApplicationContextFactory runs at most once and later reads return the stored
        // context.
        contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(appModule, applicationProvider));
        // Unscoped: each get() reruns ContextStringFactory against the stored context.
        stringProvider = ContextStringFactory.create(appModule, contextProvider);
        // Scoped and built from the context alone, so it can be resolved before anything that
        // depends on it.
        spherePreferencesProvider = DoubleCheck.provider(
                LocalStoreFactory.create(appModule, contextProvider));
        // The client and API providers are unscoped, so each read reruns their factories; their
        // only reader is the scoped repository provider below, so the chain is reached through a
        // single RepositoryFactory run per component.
        httpClientProvider = HttpClientFactory.create(appModule, stringProvider, spherePreferencesProvider);
        sphereApiProvider = RemoteSourceFactory.create(appModule, httpClientProvider);
        // DoubleCheck makes RepositoryFactory run once per component: two presenters built one
        // after another both receive the object produced by that first run.
        repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(appModule,
                sphereApiProvider, stringProvider, spherePreferencesProvider));
        // The database and its data source are both scoped, so each is built at most once, on the
        // first read of the data source or of anything that reaches it.
        databaseProvider = DoubleCheck.provider(SphereDatabaseFactory.create(appModule, contextProvider));
        localDataSourceProvider = DoubleCheck.provider(
                DaoFactory.create(appModule, databaseProvider));
        // Scoped; it needs the context and repository providers, so it must follow both.
        imageUploaderProvider = DoubleCheck.provider(
                AppModuleRepositoryFactory.create(appModule, contextProvider, repositoryProvider));
        // Scoped store that takes no other provider.
        agentTagStoreProvider = DoubleCheck.provider(
                PreferenceStoreFactory.create(appModule));
        // Scoped registrar built from the account module and the preferences.
        intercomRegistrarProvider = DoubleCheck.provider(
                SessionStoreFactory.create(accountModuleParam, spherePreferencesProvider));
        // Unscoped: each get() reruns ContextStoreFactory. Its only reader here is the scoped
        // analytics provider, so analytics keeps whichever tracker its first run obtained;
        // appsFlyerTracker() builds a separate one for the splash presenter.
        appsFlyerTrackerProvider = ContextStoreFactory.create(accountModuleParam, contextProvider,
                spherePreferencesProvider);
        // Scoped; it must precede the sync service provider, which takes it as an input.
        analyticsProvider = DoubleCheck.provider(AppModuleAnalyticsFactory.create(appModule,
                contextProvider, spherePreferencesProvider, appsFlyerTrackerProvider));
        // Scoped; its preferences, repository and local data source inputs are all assigned above
        // it.
        expertFavouriteRepositoryProvider = DoubleCheck.provider(PaymentStoreFactory
                .create(accountModuleParam, spherePreferencesProvider, repositoryProvider, localDataSourceProvider));
        // Scoped; because analytics is one of its inputs, these two assignments cannot swap
        // places.
        realtimeSyncServiceProvider = DoubleCheck.provider(SyncServiceFactory.create(appModule,
                contextProvider, spherePreferencesProvider, analyticsProvider));
        // Scoped tracker that needs no provider inputs.
        activityTrackerProvider = DoubleCheck.provider(AppModuleConfigFactory.create(appModule));
        // Scoped; needs both the repository and the realtime sync service, which is why it follows
        // them.
        apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(accountModuleParam,
                repositoryProvider, realtimeSyncServiceProvider));
        // Scoped; takes the API client provider assigned just above.
        seenMessageManagerProvider = DoubleCheck.provider(ConversationStoreFactory.create(
                accountModuleParam, spherePreferencesProvider, repositoryProvider, apiClientProvider));
        // Scoped storage manager built from the context.
        messageClipboardProvider = DoubleCheck.provider(
                ConfigStoreFactory.create(appModule, contextProvider));
        // Unscoped, like the tag interactor provider after it, so each get() reruns the factory;
        // both exist to feed accountInteractorProvider.
        badgeCacheInteractorProvider = AgentStoreFactory.create(accountModuleParam,
                repositoryProvider, localDataSourceProvider);
        agentTagInteractorProvider = FeedRepositoryFactory.create(accountModuleParam,
                repositoryProvider, localDataSourceProvider, spherePreferencesProvider, agentTagStoreProvider);
        // Unscoped: every read reruns AccountInteractorFactory. The badge and tag inputs arrive as
        // unscoped providers, while the remaining inputs still yield their shared scoped
        // instances.
        accountInteractorProvider = AccountInteractorFactory.create(accountModuleParam,
                repositoryProvider, localDataSourceProvider, spherePreferencesProvider, imageUploaderProvider,
                badgeCacheInteractorProvider, agentTagInteractorProvider, agentTagStoreProvider,
                intercomRegistrarProvider, analyticsProvider, expertFavouriteRepositoryProvider);
        // Unscoped; it needs expertFavouriteRepositoryProvider, so it follows that assignment.
        userRepositoryProvider = UserRepositoryFactory.create(accountModuleParam,
                localDataSourceProvider, repositoryProvider, spherePreferencesProvider, expertFavouriteRepositoryProvider);
        // Unscoped palette provider built from the tag store.
        agentColorPaletteProvider = OnboardingStoreFactory.create(accountModuleParam,
                agentTagStoreProvider);
        // Scoped sender built on the realtime sync service.
        messageSenderProvider = DoubleCheck.provider(
                SessionFactory.create(accountModuleParam, realtimeSyncServiceProvider));
        // Scoped bus built from the account module alone.
        snackEventBusProvider = DoubleCheck.provider(DatabaseFactory.create(accountModuleParam));
    }

    /**
     * Entry point for creating the component; the returned builder must receive an Application
     * through setApplication before build(), or build() throws IllegalStateException.
     */
    public static AppComponent2.Builder builder() {
        return new AppComponent.Builder();
    }

    /**
     * Builds a new answer view-model factory from the stored context on every call, so each
     * AnswersFragment injection gets its own.
     */
    private com.velrivo.heysphere.velrivo.answers.AnswerViewModelFactory answerViewModelFactory() {
        return AnswersFactory.provideAnswers(applicationModule,
                contextProvider.get());
    }

    /**
     * Per-call twin of appsFlyerTrackerProvider with the same inputs; each call builds a separate
     * tracker, and the splash presenter is its only caller.
     */
    private com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker appsFlyerTracker() {
        return ContextStoreFactory.provideAppsFlyerTracker(accountModule, contextProvider.get(),
                spherePreferencesProvider.get());
    }

    /**
     * Builds a new badge cache interactor on every call from the shared API service and local data
     * source. notificationInteractor(), profileRepository() and accountInteractor() each call it,
     * so one profileRepository() call creates two of them: one directly and one inside
     * accountInteractor().
     */
    private com.velrivo.heysphere.velrivo.cache.BadgeCacheInteractor badgeCacheInteractor() {
        return AgentStoreFactory.provideBadgeCacheInteractor(accountModule,
                repositoryProvider.get(), localDataSourceProvider.get());
    }

    /**
     * Each injector is created from a freshly built class map and an empty string-keyed map.
     * DispatchingAndroidInjector picks the factory by the class of the object being injected, so
     * the activity entries in this shared map are simply never matched by a service or receiver.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Builds its own copy of the class map; entries are matched by the injected receiver's class.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Another separate copy of the map; SphereMessagingService is resolved from its entry.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
    }

    /**
     * New favourite-expert mapper per call, built from the stored context and consumed by the
     * favourites presenter.
     */
    private com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertMapper favouriteViewModelFactory() {
        return FeatureViewModelFactory.provideFeatureViewModel(applicationModule,
                contextProvider.get());
    }

    /**
     * Builds a new chat thread manager on each call; it also calls userRepository(), so a fresh
     * user repository is created alongside it, while the API service, preferences and API client
     * come from scoped providers.
     */
    private ChatThreadManager chatThreadManager() {
        return BadgeStoreFactory.provideChatThreadManager(accountModule,
                repositoryProvider.get(), userRepository(), spherePreferencesProvider.get(), apiClientProvider.get());
    }

    /**
     * Rebuilds the 34-entry class map on every call; 34 is the size hint passed to newMapBuilder.
     * The HomeActivity and EndOfChatActivity subcomponents repeat every entry in their own maps
     * before adding their fragments, so a new fragment registered here must also be added to those
     * two maps, with their hints raised, to be injectable inside those activities.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        MapBuilder builder = MapBuilder.newMapBuilder(34);
        builder.put(SplashActivity.class, splashActivityBuilder);
        builder.put(HomeActivity.class, homeActivityBuilder);
        builder.put(EndOfChatActivity.class, endOfChatActivityBuilder);
        builder.put(SignUpActivity.class, signUpActivityBuilder);
        builder.put(SignInActivity.class, signInActivityBuilder);
        builder.put(ReferralActivity.class, referralActivityBuilder);
        builder.put(ChatRequestActivity.class, chatRequestActivityBuilder);
        builder.put(com.velrivo.heysphere.velrivo.picker.PickerFragment.class, pickerFragmentBuilder);
        builder.put(PublicProfileActivity.class, publicProfileActivityBuilder);
        builder.put(TermsActivity.class, termsActivityBuilder);
        builder.put(WaitListEmailActivity.class, waitListEmailActivityBuilder);
        builder.put(ReferralIntentReceiver.class, referralIntentReceiverBuilder);
        builder.put(WaitListActivity.class, waitListActivityBuilder);
        builder.put(WaitListEmailThanksActivity.class, waitListEmailThanksActivityBuilder);
        builder.put(WaitListInviteActivity.class, waitListInviteActivityBuilder);
        builder.put(SuggestionsActivity.class, suggestionsActivityBuilder);
        builder.put(AgeActivity.class, ageActivityBuilder);
        builder.put(AgeSorryActivity.class, ageSorryActivityBuilder);
        builder.put(ModalActivity.class, modalActivityBuilder);
        builder.put(SphereMessagingService.class, sphereMessagingServiceBuilder);
        builder.put(GdprActivity.class, gdprActivityBuilder);
        builder.put(ExpertsInChatActivity.class, expertsInChatActivityBuilder);
        builder.put(EditProfileActivity.class, editProfileActivityBuilder);
        builder.put(PickerActivity.class, pickerActivityBuilder);
        builder.put(MyTopicsActivity.class, myTopicsActivityBuilder);
        builder.put(EathQuizActivity.class, eathQuizActivityBuilder);
        builder.put(OnboardingIntroActivity.class, onboardingIntroActivityBuilder);
        builder.put(PaymentDetailActivity.class, paymentDetailActivityBuilder);
        builder.put(PayoutsActivity.class, payoutsActivityBuilder);
        builder.put(PayoutDetailActivity.class, payoutDetailActivityBuilder);
        builder.put(ForgotPasswordActivity.class, forgotPasswordActivityBuilder);
        builder.put(PaymentCountryListFragment.class, paymentCountryListFragmentBuilder);
        builder.put(PaymentFormFragment.class, paymentFormFragmentBuilder);
        builder.put(ConfirmPasswordFragment.class, confirmPasswordFragmentBuilder);
        return builder.build();
    }

    /**
     * Returns a TagRepository built through NotificationFactory; each call creates it together
     * with a fresh user repository, while analytics and storage come from scoped providers.
     */
    private TagRepository topicInteractor() {
        return NotificationFactory.proxyNotification(accountModule, repositoryProvider.get(),
                localDataSourceProvider.get(), userRepository(), spherePreferencesProvider.get(), analyticsProvider.get());
    }

    /**
     * New picker item factory per call, built from the context and the preferences.
     */
    private com.velrivo.heysphere.velrivo.picker.view_models.PickerItemFactory pickerViewModelFactory() {
        return PickerViewModelFactory.providePickerViewModel(applicationModule,
                contextProvider.get(), spherePreferencesProvider.get());
    }

    /**
     * Each call builds an agent profile interactor and, beneath it, a new user repository, a new
     * badge cache interactor and a new account interactor, which builds another badge cache
     * interactor and a tag interactor of its own: five unscoped objects besides the result.
     */
    private com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor profileRepository() {
        return ProfileFactory.proxyProfile(accountModule,
                repositoryProvider.get(), localDataSourceProvider.get(), spherePreferencesProvider.get(),
                userRepository(), badgeCacheInteractor(), accountInteractor());
    }

    /**
     * New profile item builder per call from the context; used by the public profile presenter and
     * the profile fragment presenter.
     */
    private com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder profileViewModelFactory() {
        return ProfileViewModelFactory.provideProfileViewModel(applicationModule,
                contextProvider.get());
    }

    /**
     * New tag interactor per call; all of its inputs are scoped, so only the interactor itself is
     * new.
     */
    private AgentTagInteractor agentTagInteractor() {
        return FeedRepositoryFactory.proxyFeedRepository(accountModule,
                repositoryProvider.get(), localDataSourceProvider.get(), spherePreferencesProvider.get(),
                agentTagStoreProvider.get());
    }

    /**
     * Builds the NotificationsPresenter for ChatActivity's lifecycle-tracker field; each activity
     * subcomponent keeps its own copy of this exact call. Every call creates a new presenter and,
     * through notificationInteractor(), a new notification interactor.
     */
    public com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
        return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(userScopeModule,
                analyticsProvider.get(), realtimeSyncServiceProvider.get(), activityTrackerProvider.get(),
                spherePreferencesProvider.get(), repositoryProvider.get(), notificationInteractor(),
                localDataSourceProvider.get());
    }

    /**
     * New palette per call from the tag store; the chat vote presenter uses this, while chat
     * managers use agentColorPaletteProvider.
     */
    public com.velrivo.heysphere.velrivo.cache.AgentColorPalette agentColorPalette() {
        return OnboardingStoreFactory.provideAgentColorPalette(accountModule,
                agentTagStoreProvider.get());
    }

    /**
     * Builds a new user repository per call from scoped sources; many presenters call it, and each
     * call yields a distinct instance.
     */
    public UserRepository userRepository() {
        return UserRepositoryFactory.proxyUserRepository(accountModule,
                localDataSourceProvider.get(), repositoryProvider.get(), spherePreferencesProvider.get(),
                expertFavouriteRepositoryProvider.get());
    }

    /**
     * Each call builds a notification interactor together with a new user repository and a new
     * badge cache interactor, so every activity whose lifecycle tracker is injected creates these
     * three objects.
     */
    public NotificationInteractor notificationInteractor() {
        return ChatServiceFactory.proxyChatService(accountModule,
                repositoryProvider.get(), userRepository(), spherePreferencesProvider.get(), agentTagStoreProvider.get(),
                localDataSourceProvider.get(), contextProvider.get(), badgeCacheInteractor());
    }

    /**
     * Installs the three dispatching injectors into the application; each one is built over its
     * own copy of the class map.
     */
    private SphereApplication injectSphereApplication(SphereApplication application) {
        com.velrivo.heysphere.velrivo.SphereApplicationMembersInjector.injectActivityInjector(application,
                activityInjector());
        com.velrivo.heysphere.velrivo.SphereApplicationMembersInjector.injectBroadcastReceiverInjector(application,
                receiverInjector());
        com.velrivo.heysphere.velrivo.SphereApplicationMembersInjector.injectServiceInjector(application,
                serviceInjector());
        return application;
    }

    /**
     * Until this runs the application holds no injectors, so Android objects that ask it for one
     * cannot be injected yet.
     */
    @Override
    public void inject(SphereApplication application) {
        injectSphereApplication(application);
    }

    /**
     * Returns a newly built account interactor on each call; callers that need one shared instance
     * must keep the result themselves.
     */
    @Override
    public com.velrivo.heysphere.velrivo.cache.AccountInteractor getTracker() {
        return accountInteractor();
    }

    /**
     * Builds the account interactor from scoped services plus a fresh badge cache interactor and a
     * fresh tag interactor. The sign-in, sign-up, splash, age, wait-list, referral, picker, rating
     * and profile presenters all call it, each receiving its own instance.
     */
    public com.velrivo.heysphere.velrivo.cache.AccountInteractor accountInteractor() {
        return AccountInteractorFactory.provideAccountInteractor(accountModule,
                repositoryProvider.get(), localDataSourceProvider.get(), spherePreferencesProvider.get(),
                imageUploaderProvider.get(), badgeCacheInteractor(), agentTagInteractor(), agentTagStoreProvider.get(),
                intercomRegistrarProvider.get(), analyticsProvider.get(), expertFavouriteRepositoryProvider.get());
    }

    /**
     * Rejects a null module with NullPointerException; each call returns a new chat component
     * whose chat store is scoped to that component, so two calls yield two separate stores.
     */
    @Override
    public com.velrivo.heysphere.velrivo.chat.di.ChatComponentFactory createChatComponent(
            com.velrivo.heysphere.velrivo.chat.di.ChatModule module) {
        Preconditions.checkNotNull(module);
        return new ChatComponentImpl(module);
    }

    /**
     * Injects ConfirmPasswordFragment: the module derives the view from the fragment, and the
     * presenter combines that view with the shared API service and preferences.
     */
    private final class ConfirmPasswordFragmentSubcomponentImpl implements ConfirmPasswordFragmentSubcomponent {
        private final ConfirmPasswordFragment fragment;
        private final com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordModule module;

        private com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordView confirmPasswordView() {
            return com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordViewFactory
                    .provideView(module, fragment);
        }

        private ConfirmPasswordFragmentSubcomponentImpl(
                com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordModule module,
                ConfirmPasswordFragment fragment) {
            this.fragment = fragment;
            this.module = module;
        }

        /**
         * Rebuilt on every inject call, so each fragment instance receives its own presenter and
         * view.
         */
        private com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordPresenter confirmPasswordPresenter() {
            return com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordPresenterFactory
                    .providePresenter(module, confirmPasswordView(), AppComponent.this.repositoryProvider.get(),
                            AppComponent.this.spherePreferencesProvider.get());
        }

        private ConfirmPasswordFragment injectConfirmPasswordFragment(ConfirmPasswordFragment instance) {
            com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordFragmentMembersInjector
                    .injectViewModelFactory(instance, confirmPasswordPresenter());
            return instance;
        }

        @Override
        public void inject(ConfirmPasswordFragment instance) {
            injectConfirmPasswordFragment(instance);
        }
    }

    /**
     * The fragment is mandatory: seedInstance rejects null with NullPointerException and build()
     * throws IllegalStateException if none was seeded. The module field has no setter here, so
     * build() supplies a new ConfirmPasswordModule.
     */
    final class ConfirmPasswordFragmentSubcomponentBuilder extends ConfirmPasswordFragmentSubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordModule module;
        private ConfirmPasswordFragment fragment;

        @Override
        public void seedInstance(ConfirmPasswordFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }

        @Override
        public ConfirmPasswordFragmentSubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordModule();
            }
            Preconditions.checkBuilderRequirement(fragment, ConfirmPasswordFragment.class);
            return new ConfirmPasswordFragmentSubcomponentImpl(module, fragment);
        }
    }

    /**
     * Injects PaymentFormFragment with a presenter combining the module's view with the API
     * service, the shared event bus, the preferences and the local data source.
     */
    private final class PaymentFormFragmentSubcomponentImpl implements PaymentFormFragmentSubcomponent {
        private final PaymentFormFragment fragment;
        private final com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormModule module;

        private com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormView paymentFormView() {
            return com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormModule_ProvideViewFactory
                    .provideView(module, fragment);
        }

        private PaymentFormFragmentSubcomponentImpl(
                com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormModule module,
                PaymentFormFragment fragment) {
            this.fragment = fragment;
            this.module = module;
        }

        /**
         * Assembled per injection; the event bus here is the scoped one also given to the profile
         * fragment presenter.
         */
        private com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormPresenter paymentFormPresenter() {
            return com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormModule_ProvidePresenterFactory
                    .providePresenter(module, paymentFormView(), AppComponent.this.repositoryProvider.get(),
                            AppComponent.this.snackEventBusProvider.get(),
                            AppComponent.this.spherePreferencesProvider.get(),
                            AppComponent.this.localDataSourceProvider.get());
        }

        private PaymentFormFragment injectPaymentFormFragment(PaymentFormFragment instance) {
            com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormFragment_MembersInjector
                    .injectPresenter(instance, paymentFormPresenter());
            return instance;
        }

        @Override
        public void inject(PaymentFormFragment instance) {
            injectPaymentFormFragment(instance);
        }
    }

    /**
     * Same contract as the other fragment builders: a seeded fragment is required, and the module
     * defaults to a new PaymentFormModule.
     */
    final class PaymentFormFragmentSubcomponentBuilder extends PaymentFormFragmentSubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormModule module;
        private PaymentFormFragment fragment;

        @Override
        public void seedInstance(PaymentFormFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }

        @Override
        public PaymentFormFragmentSubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormModule();
            }
            Preconditions.checkBuilderRequirement(fragment, PaymentFormFragment.class);
            return new PaymentFormFragmentSubcomponentImpl(module, fragment);
        }
    }

    /**
     * Injects PaymentCountryListFragment; its presenter needs only the view and the shared API
     * service.
     */
    private final class PaymentCountryListFragmentSubcomponentImpl implements PaymentCountryListFragmentSubcomponent {
        private final PaymentCountryListFragment fragment;
        private final com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListModule module;

        private com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListView paymentCountryListView() {
            return com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListModule_ProvideViewFactory
                    .provideView(module, fragment);
        }

        private PaymentCountryListFragmentSubcomponentImpl(
                com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListModule module,
                PaymentCountryListFragment fragment) {
            this.fragment = fragment;
            this.module = module;
        }

        /**
         * Built per injection from the module's view and the API service.
         */
        private com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListPresenter paymentCountryListPresenter() {
            return com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListModule_ProvidePresenterFactory
                    .providePresenter(module, paymentCountryListView(), AppComponent.this.repositoryProvider.get());
        }

        private PaymentCountryListFragment injectPaymentCountryListFragment(PaymentCountryListFragment instance) {
            com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListFragment_MembersInjector
                    .injectPresenter(instance, paymentCountryListPresenter());
            return instance;
        }

        @Override
        public void inject(PaymentCountryListFragment instance) {
            injectPaymentCountryListFragment(instance);
        }
    }

    /**
     * Requires a seeded fragment and supplies a default PaymentCountryListModule.
     */
    final class PaymentCountryListFragmentSubcomponentBuilder extends PaymentCountryListFragmentSubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListModule module;
        private PaymentCountryListFragment fragment;

        @Override
        public void seedInstance(PaymentCountryListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }

        @Override
        public PaymentCountryListFragmentSubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListModule();
            }
            Preconditions.checkBuilderRequirement(fragment, PaymentCountryListFragment.class);
            return new PaymentCountryListFragmentSubcomponentImpl(module, fragment);
        }
    }

    /**
     * Injects ForgotPasswordActivity with a presenter built from the view and the API service;
     * unlike most activity subcomponents here it sets no lifecycle tracker.
     */
    private final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
        private final ForgotPasswordActivity activity;
        private final com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordModule module;

        private com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordView forgotPasswordView() {
            return com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordViewFactory
                    .provideView(module, activity);
        }

        private ForgotPasswordActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordModule module,
                ForgotPasswordActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        /**
         * The view comes from ForgotPasswordViewFactory applied to the stored module and activity.
         */
        private com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordPresenter forgotPasswordPresenter() {
            return com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordPresenterFactory
                    .providePresenter(module, forgotPasswordView(), AppComponent.this.repositoryProvider.get());
        }

        private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
            com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordMembersInjector
                    .injectPresenter(instance, forgotPasswordPresenter());
            return instance;
        }

        @Override
        public void inject(ForgotPasswordActivity instance) {
            injectForgotPasswordActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the ForgotPasswordModule.
     */
    final class ForgotPasswordActivitySubcomponentBuilder extends ForgotPasswordActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordModule module;
        private ForgotPasswordActivity activity;

        @Override
        public void seedInstance(ForgotPasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public ForgotPasswordActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordModule();
            }
            Preconditions.checkBuilderRequirement(activity, ForgotPasswordActivity.class);
            return new ForgotPasswordActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects only the lifecycle tracker; the constructor does not keep the activity, since no
     * binding in this subcomponent is built from it.
     */
    private final class PayoutDetailActivitySubcomponentImpl implements PayoutDetailActivitySubcomponent {
        private PayoutDetailActivity injectPayoutDetailActivity(PayoutDetailActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            return instance;
        }

        private PayoutDetailActivitySubcomponentImpl(PayoutDetailActivity activity) {}

        /**
         * Same NotificationsPresenter recipe as AppComponent.presenterProviderResult(), rebuilt on
         * each injection with a new notification interactor.
         */
        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        @Override
        public void inject(PayoutDetailActivity instance) {
            injectPayoutDetailActivity(instance);
        }
    }

    /**
     * No module is involved, so build() only checks that an activity was seeded.
     */
    final class PayoutDetailActivitySubcomponentBuilder extends PayoutDetailActivitySubcomponent.Builder {
        private PayoutDetailActivity activity;

        @Override
        public void seedInstance(PayoutDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public PayoutDetailActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, PayoutDetailActivity.class);
            return new PayoutDetailActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects PayoutsActivity with a presenter built from a view the module derives from the
     * activity through provideRouter, the API service and a fresh profileRepository() tree; no
     * lifecycle tracker is set.
     */
    private final class PayoutsActivitySubcomponentImpl implements PayoutsActivitySubcomponent {
        private final PayoutsActivity activity;
        private final com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsModule module;

        private com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsView payoutsView() {
            return com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsModule_ProvideRouterFactory.provideRouter(module,
                    activity);
        }

        private PayoutsActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsModule module,
                PayoutsActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        /**
         * Calling profileRepository() here builds its whole unscoped chain, six objects including
         * itself, once per injection.
         */
        private com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsPresenterContract payoutsPresenter() {
            return com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsModule_ProvidePresenterFactory
                    .providePresenter(module, payoutsView(), AppComponent.this.repositoryProvider.get(),
                            AppComponent.this.profileRepository());
        }

        private PayoutsActivity injectPayoutsActivity(PayoutsActivity instance) {
            com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsActivity_MembersInjector.injectPresenter(instance,
                    payoutsPresenter());
            return instance;
        }

        @Override
        public void inject(PayoutsActivity instance) {
            injectPayoutsActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the PayoutsModule.
     */
    final class PayoutsActivitySubcomponentBuilder extends PayoutsActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsModule module;
        private PayoutsActivity activity;

        @Override
        public void seedInstance(PayoutsActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public PayoutsActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsModule();
            }
            Preconditions.checkBuilderRequirement(activity, PayoutsActivity.class);
            return new PayoutsActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects PaymentDetailActivity with a lifecycle tracker, a fragment injector and a payment
     * presenter; the fragment injector uses the top-level class map, which holds the three payment
     * fragment entries.
     */
    private final class PaymentDetailActivitySubcomponentImpl implements PaymentDetailActivitySubcomponent {
        private final PaymentDetailActivity activity;
        private final com.velrivo.heysphere.velrivo.payment.PaymentDetailModule module;

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        /**
         * Combines the module's view with a fresh profileRepository() result and the preferences.
         */
        private com.velrivo.heysphere.velrivo.payment.PaymentDetailPresenter paymentDetailPresenter() {
            return com.velrivo.heysphere.velrivo.payment.PaymentPresenterFactory
                    .providePresenter(module, paymentDetailView(), AppComponent.this.profileRepository(),
                            AppComponent.this.spherePreferencesProvider.get());
        }

        private com.velrivo.heysphere.velrivo.payment.PaymentDetailView paymentDetailView() {
            return com.velrivo.heysphere.velrivo.payment.PaymentViewFactory.provideView(module,
                    activity);
        }

        private PaymentDetailActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.payment.PaymentDetailModule module,
                PaymentDetailActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        /**
         * A new dispatching injector over a newly built top-level map on each call; fragments it
         * resolves get subcomponents that read AppComponent's providers directly, not anything
         * held by this activity subcomponent.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(AppComponent.this.androidInjectorFactories(),
                    Collections.emptyMap());
        }

        @Override
        public void inject(PaymentDetailActivity instance) {
            injectPaymentDetailActivity(instance);
        }

        /**
         * The base-class tracker is set first, then the fragment injector and the presenter
         * declared on PaymentDetailActivity, following the order in which members injection covers
         * a class hierarchy.
         */
        private PaymentDetailActivity injectPaymentDetailActivity(PaymentDetailActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.payment.PaymentDetailActivityMembersInjector.injectFragmentInjector(instance,
                    fragmentInjector());
            com.velrivo.heysphere.velrivo.payment.PaymentDetailActivityMembersInjector.injectPresenter(instance,
                    paymentDetailPresenter());
            return instance;
        }
    }

    /**
     * Requires a seeded activity and defaults the PaymentDetailModule.
     */
    final class PaymentDetailActivitySubcomponentBuilder extends PaymentDetailActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.payment.PaymentDetailModule module;
        private PaymentDetailActivity activity;

        @Override
        public void seedInstance(PaymentDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public PaymentDetailActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.payment.PaymentDetailModule();
            }
            Preconditions.checkBuilderRequirement(activity, PaymentDetailActivity.class);
            return new PaymentDetailActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects OnboardingIntroActivity with a tracker and a presenter that
     * OnboardingIntroViewModelFactory builds from the module's view, the API service, analytics
     * and the tag store.
     */
    private final class OnboardingIntroActivitySubcomponentImpl implements OnboardingIntroActivitySubcomponent {
        private final OnboardingIntroActivity activity;
        private final com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroModule module;

        /**
         * Built on each injection; the view it receives is also rebuilt per call by
         * onboardingIntroView().
         */
        private com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroPresenter onboardingIntroPresenter() {
            return com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroViewModelFactory
                    .provideViewModel(module, onboardingIntroView(), AppComponent.this.repositoryProvider.get(),
                            AppComponent.this.analyticsProvider.get(), AppComponent.this.agentTagStoreProvider.get());
        }

        private com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroView onboardingIntroView() {
            return com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroViewFactory
                    .provideView(module, activity);
        }

        private OnboardingIntroActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroModule module,
                OnboardingIntroActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private OnboardingIntroActivity injectOnboardingIntroActivity(OnboardingIntroActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroActivityMembersInjector
                    .injectPresenter(instance, onboardingIntroPresenter());
            return instance;
        }

        @Override
        public void inject(OnboardingIntroActivity instance) {
            injectOnboardingIntroActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the OnboardingIntroModule.
     */
    final class OnboardingIntroActivitySubcomponentBuilder extends OnboardingIntroActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroModule module;
        private OnboardingIntroActivity activity;

        @Override
        public void seedInstance(OnboardingIntroActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public OnboardingIntroActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroModule();
            }
            Preconditions.checkBuilderRequirement(activity, OnboardingIntroActivity.class);
            return new OnboardingIntroActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects EathQuizActivity with a tracker and a quiz presenter.
     */
    private final class EathQuizActivitySubcomponentImpl implements EathQuizActivitySubcomponent {
        private final EathQuizActivity activity;
        private final com.velrivo.heysphere.velrivo.eath_quiz.EathQuizModule module;

        /**
         * The quiz presenter needs only the view and analytics.
         */
        private com.velrivo.heysphere.velrivo.eath_quiz.QuizPresenter eathQuizPresenter() {
            return com.velrivo.heysphere.velrivo.eath_quiz.EathQuizPresenterFactory.providePresenter(
                    module, eathQuizView(), AppComponent.this.analyticsProvider.get());
        }

        private com.velrivo.heysphere.velrivo.eath_quiz.QuizView eathQuizView() {
            return com.velrivo.heysphere.velrivo.eath_quiz.EathQuizViewFactory.provideView(module,
                    activity);
        }

        private EathQuizActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.eath_quiz.EathQuizModule module,
                EathQuizActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private EathQuizActivity injectEathQuizActivity(EathQuizActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.eath_quiz.EathQuizMembersInjector.injectPresenter(instance,
                    eathQuizPresenter());
            return instance;
        }

        @Override
        public void inject(EathQuizActivity instance) {
            injectEathQuizActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the EathQuizModule.
     */
    final class EathQuizActivitySubcomponentBuilder extends EathQuizActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.eath_quiz.EathQuizModule module;
        private EathQuizActivity activity;

        @Override
        public void seedInstance(EathQuizActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public EathQuizActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.eath_quiz.EathQuizModule();
            }
            Preconditions.checkBuilderRequirement(activity, EathQuizActivity.class);
            return new EathQuizActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects MyTopicsActivity with a tracker and a topics presenter.
     */
    private final class MyTopicsActivitySubcomponentImpl implements MyTopicsActivitySubcomponent {
        private final MyTopicsActivity activity;
        private final com.velrivo.heysphere.velrivo.my_topics.di.MyTopicsModule module;

        /**
         * The presenter is built from the module's view and a fresh agentTagInteractor() result.
         */
        private com.velrivo.heysphere.velrivo.my_topics.ui.TopicsPresenter myTopicsPresenter() {
            return com.velrivo.heysphere.velrivo.my_topics.di.MyTopicsModule_ProvidePresenterFactory.provide(
                    module, myTopicsView(), AppComponent.this.agentTagInteractor());
        }

        private com.velrivo.heysphere.velrivo.my_topics.ui.TopicsView myTopicsView() {
            return com.velrivo.heysphere.velrivo.my_topics.di.MyTopicsModule_ProvideViewFactory.provide(module,
                    activity);
        }

        private MyTopicsActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.my_topics.di.MyTopicsModule module,
                MyTopicsActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private MyTopicsActivity injectMyTopicsActivity(MyTopicsActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivityMembersInjector.injectPresenter(instance,
                    myTopicsPresenter());
            return instance;
        }

        @Override
        public void inject(MyTopicsActivity instance) {
            injectMyTopicsActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the MyTopicsModule.
     */
    final class MyTopicsActivitySubcomponentBuilder extends MyTopicsActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.my_topics.di.MyTopicsModule module;
        private MyTopicsActivity activity;

        @Override
        public void seedInstance(MyTopicsActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public MyTopicsActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.my_topics.di.MyTopicsModule();
            }
            Preconditions.checkBuilderRequirement(activity, MyTopicsActivity.class);
            return new MyTopicsActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects PickerActivity with a tracker and a fragment injector; the activity is not stored
     * because no binding here is built from it.
     */
    private final class PickerActivitySubcomponentImpl implements PickerActivitySubcomponent {
        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private PickerActivitySubcomponentImpl(PickerActivity activity) {}

        /**
         * Uses the top-level map, which holds the PickerFragment entry, so PickerFragment
         * instances hosted by this activity are injected through PickerFragmentSubcomponentImpl.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(AppComponent.this.androidInjectorFactories(),
                    Collections.emptyMap());
        }

        @Override
        public void inject(PickerActivity instance) {
            injectPickerActivity(instance);
        }

        private PickerActivity injectPickerActivity(PickerActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.picker.PickerActivity_MembersInjector.injectFragmentInjector(instance,
                    fragmentInjector());
            return instance;
        }
    }

    /**
     * Only the seeded activity is checked; there is no module to default.
     */
    final class PickerActivitySubcomponentBuilder extends PickerActivitySubcomponent.Builder {
        private PickerActivity activity;

        @Override
        public void seedInstance(PickerActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public PickerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, PickerActivity.class);
            return new PickerActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects only the lifecycle tracker into EditProfileActivity.
     */
    private final class EditProfileActivitySubcomponentImpl implements EditProfileActivitySubcomponent {
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            return instance;
        }

        private EditProfileActivitySubcomponentImpl(EditProfileActivity activity) {}

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        @Override
        public void inject(EditProfileActivity instance) {
            injectEditProfileActivity(instance);
        }
    }

    /**
     * Requires a seeded activity; build() has no module to supply.
     */
    final class EditProfileActivitySubcomponentBuilder extends EditProfileActivitySubcomponent.Builder {
        private EditProfileActivity activity;

        @Override
        public void seedInstance(EditProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public EditProfileActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, EditProfileActivity.class);
            return new EditProfileActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects ExpertsInChatActivity with a tracker and a presenter.
     */
    private final class ExpertsInChatActivitySubcomponentImpl implements ExpertsInChatActivitySubcomponent {
        private final ExpertsInChatActivity activity;
        private final com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatModule module;

        /**
         * Presenter inputs are the view, the API service, a fresh user repository and the
         * preferences.
         */
        private com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatPresenter expertsInChatPresenter() {
            return com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatPresenterFactory
                    .providePresenter(module, expertsInChatView(), AppComponent.this.repositoryProvider.get(),
                            AppComponent.this.userRepository(), AppComponent.this.spherePreferencesProvider.get());
        }

        private com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatView expertsInChatView() {
            return com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatViewFactory
                    .provideView(module, activity);
        }

        private ExpertsInChatActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatModule module,
                ExpertsInChatActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private ExpertsInChatActivity injectExpertsInChatActivity(ExpertsInChatActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatMembersInjector
                    .injectPresenter(instance, expertsInChatPresenter());
            return instance;
        }

        @Override
        public void inject(ExpertsInChatActivity instance) {
            injectExpertsInChatActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the ExpertsInChatModule.
     */
    final class ExpertsInChatActivitySubcomponentBuilder extends ExpertsInChatActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatModule module;
        private ExpertsInChatActivity activity;

        @Override
        public void seedInstance(ExpertsInChatActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public ExpertsInChatActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatModule();
            }
            Preconditions.checkBuilderRequirement(activity, ExpertsInChatActivity.class);
            return new ExpertsInChatActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects GdprActivity with a tracker and a presenter; only the module is stored, because this
     * presenter takes no view.
     */
    private final class GdprActivitySubcomponentImpl implements GdprActivitySubcomponent {
        private final com.velrivo.heysphere.velrivo.gdpr.GdprModule module;

        /**
         * Built from the module with the API service, preferences and analytics only.
         */
        private com.velrivo.heysphere.velrivo.gdpr.GdprViewContract gdprPresenter() {
            return com.velrivo.heysphere.velrivo.gdpr.GdprModule_ProvidePresenterFactory.provide(module,
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.analyticsProvider.get());
        }

        private GdprActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.gdpr.GdprModule module,
                GdprActivity activity) {
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private GdprActivity injectGdprActivity(GdprActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.gdpr.GdprActivity_MembersInjector.injectPresenter(instance,
                    gdprPresenter());
            return instance;
        }

        @Override
        public void inject(GdprActivity instance) {
            injectGdprActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the GdprModule.
     */
    final class GdprActivitySubcomponentBuilder extends GdprActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.gdpr.GdprModule module;
        private GdprActivity activity;

        @Override
        public void seedInstance(GdprActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public GdprActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.gdpr.GdprModule();
            }
            Preconditions.checkBuilderRequirement(activity, GdprActivity.class);
            return new GdprActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Service subcomponent whose constructor stores nothing; it gives SphereMessagingService an
     * entry that the service injector can resolve.
     */
    private final class SphereMessagingServiceSubcomponentImpl implements SphereMessagingServiceSubcomponent {
        private SphereMessagingServiceSubcomponentImpl(SphereMessagingService service) {}

        @Override
        public void inject(SphereMessagingService service) {}
    }

    /**
     * Requires a seeded service; there is no module to default.
     */
    final class SphereMessagingServiceSubcomponentBuilder extends SphereMessagingServiceSubcomponent.Builder {
        private SphereMessagingService service;

        @Override
        public void seedInstance(SphereMessagingService service) {
            Preconditions.checkNotNull(service);
            this.service = service;
        }

        @Override
        public SphereMessagingServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(service, SphereMessagingService.class);
            return new SphereMessagingServiceSubcomponentImpl(service);
        }
    }

    /**
     * Injects only the lifecycle tracker into ModalActivity.
     */
    private final class ModalActivitySubcomponentImpl implements ModalActivitySubcomponent {
        private ModalActivity injectModalActivity(ModalActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            return instance;
        }

        private ModalActivitySubcomponentImpl(ModalActivity activity) {}

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        @Override
        public void inject(ModalActivity instance) {
            injectModalActivity(instance);
        }
    }

    /**
     * Requires a seeded activity before build().
     */
    final class ModalActivitySubcomponentBuilder extends ModalActivitySubcomponent.Builder {
        private ModalActivity activity;

        @Override
        public void seedInstance(ModalActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public ModalActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, ModalActivity.class);
            return new ModalActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects only the lifecycle tracker into AgeSorryActivity.
     */
    private final class AgeSorryActivitySubcomponentImpl implements AgeSorryActivitySubcomponent {
        private AgeSorryActivity injectAgeSorryActivity(AgeSorryActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            return instance;
        }

        private AgeSorryActivitySubcomponentImpl(AgeSorryActivity activity) {}

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        @Override
        public void inject(AgeSorryActivity instance) {
            injectAgeSorryActivity(instance);
        }
    }

    /**
     * Requires a seeded activity before build().
     */
    final class AgeSorryActivitySubcomponentBuilder extends AgeSorryActivitySubcomponent.Builder {
        private AgeSorryActivity activity;

        @Override
        public void seedInstance(AgeSorryActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public AgeSorryActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, AgeSorryActivity.class);
            return new AgeSorryActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects AgeActivity with a tracker and an age presenter.
     */
    private final class AgeActivitySubcomponentImpl implements AgeActivitySubcomponent {
        private final AgeActivity activity;
        private final com.velrivo.heysphere.velrivo.age.AgeModule module;

        /**
         * The presenter takes the view, the API service and a fresh account interactor.
         */
        private com.velrivo.heysphere.velrivo.age.AgePresenter agePresenter() {
            return com.velrivo.heysphere.velrivo.age.AgeModule_ProvidePresenterFactory.providePresenter(module,
                    ageView(), AppComponent.this.repositoryProvider.get(), AppComponent.this.accountInteractor());
        }

        private com.velrivo.heysphere.velrivo.age.AgeView ageView() {
            return com.velrivo.heysphere.velrivo.age.AgeModule_ProvideViewFactory.provideView(module, activity);
        }

        private AgeActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.age.AgeModule module, AgeActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private AgeActivity injectAgeActivity(AgeActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.age.AgeActivity_MembersInjector.injectPresenter(instance, agePresenter());
            return instance;
        }

        @Override
        public void inject(AgeActivity instance) {
            injectAgeActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the AgeModule.
     */
    final class AgeActivitySubcomponentBuilder extends AgeActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.age.AgeModule module;
        private AgeActivity activity;

        @Override
        public void seedInstance(AgeActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public AgeActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.age.AgeModule();
            }
            Preconditions.checkBuilderRequirement(activity, AgeActivity.class);
            return new AgeActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects SuggestionsActivity with a tracker and a suggestions presenter.
     */
    private final class SuggestionsActivitySubcomponentImpl implements SuggestionsActivitySubcomponent {
        private final SuggestionsActivity activity;
        private final com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsModule module;

        /**
         * Combines the view and the API service with a fresh topicInteractor() result, which
         * brings its own new user repository.
         */
        private com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsPresenter suggestionsPresenter() {
            return com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsModule_ProvidePresenterFactory
                    .providePresenter(module, suggestionsView(), AppComponent.this.repositoryProvider.get(),
                            AppComponent.this.topicInteractor());
        }

        private com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsView suggestionsView() {
            return com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsModule_ProvideViewFactory
                    .provideView(module, activity);
        }

        private SuggestionsActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsModule module,
                SuggestionsActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private SuggestionsActivity injectSuggestionsActivity(SuggestionsActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsActivity_MembersInjector
                    .injectPresenter(instance, suggestionsPresenter());
            return instance;
        }

        @Override
        public void inject(SuggestionsActivity instance) {
            injectSuggestionsActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the SuggestionsModule.
     */
    final class SuggestionsActivitySubcomponentBuilder extends SuggestionsActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsModule module;
        private SuggestionsActivity activity;

        @Override
        public void seedInstance(SuggestionsActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public SuggestionsActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsModule();
            }
            Preconditions.checkBuilderRequirement(activity, SuggestionsActivity.class);
            return new SuggestionsActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects WaitListInviteActivity with a tracker and an invite presenter.
     */
    private final class WaitListInviteActivitySubcomponentImpl implements WaitListInviteActivitySubcomponent {
        private final WaitListInviteActivity activity;
        private final com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteModule module;

        /**
         * The presenter is built from the view and a fresh account interactor.
         */
        private com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInvitePresenter waitListInvitePresenter() {
            return com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteModule_ProvidePresenterFactory
                    .providePresenter(module, waitListInviteView(), AppComponent.this.accountInteractor());
        }

        private com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteView waitListInviteView() {
            return com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteModule_ProvideViewFactory
                    .provideView(module, activity);
        }

        private WaitListInviteActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteModule module,
                WaitListInviteActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private WaitListInviteActivity injectWaitListInviteActivity(WaitListInviteActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteActivityMembersInjector
                    .injectPresenter(instance, waitListInvitePresenter());
            return instance;
        }

        @Override
        public void inject(WaitListInviteActivity instance) {
            injectWaitListInviteActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the WaitListInviteModule.
     */
    final class WaitListInviteActivitySubcomponentBuilder extends WaitListInviteActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteModule module;
        private WaitListInviteActivity activity;

        @Override
        public void seedInstance(WaitListInviteActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public WaitListInviteActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteModule();
            }
            Preconditions.checkBuilderRequirement(activity, WaitListInviteActivity.class);
            return new WaitListInviteActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Tracker-only injection for WaitListEmailThanksActivity.
     */
    private final class WaitListEmailThanksActivitySubcomponentImpl implements WaitListEmailThanksActivitySubcomponent {
        private WaitListEmailThanksActivity injectWaitListEmailThanksActivity(WaitListEmailThanksActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            return instance;
        }

        private WaitListEmailThanksActivitySubcomponentImpl(WaitListEmailThanksActivity activity) {}

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        @Override
        public void inject(WaitListEmailThanksActivity instance) {
            injectWaitListEmailThanksActivity(instance);
        }
    }

    /**
     * Requires a seeded activity before build().
     */
    final class WaitListEmailThanksActivitySubcomponentBuilder extends WaitListEmailThanksActivitySubcomponent.Builder {
        private WaitListEmailThanksActivity activity;

        @Override
        public void seedInstance(WaitListEmailThanksActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public WaitListEmailThanksActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, WaitListEmailThanksActivity.class);
            return new WaitListEmailThanksActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Tracker-only injection for WaitListActivity.
     */
    private final class WaitListActivitySubcomponentImpl implements WaitListActivitySubcomponent {
        private WaitListActivity injectWaitListActivity(WaitListActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            return instance;
        }

        private WaitListActivitySubcomponentImpl(WaitListActivity activity) {}

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        @Override
        public void inject(WaitListActivity instance) {
            injectWaitListActivity(instance);
        }
    }

    /**
     * Requires a seeded activity before build().
     */
    final class WaitListActivitySubcomponentBuilder extends WaitListActivitySubcomponent.Builder {
        private WaitListActivity activity;

        @Override
        public void seedInstance(WaitListActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public WaitListActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, WaitListActivity.class);
            return new WaitListActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects only the shared preferences store into ReferralIntentReceiver, so the receiver works
     * on the same preferences object as the rest of the app.
     */
    private final class ReferralIntentReceiverSubcomponentImpl implements ReferralIntentReceiverSubcomponent {
        private ReferralIntentReceiver injectReferralIntentReceiver(ReferralIntentReceiver instance) {
            com.velrivo.heysphere.velrivo.utils.ReferralIntentReceiver_MembersInjector.injectSpherePreferences(instance,
                    AppComponent.this.spherePreferencesProvider.get());
            return instance;
        }

        private ReferralIntentReceiverSubcomponentImpl(ReferralIntentReceiver receiver) {}

        @Override
        public void inject(ReferralIntentReceiver instance) {
            injectReferralIntentReceiver(instance);
        }
    }

    /**
     * Requires a seeded receiver; there is no module to default.
     */
    final class ReferralIntentReceiverSubcomponentBuilder extends ReferralIntentReceiverSubcomponent.Builder {
        private ReferralIntentReceiver receiver;

        @Override
        public void seedInstance(ReferralIntentReceiver receiver) {
            Preconditions.checkNotNull(receiver);
            this.receiver = receiver;
        }

        @Override
        public ReferralIntentReceiverSubcomponent build() {
            Preconditions.checkBuilderRequirement(receiver, ReferralIntentReceiver.class);
            return new ReferralIntentReceiverSubcomponentImpl(receiver);
        }
    }

    /**
     * Injects WaitListEmailActivity with a tracker and an email presenter.
     */
    private final class WaitListEmailActivitySubcomponentImpl implements WaitListEmailActivitySubcomponent {
        private final WaitListEmailActivity activity;
        private final com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailModule module;

        /**
         * The presenter pairs the view with a fresh account interactor.
         */
        private com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailPresenter waitListEmailPresenter() {
            return com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailModule_ProvidePresenterFactory
                    .providePresenter(module, waitListEmailView(), AppComponent.this.accountInteractor());
        }

        private com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailView waitListEmailView() {
            return com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailModule_ProvideViewFactory
                    .provideView(module, activity);
        }

        private WaitListEmailActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailModule module,
                WaitListEmailActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private WaitListEmailActivity injectWaitListEmailActivity(WaitListEmailActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailActivity_MembersInjector
                    .injectPresenter(instance, waitListEmailPresenter());
            return instance;
        }

        @Override
        public void inject(WaitListEmailActivity instance) {
            injectWaitListEmailActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the WaitListEmailModule.
     */
    final class WaitListEmailActivitySubcomponentBuilder extends WaitListEmailActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailModule module;
        private WaitListEmailActivity activity;

        @Override
        public void seedInstance(WaitListEmailActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public WaitListEmailActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailModule();
            }
            Preconditions.checkBuilderRequirement(activity, WaitListEmailActivity.class);
            return new WaitListEmailActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Tracker-only injection for TermsActivity.
     */
    private final class TermsActivitySubcomponentImpl implements TermsActivitySubcomponent {
        private TermsActivity injectTermsActivity(TermsActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            return instance;
        }

        private TermsActivitySubcomponentImpl(TermsActivity activity) {}

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        @Override
        public void inject(TermsActivity instance) {
            injectTermsActivity(instance);
        }
    }

    /**
     * Requires a seeded activity before build().
     */
    final class TermsActivitySubcomponentBuilder extends TermsActivitySubcomponent.Builder {
        private TermsActivity activity;

        @Override
        public void seedInstance(TermsActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public TermsActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, TermsActivity.class);
            return new TermsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects PublicProfileActivity with a tracker and a profile presenter.
     */
    private final class PublicProfileActivitySubcomponentImpl implements PublicProfileActivitySubcomponent {
        private final PublicProfileActivity activity;
        private final com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileModule module;

        /**
         * Gathers a fresh user repository, the preferences, a fresh profileRepository() tree, the
         * tag store and a new profile item builder around the module's view.
         */
        private com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileView publicProfilePresenter() {
            return com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileModuleProvidePresenterFactory
                    .providePresenter(module, publicProfileView(), AppComponent.this.userRepository(),
                            AppComponent.this.spherePreferencesProvider.get(), AppComponent.this.profileRepository(),
                            AppComponent.this.agentTagStoreProvider.get(), AppComponent.this.profileViewModelFactory());
        }

        private com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileListView publicProfileView() {
            return com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileModuleProvideViewFactory
                    .provideView(module, activity);
        }

        private PublicProfileActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileModule module,
                PublicProfileActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private PublicProfileActivity injectPublicProfileActivity(PublicProfileActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivityMembersInjector
                    .injectPresenter(instance, publicProfilePresenter());
            return instance;
        }

        @Override
        public void inject(PublicProfileActivity instance) {
            injectPublicProfileActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the PublicProfileModule.
     */
    final class PublicProfileActivitySubcomponentBuilder extends PublicProfileActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileModule module;
        private PublicProfileActivity activity;

        @Override
        public void seedInstance(PublicProfileActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public PublicProfileActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileModule();
            }
            Preconditions.checkBuilderRequirement(activity, PublicProfileActivity.class);
            return new PublicProfileActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects PickerFragment; all three class maps in this component hold its entry, so it can be
     * injected under PickerActivity, HomeActivity or EndOfChatActivity.
     */
    private final class PickerFragmentSubcomponentImpl implements PickerFragmentSubcomponent {
        private final com.velrivo.heysphere.velrivo.picker.PickerFragment fragment;
        private final com.velrivo.heysphere.velrivo.picker.PickerModule module;

        private com.velrivo.heysphere.velrivo.picker.PickerPresenter pickerView() {
            return com.velrivo.heysphere.velrivo.picker.ViewFactory.proxyProvideView(module,
                    fragment);
        }

        private PickerFragmentSubcomponentImpl(com.velrivo.heysphere.velrivo.picker.PickerModule module,
                com.velrivo.heysphere.velrivo.picker.PickerFragment fragment) {
            this.fragment = fragment;
            this.module = module;
        }

        /**
         * topicInteractor() adds 2 new objects (itself and a user repository),
         * pickerViewModelFactory() 1, accountInteractor() 3 and agentTagInteractor() 1, so each
         * injection creates seven unscoped objects besides the presenter and view; the remaining
         * inputs are scoped.
         */
        private com.velrivo.heysphere.velrivo.picker.PickerView pickerPresenter() {
            return com.velrivo.heysphere.velrivo.picker.PresenterFactory.proxyProvidePresenter(
                    module, pickerView(), AppComponent.this.topicInteractor(), AppComponent.this.pickerViewModelFactory(),
                    AppComponent.this.accountInteractor(), AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(), AppComponent.this.repositoryProvider.get(),
                    AppComponent.this.localDataSourceProvider.get(), AppComponent.this.agentTagInteractor(),
                    AppComponent.this.agentTagStoreProvider.get());
        }

        private com.velrivo.heysphere.velrivo.picker.PickerFragment injectPickerFragment(
                com.velrivo.heysphere.velrivo.picker.PickerFragment instance) {
            com.velrivo.heysphere.velrivo.picker.PickerFragment_MembersInjector.injectPresenter(instance,
                    pickerPresenter());
            return instance;
        }

        @Override
        public void inject(com.velrivo.heysphere.velrivo.picker.PickerFragment instance) {
            injectPickerFragment(instance);
        }
    }

    /**
     * Requires a seeded fragment and defaults the PickerModule.
     */
    final class PickerFragmentSubcomponentBuilder extends PickerFragmentSubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.picker.PickerModule module;
        private com.velrivo.heysphere.velrivo.picker.PickerFragment fragment;

        @Override
        public void seedInstance(com.velrivo.heysphere.velrivo.picker.PickerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
        }

        @Override
        public PickerFragmentSubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.picker.PickerModule();
            }
            Preconditions.checkBuilderRequirement(fragment, com.velrivo.heysphere.velrivo.picker.PickerFragment.class);
            return new PickerFragmentSubcomponentImpl(module, fragment);
        }
    }

    /**
     * Injects ChatRequestActivity with a tracker and a request presenter.
     */
    private final class ChatRequestActivitySubcomponentImpl implements ChatRequestActivitySubcomponent {
        private final ChatRequestActivity activity;
        private final com.velrivo.heysphere.velrivo.chat_request.ChatRequestModule module;

        /**
         * Apart from the view, every input here is a scoped instance: local data source, API
         * service, analytics and preferences.
         */
        private com.velrivo.heysphere.velrivo.chat_request.ChatRequestPresenter chatRequestPresenter() {
            return com.velrivo.heysphere.velrivo.chat_request.ChatRequestPresenterFactory
                    .proxyProvidePresenter(module, chatRequestView(), AppComponent.this.localDataSourceProvider.get(),
                            AppComponent.this.repositoryProvider.get(), AppComponent.this.analyticsProvider.get(),
                            AppComponent.this.spherePreferencesProvider.get());
        }

        private com.velrivo.heysphere.velrivo.chat_request.ChatRequestView chatRequestView() {
            return com.velrivo.heysphere.velrivo.chat_request.ChatRequestViewFactory.proxyProvideView(module,
                    activity);
        }

        private ChatRequestActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.chat_request.ChatRequestModule module,
                ChatRequestActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private ChatRequestActivity injectChatRequestActivity(ChatRequestActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.chat_request.ChatRequestActivityMembersInjector.injectPresenter(instance,
                    chatRequestPresenter());
            return instance;
        }

        @Override
        public void inject(ChatRequestActivity instance) {
            injectChatRequestActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the ChatRequestModule.
     */
    final class ChatRequestActivitySubcomponentBuilder extends ChatRequestActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.chat_request.ChatRequestModule module;
        private ChatRequestActivity activity;

        @Override
        public void seedInstance(ChatRequestActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public ChatRequestActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.chat_request.ChatRequestModule();
            }
            Preconditions.checkBuilderRequirement(activity, ChatRequestActivity.class);
            return new ChatRequestActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects ReferralActivity with a tracker and a referral presenter.
     */
    private final class ReferralActivitySubcomponentImpl implements ReferralActivitySubcomponent {
        private final ReferralActivity activity;
        private final com.velrivo.heysphere.velrivo.referral_code.ReferralModule module;

        /**
         * The presenter pairs the view with a fresh account interactor and the local data source.
         */
        private com.velrivo.heysphere.velrivo.referral_code.ReferralPresenter referralPresenter() {
            return com.velrivo.heysphere.velrivo.referral_code.ReferralPresenterFactory
                    .proxyProvidePresenter(module, referralView(), AppComponent.this.accountInteractor(),
                            AppComponent.this.localDataSourceProvider.get());
        }

        private com.velrivo.heysphere.velrivo.referral_code.ReferralView referralView() {
            return com.velrivo.heysphere.velrivo.referral_code.ReferralViewFactory.proxyProvideView(module,
                    activity);
        }

        private ReferralActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.referral_code.ReferralModule module,
                ReferralActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private ReferralActivity injectReferralActivity(ReferralActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.referral_code.ReferralPresenterInjector.injectPresenter(instance,
                    referralPresenter());
            return instance;
        }

        @Override
        public void inject(ReferralActivity instance) {
            injectReferralActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the ReferralModule.
     */
    final class ReferralActivitySubcomponentBuilder extends ReferralActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.referral_code.ReferralModule module;
        private ReferralActivity activity;

        @Override
        public void seedInstance(ReferralActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public ReferralActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.referral_code.ReferralModule();
            }
            Preconditions.checkBuilderRequirement(activity, ReferralActivity.class);
            return new ReferralActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects SignInActivity with a tracker and a sign-in presenter.
     */
    private final class SignInActivitySubcomponentImpl implements SignInActivitySubcomponent {
        private final SignInActivity activity;
        private final com.velrivo.heysphere.velrivo.sign_in.SignInModule module;

        /**
         * Needs a fresh account interactor plus analytics, the realtime sync service, the
         * preferences and the tag store.
         */
        private com.velrivo.heysphere.velrivo.sign_in.SignInPresenter signInPresenter() {
            return com.velrivo.heysphere.velrivo.sign_in.SignInModule_ProvidePresenterFactory.providePresenter(module,
                    signInView(), AppComponent.this.accountInteractor(), AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(), AppComponent.this.agentTagStoreProvider.get());
        }

        private com.velrivo.heysphere.velrivo.sign_in.SignInScreen signInView() {
            return com.velrivo.heysphere.velrivo.sign_in.SignInModule_ProvideViewFactory.provideView(module, activity);
        }

        private SignInActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.sign_in.SignInModule module,
                SignInActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private SignInActivity injectSignInActivity(SignInActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.sign_in.SignInActivityMembersInjector.injectPresenter(instance,
                    signInPresenter());
            return instance;
        }

        @Override
        public void inject(SignInActivity instance) {
            injectSignInActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the SignInModule.
     */
    final class SignInActivitySubcomponentBuilder extends SignInActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.sign_in.SignInModule module;
        private SignInActivity activity;

        @Override
        public void seedInstance(SignInActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public SignInActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.sign_in.SignInModule();
            }
            Preconditions.checkBuilderRequirement(activity, SignInActivity.class);
            return new SignInActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Injects SignUpActivity with a tracker and a sign-up presenter.
     */
    private final class SignUpActivitySubcomponentImpl implements SignUpActivitySubcomponent {
        private final SignUpActivity activity;
        private final com.velrivo.heysphere.velrivo.sign_up.SignUpModule module;

        /**
         * Needs only the view, a fresh account interactor and analytics.
         */
        private com.velrivo.heysphere.velrivo.sign_up.SignUpPresenter signUpPresenter() {
            return com.velrivo.heysphere.velrivo.sign_up.SignUpModule_ProvidePresenterFactory.providePresenter(module,
                    signUpView(), AppComponent.this.accountInteractor(), AppComponent.this.analyticsProvider.get());
        }

        private com.velrivo.heysphere.velrivo.sign_up.SignUpScreen signUpView() {
            return com.velrivo.heysphere.velrivo.sign_up.SignUpModule_ProvideViewFactory.provideView(module, activity);
        }

        private SignUpActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.sign_up.SignUpModule module,
                SignUpActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.sign_up.SignUpActivityMembersInjector.injectPresenter(instance,
                    signUpPresenter());
            return instance;
        }

        @Override
        public void inject(SignUpActivity instance) {
            injectSignUpActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the SignUpModule.
     */
    final class SignUpActivitySubcomponentBuilder extends SignUpActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.sign_up.SignUpModule module;
        private SignUpActivity activity;

        @Override
        public void seedInstance(SignUpActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public SignUpActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.sign_up.SignUpModule();
            }
            Preconditions.checkBuilderRequirement(activity, SignUpActivity.class);
            return new SignUpActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Activity subcomponent that is also a parent: it owns builder providers for RatingFragment
     * and ChatVoteFragment, and those two fragments appear only in this subcomponent's extended
     * map, so they resolve only when hosted in EndOfChatActivity.
     */
    final class EndOfChatActivitySubcomponentImpl implements EndOfChatActivitySubcomponent {
        /**
         * Assigned by initialize() from the constructor; the map method reads them, so they must
         * be set before fragmentInjector() is first called.
         */
        private Provider<com.velrivo.heysphere.velrivo.rating.ChatRoomSubcomponent.Builder> ratingFragmentBuilder;
        private Provider<com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragmentSubcomponent.Builder> chatVoteFragmentBuilder;
        private final EndOfChatActivity activity;
        /**
         * Modules shared with the nested fragment subcomponents, which read them through
         * EndOfChatActivitySubcomponentImpl.this.
         */
        private final com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatModule endOfChatModule;
        private final com.velrivo.heysphere.velrivo.rating.ChatRoomModule ratingModule;
        private final com.velrivo.heysphere.velrivo.chatvote.ChatVoteModule chatVoteModule;

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        /**
         * Presenter for the activity itself, built from the end-of-chat view, the API service, a
         * fresh user repository, the preferences and analytics.
         */
        private com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatPresenter endOfChatPresenter() {
            return com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatPresenterFactory.providePresenter(
                    endOfChatModule, endOfChatView(), AppComponent.this.repositoryProvider.get(),
                    AppComponent.this.userRepository(), AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.analyticsProvider.get());
        }

        private com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatView endOfChatView() {
            return com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatViewFactory.provideView(
                    endOfChatModule, activity);
        }

        private EndOfChatActivitySubcomponentImpl(
                com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatModule endOfChatModule,
                com.velrivo.heysphere.velrivo.rating.ChatRoomModule ratingModule,
                com.velrivo.heysphere.velrivo.chatvote.ChatVoteModule chatVoteModule, EndOfChatActivity activity) {
            this.activity = activity;
            this.endOfChatModule = endOfChatModule;
            this.ratingModule = ratingModule;
            this.chatVoteModule = chatVoteModule;
            initialize(endOfChatModule, ratingModule, chatVoteModule, activity);
        }

        /**
         * Holds 36 entries: the 34 top-level ones, read from AppComponent's fields at call time,
         * plus RatingFragment and ChatVoteFragment backed by this subcomponent's builders.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            MapBuilder builder = MapBuilder.newMapBuilder(36);
            builder.put(SplashActivity.class, AppComponent.this.splashActivityBuilder);
            builder.put(HomeActivity.class, AppComponent.this.homeActivityBuilder);
            builder.put(EndOfChatActivity.class, AppComponent.this.endOfChatActivityBuilder);
            builder.put(SignUpActivity.class, AppComponent.this.signUpActivityBuilder);
            builder.put(SignInActivity.class, AppComponent.this.signInActivityBuilder);
            builder.put(ReferralActivity.class, AppComponent.this.referralActivityBuilder);
            builder.put(ChatRequestActivity.class, AppComponent.this.chatRequestActivityBuilder);
            builder.put(com.velrivo.heysphere.velrivo.picker.PickerFragment.class,
                    AppComponent.this.pickerFragmentBuilder);
            builder.put(PublicProfileActivity.class, AppComponent.this.publicProfileActivityBuilder);
            builder.put(TermsActivity.class, AppComponent.this.termsActivityBuilder);
            builder.put(WaitListEmailActivity.class, AppComponent.this.waitListEmailActivityBuilder);
            builder.put(ReferralIntentReceiver.class, AppComponent.this.referralIntentReceiverBuilder);
            builder.put(WaitListActivity.class, AppComponent.this.waitListActivityBuilder);
            builder.put(WaitListEmailThanksActivity.class, AppComponent.this.waitListEmailThanksActivityBuilder);
            builder.put(WaitListInviteActivity.class, AppComponent.this.waitListInviteActivityBuilder);
            builder.put(SuggestionsActivity.class, AppComponent.this.suggestionsActivityBuilder);
            builder.put(AgeActivity.class, AppComponent.this.ageActivityBuilder);
            builder.put(AgeSorryActivity.class, AppComponent.this.ageSorryActivityBuilder);
            builder.put(ModalActivity.class, AppComponent.this.modalActivityBuilder);
            builder.put(SphereMessagingService.class, AppComponent.this.sphereMessagingServiceBuilder);
            builder.put(GdprActivity.class, AppComponent.this.gdprActivityBuilder);
            builder.put(ExpertsInChatActivity.class, AppComponent.this.expertsInChatActivityBuilder);
            builder.put(EditProfileActivity.class, AppComponent.this.editProfileActivityBuilder);
            builder.put(PickerActivity.class, AppComponent.this.pickerActivityBuilder);
            builder.put(MyTopicsActivity.class, AppComponent.this.myTopicsActivityBuilder);
            builder.put(EathQuizActivity.class, AppComponent.this.eathQuizActivityBuilder);
            builder.put(OnboardingIntroActivity.class, AppComponent.this.onboardingIntroActivityBuilder);
            builder.put(PaymentDetailActivity.class, AppComponent.this.paymentDetailActivityBuilder);
            builder.put(PayoutsActivity.class, AppComponent.this.payoutsActivityBuilder);
            builder.put(PayoutDetailActivity.class, AppComponent.this.payoutDetailActivityBuilder);
            builder.put(ForgotPasswordActivity.class, AppComponent.this.forgotPasswordActivityBuilder);
            builder.put(PaymentCountryListFragment.class, AppComponent.this.paymentCountryListFragmentBuilder);
            builder.put(PaymentFormFragment.class, AppComponent.this.paymentFormFragmentBuilder);
            builder.put(ConfirmPasswordFragment.class, AppComponent.this.confirmPasswordFragmentBuilder);
            builder.put(com.velrivo.heysphere.velrivo.rating.RatingFragment.class, ratingFragmentBuilder);
            builder.put(com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment.class, chatVoteFragmentBuilder);
            return builder.build();
        }

        /**
         * Each call builds a new injector over a freshly assembled extended map.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
        }

        /**
         * Creates only the two nested builder providers, both given this subcomponent.
         */
        private void initialize(com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatModule endOfChatModuleParam,
                com.velrivo.heysphere.velrivo.rating.ChatRoomModule ratingModuleParam,
                com.velrivo.heysphere.velrivo.chatvote.ChatVoteModule chatVoteModuleParam,
                EndOfChatActivity activityParam) {
            ratingFragmentBuilder = new RatingFragmentSubcomponentBuilderProvider(this);
            chatVoteFragmentBuilder = new ChatVoteFragmentSubcomponentBuilderProvider(this);
        }

        @Override
        public void inject(EndOfChatActivity instance) {
            injectEndOfChatActivity(instance);
        }

        /**
         * Base-class tracker first, then the presenter, then the fragment injector that the rating
         * and chat-vote fragments are resolved through.
         */
        private EndOfChatActivity injectEndOfChatActivity(EndOfChatActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatMembersInjector.injectPresenter(instance,
                    endOfChatPresenter());
            com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatMembersInjector.injectFragmentInjector(instance,
                    fragmentInjector());
            return instance;
        }

        /**
         * Injects ChatVoteFragment; its view and presenter use the enclosing activity's
         * chatVoteModule, so every chat-vote fragment under one EndOfChatActivity shares that
         * module object.
         */
        private final class ChatVoteFragmentSubcomponentImpl
                implements com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragmentSubcomponent {
            private final com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment fragment;

            private com.velrivo.heysphere.velrivo.chatvote.ChatVoteView chatVoteView() {
                return com.velrivo.heysphere.velrivo.chatvote.ChatVoteViewFactory.proxyProvideChatVoteView(
                        EndOfChatActivitySubcomponentImpl.this.chatVoteModule, fragment);
            }

            private ChatVoteFragmentSubcomponentImpl(com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment fragment) {
                this.fragment = fragment;
            }

            /**
             * Presenter inputs: the view, the API service, the preferences, a fresh user
             * repository, analytics and a fresh agent colour palette.
             */
            private com.velrivo.heysphere.velrivo.chatvote.ChatVotePresenter chatVotePresenter() {
                return com.velrivo.heysphere.velrivo.chatvote.ChatVoteFactory.proxyProvideChatVote(
                        EndOfChatActivitySubcomponentImpl.this.chatVoteModule, chatVoteView(),
                        AppComponent.this.repositoryProvider.get(), AppComponent.this.spherePreferencesProvider.get(),
                        AppComponent.this.userRepository(), AppComponent.this.analyticsProvider.get(),
                        AppComponent.this.agentColorPalette());
            }

            private com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment injectChatVoteFragment(
                    com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment instance) {
                com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragmentMembersInjector.injectChatVoteDependency(instance,
                        chatVotePresenter());
                return instance;
            }

            @Override
            public void inject(com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment instance) {
                injectChatVoteFragment(instance);
            }
        }

        /**
         * No module of its own, since the module comes from the enclosing subcomponent; build()
         * only checks the seeded fragment.
         */
        final class ChatVoteFragmentSubcomponentBuilder
                extends com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragmentSubcomponent.Builder {
            private com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment fragment;

            @Override
            public void seedInstance(com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.fragment = fragment;
            }

            @Override
            public com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment,
                        com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment.class);
                return new ChatVoteFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects RatingFragment; ratingView() builds a ChatRoomPresenter from the parent's
         * ratingModule and the fragment, and ratingPresenter() builds the ChatRoomView on top of
         * it.
         */
        private final class RatingFragmentSubcomponentImpl
                implements com.velrivo.heysphere.velrivo.rating.ChatRoomSubcomponent {
            private final com.velrivo.heysphere.velrivo.rating.RatingFragment fragment;

            private com.velrivo.heysphere.velrivo.rating.ChatRoomPresenter ratingView() {
                return com.velrivo.heysphere.velrivo.rating.ChatRoomModule_ProvidePresenterFactory.provide(
                        EndOfChatActivitySubcomponentImpl.this.ratingModule, fragment);
            }

            private RatingFragmentSubcomponentImpl(com.velrivo.heysphere.velrivo.rating.RatingFragment fragment) {
                this.fragment = fragment;
            }

            /**
             * Besides the object from ratingView(), takes the preferences, local data source, API
             * service, fresh topic and account interactors, a fresh user repository and analytics.
             */
            private com.velrivo.heysphere.velrivo.rating.ChatRoomView ratingPresenter() {
                return com.velrivo.heysphere.velrivo.rating.ChatRoomModule_ProvideViewFactory.provide(
                        EndOfChatActivitySubcomponentImpl.this.ratingModule, ratingView(),
                        AppComponent.this.spherePreferencesProvider.get(),
                        AppComponent.this.localDataSourceProvider.get(),
                        AppComponent.this.repositoryProvider.get(), AppComponent.this.topicInteractor(),
                        AppComponent.this.accountInteractor(), AppComponent.this.userRepository(),
                        AppComponent.this.analyticsProvider.get());
            }

            private com.velrivo.heysphere.velrivo.rating.RatingFragment injectRatingFragment(
                    com.velrivo.heysphere.velrivo.rating.RatingFragment instance) {
                com.velrivo.heysphere.velrivo.rating.ChatRoomActivity_MembersInjector.injectView(instance,
                        ratingPresenter());
                return instance;
            }

            @Override
            public void inject(com.velrivo.heysphere.velrivo.rating.RatingFragment instance) {
                injectRatingFragment(instance);
            }
        }

        /**
         * Requires a seeded RatingFragment; the module is supplied by the parent.
         */
        final class RatingFragmentSubcomponentBuilder
                extends com.velrivo.heysphere.velrivo.rating.ChatRoomSubcomponent.Builder {
            private com.velrivo.heysphere.velrivo.rating.RatingFragment fragment;

            @Override
            public void seedInstance(com.velrivo.heysphere.velrivo.rating.RatingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.fragment = fragment;
            }

            @Override
            public com.velrivo.heysphere.velrivo.rating.ChatRoomSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment,
                        com.velrivo.heysphere.velrivo.rating.RatingFragment.class);
                return new RatingFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * build() defaults each of the three modules independently, then checks that an activity was
     * seeded.
     */
    final class EndOfChatActivitySubcomponentBuilder extends EndOfChatActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatModule endOfChatModule;
        private com.velrivo.heysphere.velrivo.rating.ChatRoomModule ratingModule;
        private com.velrivo.heysphere.velrivo.chatvote.ChatVoteModule chatVoteModule;
        private EndOfChatActivity activity;

        @Override
        public void seedInstance(EndOfChatActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public EndOfChatActivitySubcomponent build() {
            if (endOfChatModule == null) {
                endOfChatModule = new com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatModule();
            }
            if (ratingModule == null) {
                ratingModule = new com.velrivo.heysphere.velrivo.rating.ChatRoomModule();
            }
            if (chatVoteModule == null) {
                chatVoteModule = new com.velrivo.heysphere.velrivo.chatvote.ChatVoteModule();
            }
            Preconditions.checkBuilderRequirement(activity, EndOfChatActivity.class);
            return new EndOfChatActivitySubcomponentImpl(endOfChatModule, ratingModule, chatVoteModule, activity);
        }
    }

    /**
     * Activity subcomponent for HomeActivity and parent of the profile, favourites and answers
     * fragment subcomponents, whose entries appear only in this subcomponent's map.
     */
    final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
        private Provider<com.velrivo.heysphere.velrivo.home.ProfileFragmentSubcomponent.Builder> profileFragmentBuilder;
        private Provider<com.velrivo.heysphere.velrivo.home.FavouritesFragmentSubcomponent.Builder> favouriteFragmentBuilder;
        private Provider<com.velrivo.heysphere.velrivo.answers.AnswersFragmentSubcomponent.Builder> answersFragmentBuilder;
        private final HomeActivity activity;
        private final com.velrivo.heysphere.velrivo.home.HomeModule homeModule;
        private final com.velrivo.heysphere.velrivo.profile.ProfileModule profileModule;
        private final com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteModule favouritesModule;
        private final com.velrivo.heysphere.velrivo.answers.AnswersModule answersModule;

        /**
         * Home presenter inputs: the view, a fresh notification interactor, realtime sync,
         * preferences, analytics, local data source, API service and the scoped API client.
         */
        private com.velrivo.heysphere.velrivo.home.HomePresenter2 homePresenter() {
            return com.velrivo.heysphere.velrivo.home.HomeModule_ProvidePresenterFactory.provide(homeModule,
                    homeView(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(), AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.localDataSourceProvider.get(), AppComponent.this.repositoryProvider.get(),
                    AppComponent.this.apiClientProvider.get());
        }

        private com.velrivo.heysphere.velrivo.home.HomeView homeView() {
            return com.velrivo.heysphere.velrivo.home.HomeModule_ProvideViewFactory.provide(homeModule, activity);
        }

        private HomeActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.home.HomeModule homeModule,
                com.velrivo.heysphere.velrivo.profile.ProfileModule profileModule,
                com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteModule favouritesModule,
                com.velrivo.heysphere.velrivo.answers.AnswersModule answersModule, HomeActivity activity) {
            this.activity = activity;
            this.homeModule = homeModule;
            this.profileModule = profileModule;
            this.favouritesModule = favouritesModule;
            this.answersModule = answersModule;
            initialize(homeModule, profileModule, favouritesModule, answersModule, activity);
        }

        /**
         * Holds 37 entries: the 34 top-level ones plus ProfileFragment, FavouritesFragment and
         * AnswersFragment mapped to this subcomponent's builders.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            MapBuilder builder = MapBuilder.newMapBuilder(37);
            builder.put(SplashActivity.class, AppComponent.this.splashActivityBuilder);
            builder.put(HomeActivity.class, AppComponent.this.homeActivityBuilder);
            builder.put(EndOfChatActivity.class, AppComponent.this.endOfChatActivityBuilder);
            builder.put(SignUpActivity.class, AppComponent.this.signUpActivityBuilder);
            builder.put(SignInActivity.class, AppComponent.this.signInActivityBuilder);
            builder.put(ReferralActivity.class, AppComponent.this.referralActivityBuilder);
            builder.put(ChatRequestActivity.class, AppComponent.this.chatRequestActivityBuilder);
            builder.put(com.velrivo.heysphere.velrivo.picker.PickerFragment.class,
                    AppComponent.this.pickerFragmentBuilder);
            builder.put(PublicProfileActivity.class, AppComponent.this.publicProfileActivityBuilder);
            builder.put(TermsActivity.class, AppComponent.this.termsActivityBuilder);
            builder.put(WaitListEmailActivity.class, AppComponent.this.waitListEmailActivityBuilder);
            builder.put(ReferralIntentReceiver.class, AppComponent.this.referralIntentReceiverBuilder);
            builder.put(WaitListActivity.class, AppComponent.this.waitListActivityBuilder);
            builder.put(WaitListEmailThanksActivity.class, AppComponent.this.waitListEmailThanksActivityBuilder);
            builder.put(WaitListInviteActivity.class, AppComponent.this.waitListInviteActivityBuilder);
            builder.put(SuggestionsActivity.class, AppComponent.this.suggestionsActivityBuilder);
            builder.put(AgeActivity.class, AppComponent.this.ageActivityBuilder);
            builder.put(AgeSorryActivity.class, AppComponent.this.ageSorryActivityBuilder);
            builder.put(ModalActivity.class, AppComponent.this.modalActivityBuilder);
            builder.put(SphereMessagingService.class, AppComponent.this.sphereMessagingServiceBuilder);
            builder.put(GdprActivity.class, AppComponent.this.gdprActivityBuilder);
            builder.put(ExpertsInChatActivity.class, AppComponent.this.expertsInChatActivityBuilder);
            builder.put(EditProfileActivity.class, AppComponent.this.editProfileActivityBuilder);
            builder.put(PickerActivity.class, AppComponent.this.pickerActivityBuilder);
            builder.put(MyTopicsActivity.class, AppComponent.this.myTopicsActivityBuilder);
            builder.put(EathQuizActivity.class, AppComponent.this.eathQuizActivityBuilder);
            builder.put(OnboardingIntroActivity.class, AppComponent.this.onboardingIntroActivityBuilder);
            builder.put(PaymentDetailActivity.class, AppComponent.this.paymentDetailActivityBuilder);
            builder.put(PayoutsActivity.class, AppComponent.this.payoutsActivityBuilder);
            builder.put(PayoutDetailActivity.class, AppComponent.this.payoutDetailActivityBuilder);
            builder.put(ForgotPasswordActivity.class, AppComponent.this.forgotPasswordActivityBuilder);
            builder.put(PaymentCountryListFragment.class, AppComponent.this.paymentCountryListFragmentBuilder);
            builder.put(PaymentFormFragment.class, AppComponent.this.paymentFormFragmentBuilder);
            builder.put(ConfirmPasswordFragment.class, AppComponent.this.confirmPasswordFragmentBuilder);
            builder.put(com.velrivo.heysphere.velrivo.profile.ProfileFragment.class, profileFragmentBuilder);
            builder.put(com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment.class, favouriteFragmentBuilder);
            builder.put(com.velrivo.heysphere.velrivo.answers.AnswersFragment.class, answersFragmentBuilder);
            return builder.build();
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        /**
         * Each call builds a new injector over a freshly assembled map.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
        }

        /**
         * Creates the three fragment builder providers, each given this subcomponent.
         */
        private void initialize(com.velrivo.heysphere.velrivo.home.HomeModule homeModuleParam,
                com.velrivo.heysphere.velrivo.profile.ProfileModule profileModuleParam,
                com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteModule favouritesModuleParam,
                com.velrivo.heysphere.velrivo.answers.AnswersModule answersModuleParam,
                HomeActivity activityParam) {
            profileFragmentBuilder = new ProfileFragmentSubcomponentBuilderProvider(this);
            favouriteFragmentBuilder = new FavouriteFragmentSubcomponentBuilderProvider(this);
            answersFragmentBuilder = new AnswersFragmentSubcomponentBuilderProvider(this);
        }

        @Override
        public void inject(HomeActivity instance) {
            injectHomeActivity(instance);
        }

        /**
         * Base-class tracker first, then the fragment injector, then the home presenter.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.home.HomeActivity_MembersInjector.injectFragmentInjector(instance,
                    fragmentInjector());
            com.velrivo.heysphere.velrivo.home.HomeActivity_MembersInjector.injectPresenter(instance, homePresenter());
            return instance;
        }

        /**
         * Injects AnswersFragment using the parent's answersModule.
         */
        private final class AnswersFragmentSubcomponentImpl
                implements com.velrivo.heysphere.velrivo.answers.AnswersFragmentSubcomponent {
            private final com.velrivo.heysphere.velrivo.answers.AnswersFragment fragment;

            private com.velrivo.heysphere.velrivo.answers.AnswersListView answersView() {
                return com.velrivo.heysphere.velrivo.answers.AnswersModule_ProvideViewFactory.provideView(
                        HomeActivitySubcomponentImpl.this.answersModule, fragment);
            }

            private AnswersFragmentSubcomponentImpl(com.velrivo.heysphere.velrivo.answers.AnswersFragment fragment) {
                this.fragment = fragment;
            }

            /**
             * Mixes scoped services with a fresh user repository and a new answer view-model
             * factory.
             */
            private com.velrivo.heysphere.velrivo.answers.AnswersPresenter answersPresenter() {
                return com.velrivo.heysphere.velrivo.answers.AnswersModule_ProvidePresenterFactory.providePresenter(
                        HomeActivitySubcomponentImpl.this.answersModule, answersView(),
                        AppComponent.this.repositoryProvider.get(), AppComponent.this.spherePreferencesProvider.get(),
                        AppComponent.this.userRepository(), AppComponent.this.localDataSourceProvider.get(),
                        AppComponent.this.realtimeSyncServiceProvider.get(), AppComponent.this.analyticsProvider.get(),
                        AppComponent.this.answerViewModelFactory(), AppComponent.this.agentTagStoreProvider.get());
            }

            private com.velrivo.heysphere.velrivo.answers.AnswersFragment injectAnswersFragment(
                    com.velrivo.heysphere.velrivo.answers.AnswersFragment instance) {
                com.velrivo.heysphere.velrivo.answers.AnswersFragment_MembersInjector.injectPresenter(instance,
                        answersPresenter());
                return instance;
            }

            @Override
            public void inject(com.velrivo.heysphere.velrivo.answers.AnswersFragment instance) {
                injectAnswersFragment(instance);
            }
        }

        /**
         * Requires a seeded AnswersFragment; the module comes from the parent.
         */
        final class AnswersFragmentSubcomponentBuilder
                extends com.velrivo.heysphere.velrivo.answers.AnswersFragmentSubcomponent.Builder {
            private com.velrivo.heysphere.velrivo.answers.AnswersFragment fragment;

            @Override
            public void seedInstance(com.velrivo.heysphere.velrivo.answers.AnswersFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.fragment = fragment;
            }

            @Override
            public com.velrivo.heysphere.velrivo.answers.AnswersFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment,
                        com.velrivo.heysphere.velrivo.answers.AnswersFragment.class);
                return new AnswersFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects FavouritesFragment using the parent's favouritesModule.
         */
        private final class FavouriteFragmentSubcomponentImpl
                implements com.velrivo.heysphere.velrivo.home.FavouritesFragmentSubcomponent {
            private final com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment fragment;

            private com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteScreenView favouriteView() {
                return com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteViewFactory.provideView(
                        HomeActivitySubcomponentImpl.this.favouritesModule, fragment);
            }

            private FavouriteFragmentSubcomponentImpl(com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment fragment) {
                this.fragment = fragment;
            }

            /**
             * Uses a fresh chat thread manager, which brings its own new user repository, and a
             * new mapper, alongside the scoped favourite repository, realtime sync, analytics, API
             * client, tag store and API service.
             */
            private com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteListView favouritePresenter() {
                return com.velrivo.heysphere.velrivo.favouriteexperts.FavouritePresenterFactory
                        .providePresenter(HomeActivitySubcomponentImpl.this.favouritesModule, favouriteView(),
                                AppComponent.this.expertFavouriteRepositoryProvider.get(),
                                AppComponent.this.chatThreadManager(), AppComponent.this.favouriteViewModelFactory(),
                                AppComponent.this.realtimeSyncServiceProvider.get(),
                                AppComponent.this.analyticsProvider.get(), AppComponent.this.apiClientProvider.get(),
                                AppComponent.this.agentTagStoreProvider.get(), AppComponent.this.repositoryProvider.get());
            }

            private com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment injectFavouriteFragment(
                    com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment instance) {
                com.velrivo.heysphere.velrivo.favouriteexperts.FavouritePresenterInjector.injectPresenter(instance,
                        favouritePresenter());
                return instance;
            }

            @Override
            public void inject(com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment instance) {
                injectFavouriteFragment(instance);
            }
        }

        /**
         * Requires a seeded FavouritesFragment; the module comes from the parent.
         */
        final class FavouriteFragmentSubcomponentBuilder
                extends com.velrivo.heysphere.velrivo.home.FavouritesFragmentSubcomponent.Builder {
            private com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment fragment;

            @Override
            public void seedInstance(com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.fragment = fragment;
            }

            @Override
            public com.velrivo.heysphere.velrivo.home.FavouritesFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment,
                        com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment.class);
                return new FavouriteFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects ProfileFragment; ProfileMvpViewProvider and ProfileFragmentViewProvider both use
         * the parent's profileModule.
         */
        private final class ProfileFragmentSubcomponentImpl
                implements com.velrivo.heysphere.velrivo.home.ProfileFragmentSubcomponent {
            private final com.velrivo.heysphere.velrivo.profile.ProfileFragment fragment;

            private com.velrivo.heysphere.velrivo.profile.ProfileMvpView profileView() {
                return com.velrivo.heysphere.velrivo.profile.ProfileMvpViewProvider.provideMvpView(
                        HomeActivitySubcomponentImpl.this.profileModule, fragment);
            }

            private ProfileFragmentSubcomponentImpl(com.velrivo.heysphere.velrivo.profile.ProfileFragment fragment) {
                this.fragment = fragment;
            }

            /**
             * Each injection builds a fresh account interactor (3 objects), profile item builder
             * (1), profileRepository() tree (6) and tag interactor (1), eleven unscoped objects in
             * all; the preferences, tag store, API service, analytics and event bus are the scoped
             * instances.
             */
            private com.velrivo.heysphere.velrivo.profile.ProfileFragmentView profilePresenter() {
                return com.velrivo.heysphere.velrivo.profile.ProfileFragmentViewProvider.provideFragmentView(
                        HomeActivitySubcomponentImpl.this.profileModule, profileView(),
                        AppComponent.this.accountInteractor(), AppComponent.this.profileViewModelFactory(),
                        AppComponent.this.spherePreferencesProvider.get(), AppComponent.this.profileRepository(),
                        AppComponent.this.agentTagInteractor(), AppComponent.this.agentTagStoreProvider.get(),
                        AppComponent.this.repositoryProvider.get(), AppComponent.this.analyticsProvider.get(),
                        AppComponent.this.snackEventBusProvider.get());
            }

            private com.velrivo.heysphere.velrivo.profile.ProfileFragment injectProfileFragment(
                    com.velrivo.heysphere.velrivo.profile.ProfileFragment instance) {
                com.velrivo.heysphere.velrivo.profile.ProfileMembersInjector.injectFragmentView(instance,
                        profilePresenter());
                return instance;
            }

            @Override
            public void inject(com.velrivo.heysphere.velrivo.profile.ProfileFragment instance) {
                injectProfileFragment(instance);
            }
        }

        /**
         * Requires a seeded ProfileFragment; the module comes from the parent.
         */
        final class ProfileFragmentSubcomponentBuilder
                extends com.velrivo.heysphere.velrivo.home.ProfileFragmentSubcomponent.Builder {
            private com.velrivo.heysphere.velrivo.profile.ProfileFragment fragment;

            @Override
            public void seedInstance(com.velrivo.heysphere.velrivo.profile.ProfileFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.fragment = fragment;
            }

            @Override
            public com.velrivo.heysphere.velrivo.home.ProfileFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(fragment,
                        com.velrivo.heysphere.velrivo.profile.ProfileFragment.class);
                return new ProfileFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Defaults each of the four modules separately, then checks that an activity was seeded.
     */
    final class HomeActivitySubcomponentBuilder extends HomeActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.home.HomeModule homeModule;
        private com.velrivo.heysphere.velrivo.profile.ProfileModule profileModule;
        private com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteModule favouritesModule;
        private com.velrivo.heysphere.velrivo.answers.AnswersModule answersModule;
        private HomeActivity activity;

        @Override
        public void seedInstance(HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public HomeActivitySubcomponent build() {
            if (homeModule == null) {
                homeModule = new com.velrivo.heysphere.velrivo.home.HomeModule();
            }
            if (profileModule == null) {
                profileModule = new com.velrivo.heysphere.velrivo.profile.ProfileModule();
            }
            if (favouritesModule == null) {
                favouritesModule = new com.velrivo.heysphere.velrivo.favouriteexperts.FavouriteModule();
            }
            if (answersModule == null) {
                answersModule = new com.velrivo.heysphere.velrivo.answers.AnswersModule();
            }
            Preconditions.checkBuilderRequirement(activity, HomeActivity.class);
            return new HomeActivitySubcomponentImpl(homeModule, profileModule, favouritesModule, answersModule, activity);
        }
    }

    /**
     * Injects SplashActivity; its presenter is created with new rather than through a module
     * method, so SplashModule supplies only the view.
     */
    private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
        private final SplashActivity activity;
        private final com.velrivo.heysphere.velrivo.splash.SplashModule module;

        /**
         * Uses appsFlyerTracker(), which builds a tracker separate from the one the analytics
         * provider holds.
         */
        private com.velrivo.heysphere.velrivo.splash.SplashPresenter splashPresenter() {
            return new com.velrivo.heysphere.velrivo.splash.SplashPresenter(splashView(),
                    AppComponent.this.accountInteractor(), AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.localDataSourceProvider.get(), AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.appsFlyerTracker(), AppComponent.this.repositoryProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get());
        }

        private com.velrivo.heysphere.velrivo.splash.SplashView splashView() {
            return com.velrivo.heysphere.velrivo.splash.SplashModuleViewFactory.provideView(module, activity);
        }

        private SplashActivitySubcomponentImpl(com.velrivo.heysphere.velrivo.splash.SplashModule module,
                SplashActivity activity) {
            this.activity = activity;
            this.module = module;
        }

        private com.velrivo.heysphere.velrivo.base.NotificationsPresenter presenterProviderResult() {
            return com.velrivo.heysphere.velrivo.base.PresenterModule_ProvidePresenterFactory.provide(
                    AppComponent.this.userScopeModule, AppComponent.this.analyticsProvider.get(),
                    AppComponent.this.realtimeSyncServiceProvider.get(),
                    AppComponent.this.activityTrackerProvider.get(),
                    AppComponent.this.spherePreferencesProvider.get(),
                    AppComponent.this.repositoryProvider.get(), AppComponent.this.notificationInteractor(),
                    AppComponent.this.localDataSourceProvider.get());
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                    presenterProviderResult());
            com.velrivo.heysphere.velrivo.splash.SplashActivityMembersInjector.injectPresenter(instance,
                    splashPresenter());
            return instance;
        }

        @Override
        public void inject(SplashActivity instance) {
            injectSplashActivity(instance);
        }
    }

    /**
     * Requires a seeded activity and defaults the SplashModule.
     */
    final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
        private com.velrivo.heysphere.velrivo.splash.SplashModule module;
        private SplashActivity activity;

        @Override
        public void seedInstance(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            this.activity = activity;
        }

        @Override
        public SplashActivitySubcomponent build() {
            if (module == null) {
                module = new com.velrivo.heysphere.velrivo.splash.SplashModule();
            }
            Preconditions.checkBuilderRequirement(activity, SplashActivity.class);
            return new SplashActivitySubcomponentImpl(module, activity);
        }
    }

    /**
     * Chat component created per createChatComponent call; its chat store provider is scoped to
     * this instance and shared by every screen component it creates.
     */
    private final class ChatComponentImpl implements com.velrivo.heysphere.velrivo.chat.di.ChatComponentFactory {
        private Provider<ChatStore> chatStoreProvider;

        private ChatComponentImpl(com.velrivo.heysphere.velrivo.chat.di.ChatModule module) {
            initialize(module);
        }

        /**
         * The store is built lazily on the first get() and then reused by all
         * ChatScreenComponentImpl instances created from this component.
         */
        private void initialize(com.velrivo.heysphere.velrivo.chat.di.ChatModule module) {
            chatStoreProvider = DoubleCheck.provider(com.velrivo.heysphere.velrivo.chat.di.ChatFactory
                    .create(module, AppComponent.this.spherePreferencesProvider));
        }

        /**
         * Rejects a null module; every call returns a new screen component with its own scoped
         * chat providers.
         */
        @Override
        public com.velrivo.heysphere.velrivo.chat.di.component.ChatComponent createComponent(
                com.velrivo.heysphere.velrivo.chat.di.component.ChatModule module) {
            Preconditions.checkNotNull(module);
            return new ChatScreenComponentImpl(module);
        }

        /**
         * Holds the per-screen chat graph; all five providers are scoped to this instance, so
         * repeated reads inside one screen component return the same objects.
         */
        private final class ChatScreenComponentImpl
                implements com.velrivo.heysphere.velrivo.chat.di.component.ChatComponent {
            private Provider<com.velrivo.heysphere.velrivo.chat.ChatScreen> chatViewProvider;
            private Provider<com.velrivo.heysphere.velrivo.data.model.threadstatus.ThreadStatusRepository> threadStatusRepositoryProvider;
            private Provider<ChatManager> chatManagerProvider;
            private Provider<com.velrivo.heysphere.velrivo.chat.base.ChatItemMapper> chatItemMapperProvider;
            private Provider<com.velrivo.heysphere.velrivo.chat.ChatView> chatPresenterProvider;

            /**
             * Order matters: threadStatusRepositoryProvider feeds chatManagerProvider, and
             * chatViewProvider, chatManagerProvider and chatItemMapperProvider all feed
             * chatPresenterProvider, so each must be assigned before it is passed on. App-level
             * providers are passed as providers, so their own scoping still applies.
             */
            private void initialize(com.velrivo.heysphere.velrivo.chat.di.component.ChatModule module) {
                chatViewProvider = DoubleCheck.provider(
                        com.velrivo.heysphere.velrivo.chat.di.component.ChatUiFactory
                                .create(module));
                threadStatusRepositoryProvider = DoubleCheck.provider(
                        com.velrivo.heysphere.velrivo.chat.di.component.ChatModelFactory
                                .create(module, AppComponent.this.localDataSourceProvider,
                                        AppComponent.this.repositoryProvider, AppComponent.this.userRepositoryProvider));
                chatManagerProvider = DoubleCheck.provider(
                        com.velrivo.heysphere.velrivo.chat.di.component.ChatServiceFactory
                                .create(module, AppComponent.this.repositoryProvider,
                                        AppComponent.this.localDataSourceProvider,
                                        AppComponent.this.spherePreferencesProvider,
                                        AppComponent.this.realtimeSyncServiceProvider,
                                        AppComponent.this.imageUploaderProvider, AppComponent.this.userRepositoryProvider,
                                        AppComponent.this.analyticsProvider, AppComponent.this.contextProvider,
                                        threadStatusRepositoryProvider, AppComponent.this.seenMessageManagerProvider,
                                        AppComponent.this.agentColorPaletteProvider,
                                        AppComponent.this.messageSenderProvider, ChatComponentImpl.this.chatStoreProvider));
                chatItemMapperProvider = DoubleCheck.provider(
                        com.velrivo.heysphere.velrivo.chat.di.component.ChatRepositoryFactory
                                .create(module, AppComponent.this.contextProvider,
                                        AppComponent.this.spherePreferencesProvider,
                                        ChatComponentImpl.this.chatStoreProvider,
                                        AppComponent.this.expertFavouriteRepositoryProvider));
                chatPresenterProvider = DoubleCheck.provider(
                        com.velrivo.heysphere.velrivo.chat.di.component.ChatSessionFactory
                                .create(module, chatViewProvider, AppComponent.this.accountInteractorProvider,
                                        chatManagerProvider, AppComponent.this.analyticsProvider,
                                        AppComponent.this.messageClipboardProvider,
                                        AppComponent.this.spherePreferencesProvider, chatItemMapperProvider,
                                        AppComponent.this.realtimeSyncServiceProvider,
                                        AppComponent.this.repositoryProvider, AppComponent.this.localDataSourceProvider,
                                        AppComponent.this.agentTagStoreProvider));
            }

            /**
             * Uses the component-level presenterProviderResult() for the tracker, then the scoped
             * chat presenter, so two activities injected through one screen component get the same
             * presenter.
             */
            private ChatActivity injectChatActivity(ChatActivity instance) {
                com.velrivo.heysphere.velrivo.BaseActivityMembersInjector.injectLifecycleTracker(instance,
                        AppComponent.this.presenterProviderResult());
                com.velrivo.heysphere.velrivo.chat.ChatActivityMembersInjector.injectPresenter(instance,
                        chatPresenterProvider.get());
                return instance;
            }

            /**
             * All providers are created here, but DoubleCheck defers building each object until
             * its first get().
             */
            private ChatScreenComponentImpl(com.velrivo.heysphere.velrivo.chat.di.component.ChatModule module) {
                initialize(module);
            }

            @Override
            public void inject(ChatActivity instance) {
                injectChatActivity(instance);
            }
        }
    }

    /**
     * The module fields have no setters, so build() always creates default modules; only the
     * Application must come from the caller.
     */
    private static final class Builder implements AppComponent2.Builder {
        private AppModule appModule;
        private AccountModule accountModule;
        private com.velrivo.heysphere.velrivo.base.PresenterProvider presenterProvider;
        private ViewModelModule viewModelModule;
        private Application application;

        /**
         * Delegates to applicationInstance(), so the null check there applies here too.
         */
        @Override
        public AppComponent2.Builder setApplication(Application application) {
            applicationInstance(application);
            return this;
        }

        /**
         * Fills in each missing module, then throws IllegalStateException if no Application was
         * set.
         */
        @Override
        public AppComponent2 build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (accountModule == null) {
                accountModule = new AccountModule();
            }
            if (presenterProvider == null) {
                presenterProvider = new com.velrivo.heysphere.velrivo.base.PresenterProvider();
            }
            if (viewModelModule == null) {
                viewModelModule = new ViewModelModule();
            }
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new AppComponent(appModule, accountModule, presenterProvider, viewModelModule, application);
        }

        /**
         * Rejects null with NullPointerException and keeps the last Application passed.
         */
        public AppComponent.Builder applicationInstance(Application application) {
            Preconditions.checkNotNull(application);
            this.application = application;
            return this;
        }
    }
}
