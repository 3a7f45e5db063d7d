/*
 * Holds the details of an expected-wait status: whether it falls in a peak period, the wait-time
 * text and the expected solve time.
 */
package com.velrivo.heysphere.velrivo.data.model;

import java.util.Date;

public class ThreadStatusExtra {
  private boolean peak;
  private String waitTimeText;
  private Date solveTime;

  public ThreadStatusExtra(boolean peak, Date solveTime, String waitTimeText){
    this.peak = peak;
    this.solveTime = solveTime;
    this.waitTimeText = waitTimeText;
  }
}
