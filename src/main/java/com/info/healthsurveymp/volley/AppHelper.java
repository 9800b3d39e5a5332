/*
 * Static helpers that read a drawable resource or a file into a byte array and build a Volley
 * queue that stops itself after one request.
 */
package com.info.healthsurveymp.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AppHelper {

    public static byte[] getFileDataFromDrawable(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // This cast throws ClassCastException when the resource is not a bitmap drawable, such as
        // a vector or shape drawable.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and the image is not degraded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] getFileDataFromDrawable(Context context, File file) throws IOException {
        // The buffer is sized from file.length() cast to int, and the whole file is read into it
        // in one call.
        byte[] array = new byte[(int)file.length()];
        FileInputStream fileInputStream = new FileInputStream(file);
        fileInputStream.read(array);
        fileInputStream.close();
        return array;
    }

    /** A new Volley queue for one request, stopped once that request ends so its threads end too. */
    public static RequestQueue newRequestQueue(Context context) {
        final RequestQueue queue = Volley.newRequestQueue(context);
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                // stop() ends the cache and network dispatchers. The listener fires on success,
                // error or cancel, so any request added after the first one finishes is never
                // processed.
                queue.stop();
            }
        });
        return queue;
    }
}
