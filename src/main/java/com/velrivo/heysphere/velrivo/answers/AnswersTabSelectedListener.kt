/*
 * Switches the answers list between tab 0 (all) and tab 1 (my) by telling the presenter which tab
 * was picked.
 */
package com.velrivo.heysphere.velrivo.answers

import com.google.android.material.tabs.TabLayout

class AnswersTabSelectedListener(private val answersFragment: AnswersFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Clearing the footer flag and resetting endless scrolling first keeps the previous tab's
        // paging state from carrying over.
        answersFragment.adapter.loading = false
        answersFragment.endlessOnScrollListener.reset()
        // Any other tab position changes nothing beyond the reset above.
        if (tab.position == 0) {
            answersFragment.presenter.onAllAnswersSelected()
        } else if (tab.position == 1) {
            answersFragment.presenter.onMyAnswersSelected()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }
}
