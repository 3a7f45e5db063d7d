/*
 * Turns an API thread status into an Observable of ThreadStatus and enriches it according to its
 * type code before emitting. Code 3 fetches the agent through UserRepository on the io scheduler
 * and attaches it with ThreadStatusUserAttacher. Code 8 adds the wait-time extras. Every other
 * code is emitted unchanged as soon as the Observable is subscribed to.
 */
package com.velrivo.heysphere.velrivo.data.model.threadstatus;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.model.ThreadStatus;
import com.velrivo.heysphere.velrivo.data.model.ThreadStatusExtra;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ThreadStatusRepository {
  private LocalDataSource store;
  private SphereApiService api;
  private UserRepository userRepository;

  public ThreadStatusRepository(LocalDataSource store, SphereApiService api, UserRepository userRepository) {
    this.store = store;
    this.api = api;
    this.userRepository = userRepository;
  }

  public Observable<ThreadStatus> loadStatus(ApiThreadStatuses apiStatus) {
    ThreadStatus status = new ThreadStatus(apiStatus);
    status.setExpireAt(apiStatus.getExpireAt());

    // For code 3 the agent id is read straight from extra, so extra and its agent must be non-null
    // here. The loaded User then replaces any user the ThreadStatus constructor attached.
    if (status.getTypeCode() == 3) {
      // expert info: load the agent and attach it to the status
      return userRepository.loadUser(apiStatus.getExtra().getApiAgent().getId())
        .subscribeOn(Schedulers.io())
        .map(new ThreadStatusUserAttacher(status));
    } else if (status.getTypeCode() == 8) {
      // Without extra, the code 8 status is emitted with no extra attached.
      if (apiStatus.getExtra() != null)
         status.setExtra(new ThreadStatusExtra(apiStatus.getExtra().isPeak(), apiStatus.getExtra().getExpectedSolveTime(), apiStatus.getExtra().getExpectedWaitTimeString()));
     return Observable.just(status);
    } else {
      return Observable.just(status);
    }
  }
}
