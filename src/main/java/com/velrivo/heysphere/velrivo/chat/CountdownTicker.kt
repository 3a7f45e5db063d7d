/*
 * Drives chat view updates from a CountdownTimer, passing the remaining value l to the view on
 * each tick.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.utils.CountdownTimer
import java.util.concurrent.TimeUnit

class CountdownTicker internal constructor(private val controller: ChatPresenter, private val totalMillis: Long, private val startedAt: Long, duration: Long, unit: TimeUnit) : CountdownTimer(duration, unit) {

    override fun onTick(l: Long) {
        controller.view.removeChat(l)
        // Example: with totalMillis 300 and l 45, showSnackbar runs and openChat receives 255.
        if (l < 60)
            controller.view.showSnackbar()
        controller.view.openChat(totalMillis -  l)
    }

    /**
     * When the countdown finishes, only the view's showConfirm runs.
     */
    override fun onFinish() {
        controller.view.showConfirm()
    }

}
