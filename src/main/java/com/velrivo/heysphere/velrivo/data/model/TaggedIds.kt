/*
 * Pairs a ProfileDraft tag with a list of ids that may be null.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft

class TaggedIds(val tag: ProfileDraft, val ids: List<String>?)
