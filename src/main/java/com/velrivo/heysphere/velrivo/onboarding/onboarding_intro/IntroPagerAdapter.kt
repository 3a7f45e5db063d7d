/*
 * Supplies a fixed set of onboarding pages to a ViewPager, inflating one page view per position
 * from a row of resource ids and removing that view again when the pager drops it.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.zwerl.zwerl.R

/** The intro's pages: image, title and text of what the app offers. */
class IntroPagerAdapter : PagerAdapter() {
    /**
     * Each row holds the drawable, title and info resource ids, read at indexes 0, 1 and 2; the
     * number of rows is the page count.
     */
    private val pages = arrayOf(
        intArrayOf(R.drawable.onboarding_ask, R.string.onboarding_intro_title, R.string.onboarding_intro_info),
        intArrayOf(R.drawable.onboarding_answers, R.string.onboarding_answer_title, R.string.onboarding_answer_info),
        intArrayOf(R.drawable.onboarding_favorites, R.string.onboarding_favourite_title, R.string.onboarding_favourite_info))

    override fun getCount() = pages.size

    /**
     * instantiateItem returns the page view itself as the key, so matching is by identity.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached here; addView below puts the page in the container.
        val page = LayoutInflater.from(container.context).inflate(R.layout.layout_onboarding_intro_page, container, false)
        page.findViewById<ImageView>(R.id.main_iv).setImageResource(pages[position][0])
        page.findViewById<TextView>(R.id.title_tv).setText(pages[position][1])
        page.findViewById<TextView>(R.id.info_tv).setText(pages[position][2])
        container.addView(page)
        return page
    }
}
