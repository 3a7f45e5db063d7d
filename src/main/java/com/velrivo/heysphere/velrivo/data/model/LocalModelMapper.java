/*
 * Converts a stored ItemState into a ProfileMeta by copying each field across.
 */
package com.velrivo.heysphere.velrivo.data.model;

import com.velrivo.heysphere.velrivo.data.local.dao.ItemState;

public class LocalModelMapper {

  public static ProfileMeta toModel(ItemState state) {
    // Arguments are positional, so their order must match ProfileMeta's constructor; pageIndex
    // becomes true only when it equals 1, so 0 or 2 give false.
    return new ProfileMeta(
      state.isMuted(),
      state.getRetryCount(),
      state.getPosition(),
      state.getLabel(),
      state.getPageIndex() == 1,
      state.getProgress(),
      state.getScore(),
      state.isPinned(),
      state.isArchived(),
      state.isHidden()
    );
  }
}
