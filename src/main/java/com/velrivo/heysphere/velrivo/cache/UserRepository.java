/*
 * Combines a remote API, a local agent and tag store, and an in-memory favourites store to load
 * and update agents and tags. loadUser and loadTags concatenate candidate sources and keep the
 * first emission, so once an earlier source emits, later sources, including network calls, are
 * never subscribed. The update methods, once past any early return, call the remote first and only
 * then patch the stored agent record and map it to a User.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft;
import com.velrivo.heysphere.velrivo.data.local.dao.User2;
import com.velrivo.heysphere.velrivo.data.model.AgentFavourite;
import com.velrivo.heysphere.velrivo.data.model.TaggedIds;
import com.velrivo.heysphere.velrivo.data.model.User;
import com.velrivo.heysphere.velrivo.data.model.UserMapper;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlockSource;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertFavourite;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage;

import io.reactivex.Observable;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A class that regulates the access to the data whether it is in the network, local db
 * or cache.
 */
public class UserRepository {

    private LocalDataSource localSource;
    private SphereApiService remoteSource;
    private SpherePreferences db;
    /**
     * Favourites store: loadUser and addFavourite add entries, and deleteUser removes one.
     */
    private ExpertFavouriteRepository cache;

    public UserRepository(LocalDataSource local,
                          SphereApiService remote,
                          SpherePreferences db,
                          ExpertFavouriteRepository cache) {
        this.localSource = local;
        this.remoteSource = remote;
        this.db = db;
        this.cache = cache;
    }

    /**
     * Sources are tried in order: the locally built system user when agentId equals the fixed
     * literal, then a stored agent that isRecentlyUpdated accepts, then the remote agent, which is
     * saved locally. concat subscribes each source only after the previous one completes empty.
     * For example, a stale stored agent is filtered out, local completes empty, and only then is
     * getAgentByCode called. If all three are empty the result completes with no item.
     */
    public Observable<User> loadUser(String agentId) {
        final Observable<User> local = localSource.getAgentMaybe(agentId)
                .subscribeOn(Schedulers.io())
                .filter((Predicate<User2>) User2::isRecentlyUpdated)
                .map((Function<User2, User>) UserMapper.INSTANCE::fromDbUser).toObservable();

        final Observable<User> remote = remoteSource.getAgentByCode(agentId)
                .subscribeOn(Schedulers.io())
                .doOnNext(agent -> {
                    // Only the first favourite is cached; a null holder or an empty list leaves
                    // the cache unchanged.
                    if (agent.getExpertFavourites() != null
                            && agent.getExpertFavourites().getResultList().size() != 0) {
                        final ApiExpertFavourite fav = agent.getExpertFavourites().getResultList()
                                .get(0);
                        cache.addFavourite(new AgentFavourite(fav.getExpertAgentId(),
                                fav.getId()));
                    }
                })
                .map(agent -> localSource.saveAgent(agent))
                .map(UserMapper.INSTANCE::fromDbUser);

        // The system agent is never fetched, it is built locally
        final Observable<User> system = Observable.just(agentId)
                .filter((Predicate<String>) s -> s.equals("00000000000000000000000000000001"))
                .map(s -> UserMapper.INSTANCE.createSystemUser());

        return Observable.concat(system, local, remote).firstElement().toObservable();
    }

