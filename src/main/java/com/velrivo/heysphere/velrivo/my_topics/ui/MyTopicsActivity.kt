/*
 * Shows a list of tag rows and passes user actions to an injected TopicsPresenter. onCreate wires
 * the adapter, toolbar and add button, then asks the presenter to load tags. The presenter answers
 * through showTags, which swaps the adapter's items, and through notifyTagsChanged, which redraws
 * the rows after a tag has been changed in place. Tapping a child tag goes to toggleTag, and
 * onDestroy calls refresh to end the presenter's work.
 */
package com.velrivo.heysphere.velrivo.my_topics.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.picker.BannerPagerAdapter
import com.velrivo.heysphere.velrivo.picker.ChildrenTagView
import com.velrivo.heysphere.velrivo.picker.ParentTagView
import com.velrivo.heysphere.velrivo.picker.PickerActivity
import com.velrivo.heysphere.velrivo.picker.PickerAdapter
import com.velrivo.heysphere.velrivo.picker.PickerTagTickerView
import com.velrivo.heysphere.velrivo.picker.view_models.CollectionItem
import com.velrivo.heysphere.velrivo.picker.view_models.PickerHeaderItem
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItem
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag
import com.velrivo.heysphere.velrivo.picker.view_models.TagItem
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_my_topics.*

class MyTopicsActivity : BaseActivity(), TopicsView, ParentTagView.OnItemClickListener,
    ChildrenTagView.OnItemClickListener, View.OnClickListener, BannerPagerAdapter.OnBannerClickListener,
    PickerTagTickerView.OnTagCheckListener {

    @Inject
    lateinit var presenter: TopicsPresenter
    // Created in onCreate before loadTags, since both view callbacks use it; touching it earlier
    // throws UninitializedPropertyAccessException.
    lateinit var tagAdapter: PickerAdapter

    override fun notifyTagsChanged() {
        tagAdapter.notifyDataSetChanged()
    }

    override fun showTags(items: List<PickerItem>) {
        tagAdapter.setItems(items)
        tagAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before any later lifecycle code
        // reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_topics)
        // The activity fills every listener role the adapter takes.
        tagAdapter = PickerAdapter(this, this, this, this, this)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        add_topics_button.setOnClickListener({
            val i = PickerActivity.createApplicationIntent(this, null)
            startActivity(i)
        })
        rv.layoutManager = LinearLayoutManager(applicationContext)
        rv.adapter = tagAdapter
        presenter.loadTags()
    }

    override fun onDestroy() {
        // In MyTopicsPresenter this disposes all its subscriptions.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onChildTagClicked(viewModel: SelectableTag) {
        presenter.toggleTag(viewModel)
    }

    override fun onItemClick(item: TagItem) {

    }

    override fun onBannerClick(item: CollectionItem) {

    }

    override fun showBottomSheet(item: PickerHeaderItem) {

    }

    override fun onClick(view: View?) {

    }

    override fun onBannerDismissed() {

    }
}
