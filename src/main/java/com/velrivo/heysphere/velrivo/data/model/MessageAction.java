/*
 * Parses a server action string into its enum constant.
 */
package com.velrivo.heysphere.velrivo.data.model;

public enum MessageAction {
  INVITE_FRIENDS;

  /**
   * Only the exact, case-sensitive string "invite" yields INVITE_FRIENDS; null or any other value
   * gives null.
   */
  public static MessageAction get(String value) {
    if (value == null) return null;

    switch (value) {
      case "invite":
        return INVITE_FRIENDS;
      default:
        return null;
    }
  }
}
