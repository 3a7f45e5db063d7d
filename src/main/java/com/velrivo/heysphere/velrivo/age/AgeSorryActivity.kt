package com.velrivo.heysphere.velrivo.age

import android.os.Bundle
import android.view.View
import com.velrivo.heysphere.velrivo.BaseActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection

/** The too-young screen: says payouts need the user to be 16 or older; the button closes it. */
class AgeSorryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_age_sorry)
        findViewById<View>(R.id.action_layout).setOnClickListener { finish() }
    }
}
