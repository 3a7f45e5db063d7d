/*
 * Uploads the image behind a Uri to Cloudinary and exposes the result as an RxJava Observable. The
 * constructor configures the shared MediaManager and keeps the Sphere API service. uploadImage
 * first fetches an upload signature from that service and maps it into an options map. It then
 * starts a Cloudinary upload whose CloudinaryUploadCallback emits the resulting ImageResource. The
 * upload itself starts inside Observable.create, so it only runs when the returned Observable is
 * subscribed.
 */
package com.velrivo.heysphere.velrivo.api;

import android.content.Context;
import android.net.Uri;

import com.cloudinary.android.MediaManager;
import com.cloudinary.android.policy.TimeWindow;
import com.cloudinary.android.policy.UploadPolicy;
import com.velrivo.heysphere.velrivo.data.model.ImageResource;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class ImageUploader {
    private MediaManager mediaManager;
    private SphereApiService signatureRepository;

    public ImageUploader(Context context, SphereApiService signatureRepository) {
        Map config = new HashMap();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_CLOUDINARY_API_KEY");
        config.put("upload_prefix", ServerSetting.url("https://api.cloudinary.com"));
        // MediaManager.init configures the library's process-wide instance, and MediaManager.get
        // returns that instance for later uploads.
        MediaManager.init(context, config);
        this.mediaManager = MediaManager.get();
        this.signatureRepository = signatureRepository;
    }

    public Observable<ImageResource> uploadImage(Uri uri) {
        return signatureRepository.getImageSignature()
            .map(apiImageSignature -> {
                // A raw HashMap keyed by Cloudinary upload parameter names, with each value taken
                // from the server's signature response.
                HashMap options = new HashMap();
                options.put("signature", apiImageSignature.getSignature());
                options.put("timestamp", apiImageSignature.getTimeStamp());
                options.put("api_key", apiImageSignature.getApiKey());
                options.put("upload_preset", apiImageSignature.getUploadPreset());
                return options;
            })
            .flatMap((Function<HashMap, ObservableSource<? extends ImageResource>>) options -> Observable.create((ObservableOnSubscribe<ImageResource>) emitter -> {
                // Each subscription dispatches one upload that may start immediately, with at most
                // one retry. The callback then completes or errors this emitter.
                mediaManager.upload(uri)
                    .options(options)
                    .constrain(TimeWindow.immediate())
                    .policy(new UploadPolicy.Builder().maxRetries(1).build())
                    .callback(new CloudinaryUploadCallback(ImageUploader.this, emitter))
                    .dispatch();
            }));
    }
}
