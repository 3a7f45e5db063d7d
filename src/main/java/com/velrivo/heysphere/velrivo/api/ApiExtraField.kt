/*
 * Models extra fields to request from the API as a tree: each subclass fixes its apiName, and
 * children nests further fields under a parent.
 */
package com.velrivo.heysphere.velrivo.api

sealed class ApiExtraField {
  val children = ArrayList<ApiExtraField>()

  /**
   * Returns the receiver, not the child, so calls chain on one parent:
   * QUERY().addChild(AGENT()).addChild(TAG()) gives QUERY two children.
   */
  fun addChild(apiExtraField: ApiExtraField): ApiExtraField {
    children.add(apiExtraField)
    return this
  }

  abstract val apiName: String

  class QUERY : ApiExtraField() {
    override val apiName: String = "query"
  }

  class AGENT: ApiExtraField(){
    override val apiName: String = "agent"
  }

  class TAG : ApiExtraField() {
    override val apiName: String = "tag"
  }

  class MY_THREAD : ApiExtraField() {
    override val apiName: String = "threads.my"
  }

  class MY_AGENT_BADGES : ApiExtraField() {
    override val apiName: String = "agentBadges.my"
  }

  class BADGE : ApiExtraField() {
    override val apiName: String = "badge"
  }
}
