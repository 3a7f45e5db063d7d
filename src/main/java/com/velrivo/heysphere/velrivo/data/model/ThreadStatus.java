/*
 * Builds a display status from an API thread status by copying its title, text and expiry and
 * turning its type string into a numeric code from 1 to 8. For the expert_info type it also
 * attaches the agent as a User when the API supplies one. The extra details are not set here and
 * are left to setExtra.
 */
package com.velrivo.heysphere.velrivo.data.model;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThreadStatuses;

import java.util.Date;

public class ThreadStatus {
  private String title;
  private String text;
  private User user;
  private ThreadStatusExtra extra;
  private Date expireAt;

  private int typeCode;

  public ThreadStatus(ApiThreadStatuses status) {
    this.title = status.getTitle();
    this.text = status.getText();
    this.expireAt = status.getExpireAt();

    // maps the API status type to its numeric type code
    String type = status.getType();
    // type must not be null, because switching on a null String throws NullPointerException; an
    // unlisted type leaves typeCode at its default of 0.
    switch (type) {
      case "info":
        typeCode = 1;
        break;

      case "query_context":
        typeCode = 2;
        break;

      case "expert_info":
        typeCode = 3;
        // Both checks are needed because extra and its agent may each be absent; without an agent,
        // user stays null.
        if (status.getExtra() != null && status.getExtra().getApiAgent() != null)
          setUser(UserMapper.INSTANCE.fromApiAgent(status.getExtra().getApiAgent()));
        break;

      case "tip":
        typeCode = 4;
        break;

      case "low_balance":
        typeCode = 5;
        break;

      case "balance_restored":
        typeCode = 6;
        break;

      case "inactive":
        typeCode = 7;
        break;

      case "expected_wait_time":
        typeCode = 8;
        break;
    }
  }

  public int getTypeCode() {
    return typeCode;
  }

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public void setExtra(ThreadStatusExtra extra) {
    this.extra = extra;
  }

  public void setExpireAt(Date expireAt) {
    this.expireAt = expireAt;
  }
}
