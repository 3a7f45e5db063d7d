package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.AgentTagStore

class AgentColorPalette(private val ramRepo: AgentTagStore) {

	/**
	 * In-range indexes are returned directly, and an empty list gives "000000". For example, with
	 * size 3, i = 4 gives list[1] and i = 3 gives list[0].
	 */
	fun getColor(i: Int): String {
		var list = ramRepo.getColors()
		if (i < list.size) return list[i]
		val size1 = list.size
		if (size1 == 0) return "000000"
		// Indexes past the end wrap around
		val index = i % size1
		return if (0 > index || size1 - 1 < index) "000000" else list[index]
	}
}
