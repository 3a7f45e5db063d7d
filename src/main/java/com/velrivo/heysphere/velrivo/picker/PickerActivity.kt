/*
 * Hosts PickerFragment and builds the intents that open it or carry its result. The create helpers
 * store extras under fixed string keys. onCreate hands the whole extras bundle to the fragment as
 * its arguments, so those keys are what the fragment receives. The activity also exposes its
 * injected fragment injector so Dagger can inject the fragments it hosts.
 */
package com.velrivo.heysphere.velrivo.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.velrivo.heysphere.velrivo.BaseActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class PickerActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    companion object{
        // Runs once when the companion is initialized, which turns on vector drawables from
        // resources before any instance of this activity inflates its layout.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        fun createIntent(context: Context, collectionId: String, collectionName: String, tagIds: List<String>): Intent {
            val intent = Intent(context, PickerActivity::class.java)
            intent.putExtra("collectionName", collectionName)
            intent.putExtra("collectionId", collectionId)
            intent.putStringArrayListExtra("ids", ArrayList(tagIds))
            return intent
        }

        // Has no target component; it only bundles the chosen question and tag id.
        fun createResultIntent(question: String, tagId: String): Intent {
            val intent = Intent()
            intent.putExtra("question", question)
            intent.putExtra("tagId", tagId)
            return intent
        }

        fun createApplicationIntent(context: Context, parentTagId: String?): Intent {
            val intent = Intent(context, PickerActivity::class.java)
            // parentTagId may be null, and then the extra is stored as a null String.
            intent.putExtra("parentTagId", parentTagId)
            intent.putExtra("isForApplication", true)
            return intent
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the injector is ready when restored
        // fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_picker)
        val intent = this.intent

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val extras = intent.extras
        val pickerFragment = PickerFragment()
        pickerFragment.arguments = extras
        val tran = supportFragmentManager.beginTransaction()
        tran.add(R.id.top_layout, pickerFragment)
        tran.commit()

    }
}
