/*
 * Screen that lists the experts of a chat. It takes expert ids from its launching Intent, hands
 * them to the injected presenter, and shows the resulting view models in a RecyclerView. The
 * presenter's LiveData feeds ExpertListObserver, which fills the adapter. createIntent builds the
 * Intent this screen reads, and onDestroy clears the presenter's pending work.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.utils.extensions.BackPressListener
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_experts_in_chat.*

class ExpertsInChatActivity : BaseActivity(),
    ExpertsInChatView {

    @Inject
    lateinit var presenter: ExpertsInChatPresenter

    lateinit var adapter: ExpertsInChatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the presenter is assigned before the rest of onCreate uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experts_in_chat)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackPressListener(this))
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        adapter = ExpertsInChatAdapter()
        rv.adapter = adapter
        // The observation is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop once it is destroyed.
        presenter.getExperts().observe(
            this,
            ExpertListObserver(
                this
            )
        )

        // This key must match the one written in createIntent.
        val expertIdList = intent.getStringArrayListExtra("expert_list")
        presenter.setExpertIds(expertIdList)
    }

    override fun onDestroy() {
        // Disposes any load still running when the screen goes away.
        presenter.refresh()
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context, userIdList: List<String>): Intent {
            val intent = Intent(context, ExpertsInChatActivity::class.java)
            // The list is copied into an ArrayList because putStringArrayListExtra accepts only
            // that type.
            val expertIds = ArrayList<String>(userIdList)
            intent.putStringArrayListExtra("expert_list", expertIds)
            return intent
        }
    }
}
