package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.model.ProfileMeta
import io.reactivex.functions.Consumer

/**
 * Stores the loaded profile as the presenter's user, which AttendantMacroConsumer later reads to
 * check sign-up.
 */
internal class ChatConsumer(private val presenter: AnswersPresenter) : Consumer<ProfileMeta> {
    override fun accept(u: ProfileMeta) {
        presenter.user = u
    }
}
