/*
 * Runs a quiz screen that shows one question at a time, each answered by tapping one of eleven
 * digit items from 0 to 10. The activity is the QuizView for an injected QuizPresenter. Taps go
 * through QuizDigitClickListener to presenter.answer, and the presenter drives the screen through
 * fadeOutQuestion, showQuestion and slideInQuestion. The answerable flag is the lock shared by the
 * listener and the animations. The only way out is the done button, which appears after the last
 * answer.
 */
package com.velrivo.heysphere.velrivo.eath_quiz

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.utils.extensions.doOnEnd
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_eath_quiz.*

class EathQuizActivity : BaseActivity(), QuizView {


    companion object {
        /**
         * The id is stored under "query_id", the same key onCreate reads back. A null id is kept
         * and passed to the presenter and analytics unchanged.
         */
        fun createIntent(context: Context, questionId: String?): Intent {
            return Intent(context, EathQuizActivity::class.java).apply {
                putExtra("query_id", questionId)
            }
        }
    }

    @Inject
    lateinit var presenter: QuizPresenter

    // Blocks further answers until the next question has slid in
    private var answerable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before presenter is touched, and setContentView must come before the
        // synthetic view references below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eath_quiz)

        val questionId = intent.extras?.getString("query_id")
        presenter.startQuiz(questionId)
        // Builds the digit items once; later questions reuse the same views and only reset their
        // selection.
        showOnlineToast()

        done_b.setOnClickListener(QuizDoneClickListener(this))
    }

    // Back navigation is disabled while the quiz is shown
    override fun onBackPressed() {
    }

    override fun setTitle(title: String) {
        title_tv.text = title
    }

    override fun setInfo1(info1: String) {
        info1_tv.text = info1
    }

    override fun setInfo2(info2: String) {
        info2_tv.text = info2
    }

    override fun showDoneButton() {
        done_b.visibility = View.VISIBLE
    }

    override fun setTotalCount2(totalCount: Int) {
        circle_indicator.setTotalCount(totalCount)
    }

    override fun setPosition2(position: Int) {
        circle_indicator.setPosition(position)
    }

    override fun slideInQuestion() {
        // Clears the white, selected look left by the previous tap before the row slides back in.
        showOfflineToast()

        // Each view starts one screen width to the right and slides to 0. On a screen 1080 pixels
        // wide, translationX goes from 1080 to 0.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()

        val titleAnimator = ObjectAnimator.ofFloat(
            title_tv,
            "translationX",
            screenWidth, 0f
        )
        val info1Animator = ObjectAnimator.ofFloat(
            info1_tv,
            "translationX",
            screenWidth, 0f
        )
        val info2Animator = ObjectAnimator.ofFloat(
            info2_tv,
            "translationX",
            screenWidth, 0f
        )

        val questionsAnimator = ObjectAnimator.ofFloat(
            quiz_felxbox,
            "translationX",
            screenWidth, 0f
        )

        AnimatorSet().apply {
            // The set applies its 300 ms to every child animator, so all four views arrive
            // together.
            duration = 300
            playTogether(
                titleAnimator,
                info1Animator,
                info2Animator,
                questionsAnimator
            )
            doOnEnd {
                title_tv.visibility = View.VISIBLE
                info1_tv.visibility = View.VISIBLE
                info2_tv.visibility = View.VISIBLE
                // Taps are unlocked only when the slide ends, so QuizDigitClickListener ignores
                // taps made during the animation.
                setAnswerable(true)
            }
        }.start()
    }

    override fun fadeOutQuestion() {
        val alphaDuration = 200L
        val titleAlphaAnimator = ObjectAnimator.ofFloat(
            title_tv, "alpha",
            1f, 0f
        ).apply {
            duration = alphaDuration
        }
        val info1AlphaAnimator = ObjectAnimator.ofFloat(
            info1_tv, "alpha",
            1f, 0f
        ).apply {
            duration = alphaDuration
        }
        val info2AlphaAnimator = ObjectAnimator.ofFloat(
            info2_tv, "alpha",
            1f, 0f
        ).apply {
            duration = alphaDuration
        }

        val questionsAnimator = ObjectAnimator.ofFloat(
            quiz_felxbox,
            "translationX",
            0f, -resources.displayMetrics.widthPixels.toFloat()
        ).apply {
            duration = 300
        }

        val fadeOutAnimatorSet = AnimatorSet().apply {
            playTogether(
                titleAlphaAnimator,
                info1AlphaAnimator,
                info2AlphaAnimator
            )
        }
        // The three texts fade over 200 ms, and only then does the digit row slide off to the left
        // over 300 ms. The next question is requested about 500 ms after the tap.
        AnimatorSet().apply {
            playSequentially(fadeOutAnimatorSet, questionsAnimator)
            doOnEnd {
                // Alpha is restored here because slideInQuestion animates only translationX;
                // without this the next question's texts would stay invisible. showQuestion then
                // reads the index that answer already advanced.
                title_tv.alpha = 1f
                info1_tv.alpha = 1f
                info2_tv.alpha = 1f
                presenter.showQuestion()
            }
        }.start()
    }

    private fun showOnlineToast() {
        quiz_felxbox.removeAllViews()
        // The inclusive range gives eleven items. Each item's text is its number, which the click
        // listener parses back into the answer.
        for (j in 0..10) {
            val view = LayoutInflater.from(this).inflate(R.layout.view_quiz_digit_item, null)
            val value_tv = view.findViewById<TextView>(R.id.value_tv)
            value_tv.setTextColor(ContextCompat.getColor(this, R.color.blue))
            value_tv.text = j.toString()
            view.setOnClickListener(QuizDigitClickListener(this))
            quiz_felxbox.addView(view)
        }
    }

    private fun showOfflineToast() {
        val childCount = quiz_felxbox.childCount
        for (i in 0 until childCount) {
            val view = quiz_felxbox.getChildAt(i)
            view.isSelected = false
            val value_tv = view.findViewById<TextView>(R.id.value_tv)
            value_tv.setTextColor(ContextCompat.getColor(this, R.color.blue))
        }
    }

    fun getScreenName(): Boolean {
        return answerable
    }

    fun setAnswerable(answerable: Boolean) {
        this.answerable = answerable
    }

}
