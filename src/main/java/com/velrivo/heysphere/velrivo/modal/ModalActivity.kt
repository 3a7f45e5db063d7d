/*
 * Full-screen modal whose texts and image come from intent extras, where a tap on the action area
 * finishes the activity. onCreate injects dependencies, sets the layout, reads the extras and
 * binds them through findCachedView, which keeps the findViewById result for each id.
 */
package com.velrivo.heysphere.velrivo.modal

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velrivo.heysphere.velrivo.BaseActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection

class ModalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are ready for the base
        // activity's own setup.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modal)
        val title = intent.getStringExtra("title")
        val subtitle = intent.getStringExtra("subtitle")
        // Defaults to 0 when the extra is absent.
        val imageRes = intent.getIntExtra("image_res_id", 0)
        val actionText = intent.getStringExtra("action_text")
        val subtitle2 = intent.getStringExtra("subtitle_2")

        findCachedView<TextView>(R.id.title_tv).also { it.text = (title) }
        // The "subtitle" extra goes into info_tv, while subtitle_2 fills its own view.
        findCachedView<TextView>(R.id.info_tv).also { it.text = (subtitle) }
        findCachedView<ImageView>(R.id.main_iv).also { it.setImageResource(imageRes) }
        findCachedView<TextView>(R.id.action_tv).also { it.text = (actionText) }
        findCachedView<TextView>(R.id.subtitle_2_tv).also { it.text = (subtitle2) }

        findCachedView<FrameLayout>(R.id.action_layout).also { it.setOnClickListener(FinishClickListener(this)) }
    }

    // Views looked up by id are cached so repeated lookups skip findViewById.
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * The map is created on first use, and a null lookup result is stored but looked up again on
     * the next call. The unchecked cast means a wrong T fails where the caller uses the view.
     */
    fun <T : View> findCachedView(viewId: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
