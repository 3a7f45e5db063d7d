/*
 * Names the kinds of reply input a message can ask for, each paired with the string used on the
 * wire.
 */
package com.velrivo.heysphere.velrivo.data.model;

public enum ReplyType {
  NONE("no_reply"),
  TEXT("text"),
  PASSWORD("password"),
  PHONE_NUMBER("phone"),
  EMAIL("email"),
  CODE("code"),
  CONTEXT("context");

  private String serializedName;

  ReplyType(String name) {
    this.serializedName = name;
  }

  /**
   * Null or an unknown name falls back to TEXT, not NONE. Each constant's serialized name parses
   * back to that same constant, so toSerializedName and fromString round-trip.
   */
  public static ReplyType fromString(String name) {
    if (name == null) return TEXT;

    switch (name) {
      case "no_reply":
        return NONE;
      case "text":
        return TEXT;
      case "password":
        return PASSWORD;
      case "phone":
        return PHONE_NUMBER;
      case "email":
        return EMAIL;
      case "code":
        return CODE;
      case "context":
        return CONTEXT;
      default:
        return TEXT;
    }
  }

  public String toSerializedName() {
    return serializedName;
  }
}
