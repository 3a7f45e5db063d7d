/*
 * Wraps one page of API results of any element type together with its paging cursors.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiResultPage<T> {

  @SerializedName("data") List<T> resultList;
  @SerializedName("paging") Paging paging;

  /**
   * A page built this way starts with an empty list and paging whose two cursors are null, rather
   * than null fields. Gson also uses this constructor, so keys missing from a response keep these
   * defaults.
   */
  public ApiResultPage() {
    resultList = new ArrayList<>();
    paging = new Paging(new ApiCursors(null, null));
  }

  public Paging getPaging() {
    return paging;
  }

  public List<T> getResultList() {
    return resultList;
  }

  public void setPaging(Paging paging) {
    this.paging = paging;
  }

  public void setResultList(List<T> resultList) {
    this.resultList = resultList;
  }

  public ApiResultPage(List<T> resultList, Paging paging) {
    this.resultList = resultList;
    this.paging = paging;
  }
}
