/*
 * Holds a suggested question and its tag id. Gson fills it from the question and tag_id JSON keys,
 * and Android components can pass it between each other as a Parcel.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApiQuerySuggestion implements Parcelable {
  @SerializedName("question") private String question;
  @SerializedName("tag_id") private String tagId;

  /**
   * Reads question and then tagId, the same order writeToParcel writes them. Changing one order
   * without the other would swap the two fields.
   */
  protected ApiQuerySuggestion(Parcel in) {
    question = in.readString();
    tagId = in.readString();
  }

  public String getQuestion() {
    return question;
  }

  public String getTagId() {
    return tagId;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public void setTagId(String tagId) {
    this.tagId = tagId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(question);
    dest.writeString(tagId);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  /**
   * Android uses this to rebuild instances from a Parcel and to create typed arrays of a requested
   * size.
   */
  public static final Creator<ApiQuerySuggestion> CREATOR = new Creator<ApiQuerySuggestion>() {
    @Override
    public ApiQuerySuggestion createFromParcel(Parcel in) {
      return new ApiQuerySuggestion(in);
    }

    @Override
    public ApiQuerySuggestion[] newArray(int size) {
      return new ApiQuerySuggestion[size];
    }
  };
}
