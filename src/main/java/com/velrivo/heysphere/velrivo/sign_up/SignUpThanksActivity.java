/*
 * Shows the post-sign-up confirmation with optional text from intent extras and routes the user
 * on. The close icon and the back key both go through onBackPressed, which first starts
 * HomeActivity when this screen is alone in its task. The chat-now button opens HomeActivity
 * through newIntent with CLEAR_TOP and finishes this screen.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.zwerl.zwerl.R;

import java.util.List;

public class SignUpThanksActivity extends AppCompatActivity {

    /**
     * Package-visible so the binding class can assign it; stays null until ButterKnife.bind runs
     * in onCreate.
     */
    Toolbar toolbar;

    FrameLayout chatNowButton;

    TextView titleTv;
    TextView infoTv;
    TextView actionTv;

    @Override
    public void onBackPressed() {
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);

        if (manager != null) {
            List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(10);
            // Only the most recent task is checked, and HomeActivity is started only when that
            // task holds just this activity, so closing does not leave the task empty.
            if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                // This was the only activity running
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }
        // Runs on every path, and super.onBackPressed is never called, so back always closes this
        // screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_thanks);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String title = extras.getString("title");
            if (title != null && !title.isEmpty()) {
                titleTv.setText(title);
            }

            String extraInfo = extras.getString("extraInfo");
            if (extraInfo != null && !extraInfo.isEmpty()) {
                infoTv.setText(extraInfo);
            }
            String actionText = extras.getString("actionText");

            // Unlike title and info, an empty actionText is still applied and blanks the label;
            // only a missing one keeps the layout text.
            if (actionText!= null ) {
                actionTv.setText(actionText);
            }
        }

        chatNowButton.setOnClickListener(v -> {
            Intent intent = HomeActivity.newIntent(this, 5);
            // If a HomeActivity already sits in this task, the activities above it are closed
            // instead of another screen being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }
}
