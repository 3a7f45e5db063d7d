/*
 * Turns the callbacks of one Cloudinary upload into RxJava events on an ObservableEmitter. On
 * success it builds a single ImageResource from the result map, emits it and completes. On error
 * it signals a Throwable that carries the error description. Start, progress and reschedule events
 * are ignored.
 */
package com.velrivo.heysphere.velrivo.api;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.velrivo.heysphere.velrivo.data.model.ImageResource;

import io.reactivex.ObservableEmitter;

import java.util.Map;

class CloudinaryUploadCallback implements UploadCallback {
    final ImageUploader uploader;
    final ObservableEmitter emitter;

    CloudinaryUploadCallback(ImageUploader uploader, ObservableEmitter emitter) {
        this.uploader = uploader;
        this.emitter = emitter;
    }

    @Override
    public void onStart(String requestId) {

    }

    @Override
    public void onProgress(String requestId, long bytes, long totalBytes) {

    }

    @Override
    public void onSuccess(String requestId, Map resultData) {
        // The resource name is public_id, a dot, then format, so "abc" and "jpg" give "abc.jpg". A
        // key missing from the map becomes the text "null" in the name.
        String url = (String) resultData.get("public_id");
        String extension = (String) resultData.get("format");
        int width;
        // Width and height each fall back to 200 when the map lacks the key. A present value is
        // cast to int, so it must be boxed as an Integer.
        if (resultData.containsKey("width")) {
            width = (int) resultData.get("width");
        } else {
            width = 200;
        }
        int height;
        if (resultData.containsKey("height")) {
            height = (int) resultData.get("height");
        } else {
            height = 200;
        }
        ImageResource imageResource = new ImageResource(url + "." + extension, width, height);
        // Exactly one item is emitted and then completion, so a subscriber sees a single
        // ImageResource.
        emitter.onNext(imageResource);
        emitter.onComplete();
    }

    @Override
    public void onError(String requestId, ErrorInfo error) {
        // Only the description text is passed on; the rest of the ErrorInfo is dropped.
        emitter.onError(new Throwable(error.getDescription()));
    }

    @Override
    public void onReschedule(String requestId, ErrorInfo error) {

    }
}
