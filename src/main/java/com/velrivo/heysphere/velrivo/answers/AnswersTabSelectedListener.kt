package com.velrivo.heysphere.velrivo.answers

import com.google.android.material.tabs.TabLayout

class AnswersTabSelectedListener(private val answersFragment: AnswersFragment) : TabLayout.OnTabSelectedListener {

    override fun b(tab: TabLayout.Tab) {
        // Clears the footer and resets endless scrolling first, so paging starts over for the new
        // tab.
        answersFragment.adapter.loading = false
        answersFragment.endlessOnScrollListener.reset()
        // c() of 0 loads recent answers and 1 loads my answers. Any other value loads nothing.
        if (tab.c() == 0) {
            answersFragment.presenter.loadRecentAnswers()
        } else if (tab.c() == 1) {
            answersFragment.presenter.loadMyAnswers()
        }
    }

    override fun a(tab: TabLayout.Tab) {

    }

    override fun c(tab: TabLayout.Tab) {

    }
}