    /** Untoggles the expert list for a user and syncs with other repositories */
    public Single<User> deleteUser(final User user) {
        // A null display name returns the user unchanged, with no remote, cache or local call.
        if (user.getDisplayName() == null) return Single.just(user);
        // The cache entry is removed when the remote responds, before the stored agent is looked
        // up. If no stored agent exists, firstOrError fails with NoSuchElementException.
        return remoteSource.getRawResponse(user.getDisplayName())
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> cache.removeFavourite(user.getAgentId()))
                .flatMapMaybe(response -> localSource.getAgentMaybe(user.getAgentId())
                        .doOnSuccess(e -> {
                            e.setFavouritedId(null);
                            localSource.updateAgent(e);
                        }))
                .map(UserMapper.INSTANCE::fromDbUser)
                .firstOrError();
    }

    /** Toggles the expert list for a user and syncs with other repositories */
    public Single<User> addFavourite(final User user, final String expertId) {
        // The cache gets the new favourite before the stored agent's favourited id is set to the
        // same id. A missing stored agent ends in NoSuchElementException.
        return remoteSource.getExpertFavourite(user.getAgentId(), expertId)
                .subscribeOn(Schedulers.io())
                .doOnNext(fav -> {
                    final AgentFavourite newFav = new AgentFavourite(fav.getExpertAgentId(),
                            fav.getId());
                    cache.addFavourite(newFav);
                })
                .flatMapMaybe(fav -> localSource.getAgentMaybe(user.getAgentId())
                        .doOnSuccess(e -> {
                            e.setFavouritedId(fav.getId());
                            localSource.updateAgent(e);
                        }))
                .map(UserMapper.INSTANCE::fromDbUser)
                .firstOrError();
    }

    /** Adds an agent block for a user and syncs with other repositories */
    public Single<User> blockUser(final User user, final ApiAgentBlockSource source) {
        // The stored agent takes the returned block id only after the remote call succeeds.
        return remoteSource.getAgentBlock(user.getAgentId(), source)
                .subscribeOn(Schedulers.io())
                .flatMapMaybe(agentBlock -> localSource.getAgentMaybe(user.getAgentId())
                        .doOnSuccess(e -> {
                            e.setAgentBlockId(agentBlock.getId());
                            localSource.updateAgent(e);
                        }))
                .map((Function<User2, User>) UserMapper.INSTANCE::fromDbUser)
                .toSingle();
    }

    /** Removes an agent block for a user and syncs with other repositories */
    public Single<User> removeFavourite(final User user) {
        // andThen subscribes the local lookup only after deleteById completes, so a failed
        // deletion leaves the stored block id in place.
        return remoteSource.deleteById(user.getNickname())
                .subscribeOn(Schedulers.io())
                .andThen(localSource.getAgentMaybe(user.getAgentId())
                        .doOnSuccess(e -> {
                            e.setAgentBlockId(null);
                            localSource.updateAgent(e);
                        }))
                .map((Function<User2, User>) UserMapper.INSTANCE::fromDbUser)
                .toSingle();
    }

    /**
     * Prefers stored tags and queries the server only when the stored branch emits nothing.
     */
    public Observable<List<TaggedIds>> loadTags(final String title, final int type) {
        // Stored tags are only used for up to two days after their last update
        final Observable<List<TaggedIds>> db = localSource.getTagFlow(title)
                .flatMapObservable(e -> {
                    // Freshness needs a matching priority, a nonzero last update and an age of at
                    // most 172,800,000 ms. An update three days old is 259,200,000 ms, so the
                    // branch is empty. Stored tags keep their order, and a tag without a path is
                    // dropped.
                    return e.getPriority() == type
                            && e.getLastUpdated() != 0L
                            && new Date().getTime() - e.getLastUpdated()
                            <= 2 * 24 * 60 * 60 * 1000
                            ? localSource.getTagsList(title, type).flattenAsObservable(f -> f)
                            .concatMapMaybe(t -> localSource.getTagPath(t.getTitle(), type)
                                    .map(path -> new TaggedIds(t, path)))
                            .toList().toObservable()
                            : Observable.<List<TaggedIds>>empty();
                });

        // Entries without a child tag are skipped. The rest are saved under title, paired with
        // their path, kept only if pinned and sorted newest timestamp first. The response is then
        // saved with type.
        final Observable<List<TaggedIds>> server = remoteSource.getTag(title, type)
                .concatMap(e -> Observable.just(e.getChildTagList())
                        .flatMapIterable(ApiResultPage::getResultList)
                        .concatMap(t -> t.getChildTag() != null
                                ? Observable.just(localSource.saveTagWithParent(
                                t.getChildTag(), title, t.getChildrenCount(), type,
                                t.getVisible(), t.getImportance()))
                                : Observable.<ProfileDraft>empty())
                        .concatMapMaybe((Function<ProfileDraft, MaybeSource<TaggedIds>>) t -> localSource
                                .getTagPath(t.getTitle(), type)
                                .map(path -> new TaggedIds(t, path)))
                        .filter((Predicate<TaggedIds>) t -> t.getTag().isPinned())
                        .sorted((Comparator<TaggedIds>) (l, r) -> l.getTag().getTimestamp()
                                > r.getTag().getTimestamp() ? -1 : 1)
                        .toList().toObservable()
                        .doOnNext(t -> localSource.saveTagWithTimestamp(e, type, true, 0L)));

        // The server chain is not subscribed when fresh stored tags were emitted.
        return Observable.concat(db, server).firstElement().toObservable();
    }
}
