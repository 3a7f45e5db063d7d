/*
 * Drives the tag picker screen. One of three entry methods sets up a fresh CompositeDisposable and
 * the starting tag: showMessage for the normal picker, showTitle for expert mode, and showDialog
 * for a collection. The other methods then load lists from TagRepository, map them through
 * PickerItemFactory and push them to the view. showError runs a tag search for a typed query, and
 * its empty-query branch, like showLoading, reloads the current list. Choosing a leaf tag or a
 * suggestion goes through selectQuestion, which opens the terms screen when terms are not accepted
 * and parks the choice in pending fields until onActivityResult replays it. A millisecond timer,
 * started by hideLoading and stopped by showEmpty, feeds elapsedTime into analytics, and refresh
 * disposes every subscription.
 */
package com.velrivo.heysphere.velrivo.picker;

import android.content.Intent;
import android.util.Log;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor;
import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft;
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplication;
import com.velrivo.heysphere.velrivo.data.model.Notification;
import com.velrivo.heysphere.velrivo.data.model.TaggedIds;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuerySuggestion;
import com.velrivo.heysphere.velrivo.i.EventBusProvider;
import com.velrivo.heysphere.velrivo.i.a.EventMeta;
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification;
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType;
import com.velrivo.heysphere.velrivo.picker.view_models.CollectionItem;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerHeaderItem;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItemFactory;
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag;
import com.velrivo.heysphere.velrivo.picker.view_models.TagItem;
import com.zwerl.zwerl.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class PickerPresenterImpl implements PickerView, OnboardingNotification.OnboardingNotificationListener, PickerDialogListener {
    private static final String CLASS_NAME = PickerPresenter.class.getCanonicalName();

    /**
     * The screen this presenter drives; every loader ends by calling its show or hide methods,
     * including on error.
     */
    private PickerPresenter view;
    private TagRepository repository;
    private PickerItemFactory mapper;
    private AccountInteractor dataSource;
    private AnalyticsTracker analytics;
    private SpherePreferences session;
    private SphereApiService api;
    private LocalDataSource preferences;
    /**
     * Replaced by showMessage, showTitle or showDialog, so one of these must run before any loader
     * adds to it; refresh only clears it, so it stays usable afterwards.
     */
    private CompositeDisposable disposables;
    private Disposable timerDisposable;
    /**
     * Milliseconds counted by the timer and sent with tag and expert analytics; onStop resets it
     * to 0.
     */
    private long elapsedTime;
    /**
     * Kept outside disposables so loadTagPosts can cancel only the previous page load without
     * touching other subscriptions.
     */
    private Disposable pageDisposable;
    /**
     * True while a non-empty query is active; loadTagPosts drops its results while it is set, so a
     * late page load cannot replace search results.
     */
    private boolean searching;
    private Disposable searchDisposable;
    /**
     * Null means the root list; showLoading and the empty-query branch of showError choose between
     * root and tag loaders from it.
     */
    private String currentTag;
    private String question;
    /**
     * Set when showMessage or showDialog receives a question and not cleared afterwards; it is
     * sent with tag analytics.
     */
    private boolean hasQuestion;
    /**
     * pendingQuestion, pendingTagId and pendingFlag hold a tag choice while the terms screen is
     * open; onActivityResult replays them if terms are accepted.
     */
    private String pendingQuestion;
    private String pendingTagId;
    private boolean pendingFlag;
    private String searchQuery;
    /**
     * A type-2 header item held while the terms screen is open.
     */
    private PickerHeaderItem pendingItem;
    /**
     * Set when hideSearch runs into the terms screen, so loadThreads runs once terms are accepted.
     */
    private boolean pendingRetry;
    /**
     * Set only by showTitle; it switches the loaders to loadRecentTags and loadTagPosts and
     * results to the expert list.
     */
    private boolean isExpert;
    private AgentTagStore onboardingStore;
    private AgentTagInteractor filterStore;
    /**
     * itemCount and items are kept in step by loadCount from observeAllTags; hideEmpty posts the
     * tag ids of items when itemCount > 0.
     */
    private int itemCount;
    private List<TagApplication> items;

    public PickerPresenterImpl(PickerPresenter view, TagRepository repository, PickerItemFactory mapper, AccountInteractor dataSource, AnalyticsTracker analytics, SpherePreferences session, SphereApiService api, LocalDataSource preferences, AgentTagInteractor filterStore, AgentTagStore onboardingStore) {
        this.view = view;
        this.repository = repository;
        this.mapper = mapper;
        this.dataSource = dataSource;
        this.analytics = analytics;
        this.session = session;
        this.api = api;
        this.preferences = preferences;
        this.onboardingStore = onboardingStore;
        this.filterStore = filterStore;
    }

    /**
     * Loads the default tag tree, flattens it to single entries and keeps only tags whose
     * isHidden() is true, then shows the mapped list as the root. Errors only log and hide
     * progress, while loadMeta also shows a load error.
     */
    private void loadRecentTags() {
        disposables.add(repository.loadDefaultTagTree()
                .flatMapIterable(items -> items)
                .map(TaggedIds::getTag)
                .filter(tag -> tag.isHidden())
                .toList()
                .map(items -> mapper.createItems(items))
                .subscribe(items -> {
                    view.showRootItems(items);
                    view.hideProgress();
                }, e -> {
                    Log.e(CLASS_NAME, e.toString());
                    view.hideProgress();
                }));

    }

    @Override
    public void showLoading() {
        // Progress is shown first; each loader hides it again on success or on error.
        view.showProgress();
        // With no current tag the root list is reloaded. During a search the saved query is run
        // again instead of the listing.
        if (searching) {
            showError(searchQuery);
        } else if (currentTag == null) {
            if (!isExpert) {
                loadMeta();
            } else {
                loadRecentTags();
            }
        } else {
            if (!isExpert) {
                loadTag(currentTag);
            } else {
                loadTagPosts(currentTag);
            }
        }
    }

    @Override
    public void showMessage(String tagId, String question) {
        // Fresh container for this screen's subscriptions; the loaders below add to it.
        disposables = new CompositeDisposable();
        if (question != null) {
            hasQuestion = true;
        }
        this.question = question;
        currentTag = tagId;
        // A null tagId opens the root: the view is reset, the meta-based root list loads and the
        // picker open is tracked.
        if (tagId == null) {
            view.onRefresh();
            view.onSubmit();
            loadMeta();
            analytics.trackPickerOpened();
        } else {
            loadTag(tagId);
        }
        // The ASK onboarding card appears for as long as that type is still stored;
        // onOnboardingDismissed removes it.
        if (onboardingStore.getOnboardingTypes().contains(OnboardingType.ASK)) {
            view.showOnboarding(new OnboardingNotification(OnboardingType.ASK, this));
            analytics.trackOnboardingShown(OnboardingType.Companion.toKey(OnboardingType.ASK));
        }
    }

    @Override
    public void hideLoading() {
        startTimer();
    }

    /**
     * Treats the argument as a search query. For example, "ab" disposes any earlier search and
     * starts a new one. "a" only marks searching and stores the query, with no request. "" leaves
     * search mode and reloads the current list.
     */
    @Override
    public void showError(String query) {
        // Cancelling the previous search keeps an older, slower response from replacing newer
        // results.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (!query.isEmpty()) {
            if (query.length() > 1) {
                view.onResume2();
                view.showProgress();
                // Normal mode maps sub-tags to profile items. Expert mode also reads all applied
                // tags and collects their ids into a set, so createSearchItems receives those ids
                // along with the cached agent tags.
                searchDisposable = Observable.just(query.trim())
                        .debounce(1L, TimeUnit.SECONDS)
                        .flatMap((s2) -> {
                            if (!isExpert) {
                                return repository.loadSubTags(query, false).map(items -> mapper.createProfileItems(null, items, searching));
                            } else {
                                return repository.loadSubTags(query, true).flatMap((items) -> {
                                    return repository.observeAllTags().toObservable().map(apps -> {
                                        Set<String> ids = new HashSet<String>();
                                        for (TagApplication app : apps) {
                                            ids.add(app.getTagId());
                                        }
                                        return mapper.createSearchItems(null, items, ids, filterStore.getCachedAgentTags(), true);
                                    });
                                });
                            }
                        })
                        .subscribe((items) -> {
                            // Results go to the list that matches the mode; an error also shows
                            // the load-error state.
                            if (isExpert) {
                                view.showExpertItems(items);
                            } else {
                                view.showTagItems(items);
                            }
                            view.hideProgress();
                        }, (Throwable e) -> {
                            Log.e(CLASS_NAME, e.toString());
                            view.hideProgress();
                            view.showLoadError();
                        });
            }
            // Set even for a one-character query, so showLoading sends it back through this
            // method.
            searching = true;
            searchQuery = query;
        } else {
            // Same choice between root and tag, and between normal and expert, as showLoading.
            if (currentTag == null) {
                if (!isExpert) {
                    loadMeta();
                } else {
                    loadRecentTags();
                }
            } else {
                if (!isExpert) {
                    loadTag(currentTag);
                } else {
                    loadTagPosts(currentTag);
                }
            }
            searching = false;
            searchQuery = null;
        }
    }

    @Override
    public void showEmpty() {
        stopTimer();
    }

    /**
     * Submits the applied tags. With itemCount 3, it posts those 3 tag ids, then hides the
     * submitting state and finishes the screen on completion; on error it only hides the
     * submitting state. With 0 nothing happens, and items is filled only by loadCount, which only
     * showTitle starts.
     */
    @Override
    public void hideEmpty() {
        if (itemCount > 0) {
            List<String> appIds = new ArrayList<String>();
            for (TagApplication app : items) {
                appIds.add(app.getTagId());
            }
            view.showSubmitting();
            disposables.add(filterStore.postAgentTags(appIds)
                    .doOnComplete(() -> {
                        view.hideSubmitting();
                        view.finish();
                    }).doOnError((e) -> {
                        view.hideSubmitting();
                    }).subscribe());
        }
    }

    @Override
    public void showSearch() {
        analytics.trackSearchOpened();
    }

    @Override
    public void hideSearch() {
        // Without accepted terms, the terms screen opens and pendingRetry is set; loadThreads and
        // the click tracking run only once terms are accepted.
        if (!session.isTermsAccepted()) {
            view.openTermsScreen(2);
            analytics.trackTermsShown();
            pendingRetry = true;
            return;
        }
        loadThreads();
        analytics.trackExpertClicked(currentTag, repository.getSessionId(), elapsedTime, searching);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Request code 1 finishes the screen on success, 2 is the terms
        // screen and 3 is the ask screen.
        if (requestCode == 1) {
            if (resultCode == -1) {
                view.finish();
            }
        } else if (requestCode == 2) {
            if (resultCode == -1) {
                session.setTermsAccepted(true);
                // Only one parked action is replayed, checked in the order header item, tag
                // choice, thread retry; each is cleared once used.
                if (pendingItem != null) {
                    showParentTag(pendingItem);
                    pendingItem = null;
                } else if (pendingTagId != null) {
                    selectQuestion(pendingTagId, pendingQuestion, pendingFlag);
                    pendingTagId = null;
                    pendingQuestion = null;
                    pendingFlag = false;
                } else if (pendingRetry) {
                    pendingRetry = false;
                    loadThreads();
                }
                analytics.trackTermsAccepted();
            } else {
                analytics.trackTermsDeclined();
            }
        } else if (requestCode == 3) {
            if (resultCode == -1) {
                // The ask screen returns its question and tag id as extras.
                String question = intent.getStringExtra("question");
                String msgId = intent.getStringExtra("tagId");
                selectQuestion(msgId, question, false);
            }
        }
    }

    @Override
    public void onStop() {
        // The next startTimer counts from 0 again.
        elapsedTime = 0;
    }

    @Override
    public void showTitle(String title) {
        // Expert-mode entry. A null title shows the recent-tags root with its header, and any
        // other title loads that tag's posts; loadCount then tracks applied tags for the submit
        // button.
        disposables = new CompositeDisposable();
        currentTag = title;
        isExpert = true;
        view.enterExpertMode();
        if (title == null) {
            loadRecentTags();
            view.showHeader();
            view.setHeaderTitle(R.string.become_expert_picker_main_title);
        } else {
            loadTagPosts(currentTag);
        }
        loadCount();
    }

    @Override
    public void finishPicker() {
        analytics.trackPickerClosed(currentTag, repository.getSessionId());
    }

    private void stopTimer() {
        // Disposing only stops emissions, so elapsedTime keeps its last value.
        timerDisposable.dispose();
    }

    private void loadRandomSuggestion() {
        // On success, one suggestion is picked uniformly at random (an index from 0 to 4 for 5
        // suggestions) and handled like a chosen tag through selectQuestion.
        view.showBlockingProgress();
        disposables.add(api.getQuerySuggestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggestions -> {
                    Random random = new Random();
                    ApiQuerySuggestion item = suggestions.get(random.nextInt(suggestions.size()));
                    selectQuestion(item.getTagId(), item.getQuestion(), false);
                }, e -> {
                    view.hideBlockingProgress();
                    Log.e(CLASS_NAME, "getRandomQuerySuggestion: " + e.toString());
                }));
    }

    // Counts elapsed milliseconds, continuing from the last stored value
    private void startTimer() {
        // Emits elapsedTime, elapsedTime+1 and so on, one per millisecond with no initial delay,
        // on the computation scheduler; a count of 100000000000 bounds it at roughly three years
        // of milliseconds. Errors are ignored.
        timerDisposable = Observable.intervalRange(elapsedTime, 100000000000L, 0, 1, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe((item) -> {
                    elapsedTime = item;
                }, e -> {
                });
    }

    private void loadCount() {
        // Stays subscribed to the applied tags; each emission stores the list and its size, and
        // the submit button shows while the size is above 0.
        disposables.add(repository.observeAllTags().doOnNext(current -> {
            items = current;
        }).map(current -> {
            return current.size();
        }).subscribe((count) -> {
            itemCount = count;
            if (count > 0) {
                view.showSubmitButton();
            } else {
                view.hideSubmitButton();
            }
        }, e -> {
        }));
    }

    private void loadTagPosts(String tagId) {
        // Carries the tag from doOnNext into the later mapping step, which otherwise only sees the
        // tree items.
        final AtomicReference<ProfileDraft> actor = new AtomicReference<>();
        // Disposing the previous page load means only the latest tag's posts reach the view.
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        pageDisposable = repository.getTag(tagId)
                .doOnNext(tag -> {
                    actor.set(tag);
                    view.setHeader(tag.getImageUrl());
                    view.showHeader();
                }).flatMap((tag) -> {
                    // The subtree is selected by the tag's title, not its id.
                    return repository.loadTagTree(tag.getTitle());
                }).flatMap((items) -> {
                    return repository.observeAllTags().toObservable().map(apps -> {
                        Set<String> ids = new HashSet<String>();
                        for (TagApplication app : apps) {
                            ids.add(app.getTagId());
                        }
                        return mapper.createSearchItems(actor.get(), items, ids, filterStore.getCachedAgentTags(), false);
                    });
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((items) -> {
                    // A result that arrives during an active search is dropped, and progress stays
                    // as the search left it.
                    if (searching)
                        return;
                    view.showExpertItems(items);
                    view.hideProgress();
                }, (Throwable e) -> {
                    Log.e(CLASS_NAME, e.toString());
                    view.hideProgress();
                });
    }

    /**
     * Collection entry: msg becomes the question carried into tag opening and analytics, title
     * goes to setHeader, and only the given tag ids are loaded.
     */
    @Override
    public void showDialog(String msg, String title, List<String> tagIds) {
        disposables = new CompositeDisposable();
        question = msg;
        hasQuestion = true;
        view.showCollectionMode();
        view.setHeader(title);
        view.showHeader();
        loadTags(tagIds);
    }

    private void loadTags(List<String> ids) {
        disposables.add(repository.loadTags(ids)
                .map(tags -> mapper.createProfileItems(null, tags, false))
                .subscribe((items) -> {
                    view.showTagItems(items);
                    view.hideProgress();
                }, (Throwable e) -> {
                    Log.e(CLASS_NAME, e.toString());
                    view.hideProgress();
                }));
    }

    private void loadMeta() {
        // Each emission tells the view whether a user is present, then rebuilds the root list from
        // the meta.
        disposables.add(repository.observeMeta()
                .doOnNext(meta -> {
                    if (meta.getUser() == null) {
                        view.onMetaMissing();
                    } else {
                        view.onMetaLoaded();
                    }
                }).map(meta -> mapper.createTagItems(meta))
                .subscribe((items) -> {
                    view.showRootItems(items);
                    view.hideProgress();
                }, (Throwable e) -> {
                    Log.e(CLASS_NAME, e.toString());
                    view.hideProgress();
                    view.showLoadError();
                }));
    }

    @Override
    public void refresh() {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // able to take new ones. The timer, page and search disposables live outside it and are
        // disposed one by one.
        disposables.clear();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * Gate for sending a question. With terms not accepted, the choice is stored in the pending
     * fields and the terms screen opens with request code 2; otherwise the answer loads at once.
     */
    private void selectQuestion(String tagId, String question, boolean custom) {
        if (!session.isTermsAccepted()) {
            pendingTagId = tagId;
            pendingQuestion = question;
            pendingFlag = custom;
            view.openTermsScreen(2);
            analytics.trackTermsShown();
        } else {
            loadAnswer(tagId, question, custom);
        }
    }

    /**
     * Dispatches on the header item type. Type 1 opens a tag that has children, or sends a tag
     * with count 0 as a question. Type 2 opens the first thread, behind the terms check. Type 3
     * passes the title straight to loadAnswer. Type 4 posts EventMeta on the event bus, 6 opens
     * the ask screen with request code 3, and 7 picks a random suggestion. Other types, including
     * 5, do nothing.
     */
    @Override
    public void showParentTag(PickerHeaderItem item) {
        switch (item.getType()) {
            case 1:
                if (item.getCount() > 0) {
                    if (isExpert) {
                        view.openExpertTag(item.getId());
                    } else {
                        view.openTag(item.getId(), 1, question);
                        analytics.trackTagOpened(item.getId(), repository.getSessionId(), hasQuestion, elapsedTime, searching, searchQuery, question);
                    }
                } else {
                    selectQuestion(item.getId(), item.getTitle(), false);
                    analytics.trackTagSelected(item.getId(), repository.getSessionId(), hasQuestion, elapsedTime, searching, searchQuery, question);
                }
                break;
            case 2:
                if (!session.isTermsAccepted()) {
                    pendingItem = item;
                    view.openTermsScreen(2);
                    analytics.trackTermsShown();
                } else {
                    loadThreads();
                    analytics.trackExpertItemClicked();
                }
                break;
            case 3:
                view.showBlockingProgress();
                loadAnswer(item.getId(), item.getTitle(), false);
                analytics.trackSuggestionClicked();
                break;
            case 4:
                EventBusProvider.getInstance().post(new EventMeta());
                analytics.trackSubscribeClicked();
                break;
            case 6:
                view.openAskScreen(3);
                analytics.trackAskClicked();
                break;
            case 7:
                loadRandomSuggestion();
                analytics.trackRandomClicked();
                break;
            default:
                break;
        }
    }

    private void loadThreads() {
        view.showBlockingProgress();
        // Looks up the macro for the stored person id and opens its first thread; a null or empty
        // thread list only hides the progress.
        disposables.add(api.getMacroByName(session.getPersonId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(macro -> {
                    view.hideBlockingProgress();
                    if (macro.getThreads() != null && macro.getThreads().size() > 0) {
                        view.openThread(macro.getThreads().get(0).getId(), null);
                    }
                }).doOnError((error) -> {
                    view.hideBlockingProgress();
                }).subscribe());
    }

    @Override
    public void showChildTag(TagItem item) {
        // Parent-ranked items open the tag. Leaf-ranked items are sent as the question, and any
        // other rank does nothing.
        if (item.getRank() == TagItem.Kind.parent()) {
            if (isExpert) {
                view.openExpertTag(item.getTagId());
            } else {
                view.openTag(item.getTagId(), 1, question);
                analytics.trackTagOpened(item.getTagId(), repository.getSessionId(), hasQuestion, elapsedTime, searching, searchQuery, question);
            }
        } else if (item.getRank() == TagItem.Kind.leaf()) {
            selectQuestion(item.getTagId(), item.getName(), false);
            analytics.trackTagSelected(item.getTagId(), repository.getSessionId(), hasQuestion, elapsedTime, searching, searchQuery, question);
        }
    }

    @Override
    public void showBanner(CollectionItem item) {
        view.openCollection(item.getCollectionId(), item.getTitle(), item.getTagIds());
        analytics.trackCollectionClicked(item.getCollectionId());
    }

    @Override
    public void showTagTicker(SelectableTag tag) {
        // Toggles the tag: an unexpanded tag is selected in the repository, and an expanded one is
        // deselected.
        if (!tag.isExpanded()) {
            disposables.add(repository.selectTag(tag.getTagId()).subscribe());
        } else {
            disposables.add(repository.deselectTag(tag.getTagId()).subscribe());
        }
    }

    /**
     * sendMacro yields the thread to open; the question text is passed on only when custom is
     * true.
     */
    private void loadAnswer(String tagId, String question, boolean custom) {
        view.showBlockingProgress();
        disposables.add(repository.sendMacro(tagId, question)
                .subscribe((answer) -> {
                    view.hideBlockingProgress();
                    view.openThread(answer, custom ? question : null);
                }, (Throwable e) -> {
                    view.hideBlockingProgress();
                    Log.e(CLASS_NAME, e.toString());
                }));
    }

    /**
     * Normal-mode tag page: the tag sets the header image, then its title loads the child tree,
     * which is mapped with the tag as profile items. The load is added to the shared disposables,
     * so an earlier tag load is not cancelled.
     */
    private void loadTag(String tagId) {
        disposables.add(repository.getTag(tagId)
                .doOnNext(tag -> {
                    view.setHeader(tag.getImageUrl());
                    view.showHeader();
                }).flatMap((tag) -> {
                    return repository.loadTagTree(tag.getTitle())
                            .map(children -> mapper.createProfileItems(tag, children, false));
                }).subscribe((items) -> {
                    view.showTagItems(items);
                    view.hideProgress();
                }, (Throwable e) -> {
                    Log.e(CLASS_NAME, e.toString());
                    view.hideProgress();
                    view.showLoadError();
                }));
    }

    @Override
    public void onOnboardingDismissed(OnboardingType type) {
        // Removed locally first, so the next showMessage no longer shows the card; the server is
        // then told on the io scheduler, and its result is ignored.
        onboardingStore.removeOnboardingType(type);
        analytics.trackOnboardingDismissed(OnboardingType.Companion.toKey(type));
        disposables.add(api.completeOnboarding(type)
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    public void onResult(Notification tag) {

    }
}
