/*
 * Maps a loaded User onto one fixed ThreadStatus by setting that User on it and returning the same
 * instance. Each emitted User overwrites the user on that single shared object.
 */
package com.velrivo.heysphere.velrivo.data.model.threadstatus;

import com.velrivo.heysphere.velrivo.data.model.ThreadStatus;
import com.velrivo.heysphere.velrivo.data.model.User;

import io.reactivex.functions.Function;

public final class ThreadStatusUserAttacher implements Function<User, ThreadStatus> {
  private final ThreadStatus status;

  public ThreadStatusUserAttacher(ThreadStatus status) {this.status = status;}

  @Override
  public ThreadStatus apply(User agent) throws Exception {
    status.setUser(agent);
    return status;
  }
}
