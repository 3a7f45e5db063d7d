/*
 * Parses a thread's server state string into a constant that can also carry the id of the thread
 * it was read for.
 */
package com.velrivo.heysphere.velrivo.data.model;

public enum ThreadState {
  UNUSED,
  ONGOING,
  WATING_RATING,
  ARCHIVED,
  DISABLED_INCESSANT;

  /**
   * Held on the shared enum constant, so every holder of a constant sees whichever id was set last
   * by get or setThreadId.
   */
  private String threadId;
  private String duration;

  /**
   * Matches exact server strings only; null or an unknown value returns null and sets no id.
   */
  public static ThreadState get(String value, String threadId) {
    if (value == null) return null;

    ThreadState state = null;

    switch (value) {
      case "unused":
        state =  UNUSED;
        break;
      case "in_progress":
        state =  ONGOING;
        break;
      case "archived":
        state =  ARCHIVED;
        break;
      case "waiting_for_rating":
        state =  WATING_RATING;
        break;
      case "disabled_incessant":
        state =  DISABLED_INCESSANT;
        break;
      default:
        break;
    }

    if (state != null) state.setThreadId(threadId);
    return state;
  }

  public String getThreadId() {
    return threadId;
  }

  /**
   * True for UNUSED and ONGOING; ARCHIVED, WATING_RATING and DISABLED_INCESSANT count as not
   * running.
   */
  public boolean isRunningThread() {
    return this == ThreadState.ONGOING || this == ThreadState.UNUSED;
  }

  public void setThreadId(String threadId) {
    this.threadId = threadId;
  }
}
