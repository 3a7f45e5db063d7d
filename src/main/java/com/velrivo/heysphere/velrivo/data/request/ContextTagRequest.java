/*
 * Gson request body that sends a context string and a tag id under the JSON keys context and
 * tag_id, both set once through the constructor.
 */
package com.velrivo.heysphere.velrivo.data.request;

import com.google.gson.annotations.SerializedName;

public class ContextTagRequest {

	@SerializedName("context") private String context;
	@SerializedName("tag_id") private String tagId;

	public ContextTagRequest(String context, String tagId) {
		this.context = context;
		this.tagId = tagId;
	}

}
