/*
 * Checks small UI rules one at a time under Robolectric: the profile image placeholder's size, the
 * "+N" overflow label of the user pictures row, how AnswerDiffCallback matches rows, and
 * CountdownTimer's tick sequence. Only the countdown test swaps RxJava schedulers, using a
 * TestScheduler for computation and trampolines for io and main. The shared After hook resets
 * those swaps so they cannot reach the other tests.
 */
package com.velrivo.heysphere.velrivo.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velrivo.heysphere.velrivo.Id;
import com.velrivo.heysphere.velrivo.answers.AnswerDiffCallback;
import com.velrivo.heysphere.velrivo.answers.AnswerViewModel;
import com.velrivo.heysphere.velrivo.data.model.User;
import com.velrivo.heysphere.velrivo.utils.CountdownTimer;
import com.zwerl.zwerl.R;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * Runs under a plain Application, so the app's own Application class is not created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiRulesTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The picture's placeholder takes its height from the height attribute, not the width. */
    @Test
    public void profileImageUsesHeightAttribute() {
        // Width and height differ, 10 px against 20 px, so the assertions can tell which attribute
        // sized each side of the drawable.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.width, "10px").addAttribute(R.attr.height, "20px").build();
        UserProfileImageView view = new UserProfileImageView(RuntimeEnvironment.getApplication(), attrs);
        // Only a few User fields are filled; the rest are null, false or 0.
        view.bindUser(new User("1", "a1", null, "Ann", null, null, null, null, null, null, false, "ff0000", 0, null));
        // The drawable checked is the one bindUser left in the inner ImageView with id main_iv.
        Drawable d = ((ImageView) view.findViewById(Id.main_iv)).getDrawable();
        assertEquals(10, d.getIntrinsicWidth());
        assertEquals(20, d.getIntrinsicHeight());
    }

    /** Every status update sets the full expert list again; the "+N" label still counts each user past the five shown once. */
    @Test
    public void userPicsOverflowCountsRepeatedUsersOnce() {
        UserPicsRowView row = new UserPicsRowView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        List<User> experts = new ArrayList<>();
        // Seven distinct users against five shown gives 7 − 5 = 2 in the overflow label.
        for (int i = 0; i < 7; i++) experts.add(new User("" + i, "a" + i, null, "Ann", null, null, null, null, null, null, false, "ff0000", 0, null));
        row.setUsers(experts);
        // The same list is set a second time, as a status update would do; the label must stay +2
        // rather than count these users again.
        row.setUsers(experts);
        assertEquals("+2", row.getOverflowTv().getText().toString());
    }

    /** An answer whose row changes state is the same row, updated in place, not removed and inserted again. */
    @Test
    public void answerDiffMatchesRowsById() {
        AnswerViewModel before = new AnswerViewModel("q1", null, "Why?", new Date(0));
        // The row keeps the same id, q1, and the same text; only the active flag differs after
        // setActive(false).
        AnswerViewModel after = new AnswerViewModel("q1", null, "Why?", new Date(0));
        after.setActive(false);
        List<String> events = new ArrayList<>();
        // DiffUtil reports through ListUpdateCallback, and each event is recorded as text so the
        // test sees the whole sequence.
        DiffUtil.calculateDiff(new AnswerDiffCallback(Collections.singletonList(before), Collections.singletonList(after)))
                .dispatchUpdatesTo(new ListUpdateCallback() {
                    @Override public void onInserted(int position, int count) { events.add("insert " + position); }
                    @Override public void onRemoved(int position, int count) { events.add("remove " + position); }
                    @Override public void onMoved(int from, int to) { events.add("move " + from); }
                    @Override public void onChanged(int position, int count, Object payload) { events.add("change " + position); }
                });
        // A single change at position 0, with no remove or insert, means the rows matched by id
        // while their contents differed.
        assertEquals(Collections.singletonList("change 0"), events);
    }

    /** A countdown of 3 ticks 3, 2, 1 a second apart, then finishes. */
    @Test
    public void countdownTicksDownThenFinishes() {
        TestScheduler clock = new TestScheduler();
        // The countdown's timing follows this clock, so each second passes only when the test
        // advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        List<String> events = new ArrayList<>();
        new CountdownTimer(3, TimeUnit.SECONDS) {
            @Override public void onTick(long sec) { events.add(String.valueOf(sec)); }
            @Override public void onFinish() { events.add("done"); }
        }.start();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // After one virtual second only the first tick, 3, has arrived.
        assertEquals("[3]", events.toString());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // Two more seconds bring ticks 2 and 1, then the finish right after the last tick.
        assertEquals("[3, 2, 1, done]", events.toString());
    }
}
