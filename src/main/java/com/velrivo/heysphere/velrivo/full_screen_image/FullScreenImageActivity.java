/*
 * Shows one remote image at full screen width, with a toolbar whose close icon acts as back.
 * Callers build the launch intent with newIntent, which stores the image id and its original width
 * and height as extras. onCreate reads them back and works out a height that keeps the aspect
 * ratio at the device's pixel width. It then asks ImageUtils for a URL at that size and has
 * Picasso load, resize and center the result into the image view.
 */
package com.velrivo.heysphere.velrivo.full_screen_image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.utils.ImageUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zwerl.zwerl.R;

public class FullScreenImageActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind from the layout ids, so it is null until onCreate has bound the
     * views.
     */
    Toolbar toolbar;
    ImageView iv;

    /**
     * The extra keys written here must match the ones onCreate reads back. width and height are
     * the image's own dimensions, and a width of 0 makes onCreate use a fixed height.
     */
    public static Intent newIntent(Context context, String imageId, int width, int height) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra("imageId", imageId);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);

        // Must run after setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        Bundle bundle = getIntent().getExtras();

        // These defaults only hold when the intent carries no extras, and in that case nothing is
        // loaded and the image view stays empty.
        String imageId = "";
        int width = 0;
        int height = 0;

        if (bundle != null) {
            imageId = bundle.getString("imageId");
            // Bundle.getInt returns 0 for a missing key, so an absent width leads to the
            // fixed-height branch below.
            width = bundle.getInt("width");
            height = bundle.getInt("height");

            int phoneWidth = getResources().getDisplayMetrics().widthPixels;

            int scaledHeight;

            // Keep the image's aspect ratio at full screen width
            if (width != 0) {
                // Integer arithmetic, with the multiplication done before the division. For
                // example, a 1080 px wide phone and an 800x600 image give 1080*600/800 = 810.
                scaledHeight = phoneWidth * height / width;
            } else {
                scaledHeight = 600;
            }

            String url = ImageUtils.getImageUrl(imageId, phoneWidth, scaledHeight);
            RequestCreator creator = Picasso.with(getApplicationContext()).load(url);
            // Resizing to the same size that was requested from the server keeps the decoded
            // bitmap at screen width. centerInside then fits it without cropping.
            creator.resize(phoneWidth, scaledHeight);
            creator.centerInside();
            creator.into(iv);
        }
    }

}
