/*
 * Saves the edited image and hands it to the send-confirmation screen. If an edited bitmap exists,
 * it is written as JPEG to a new request file path, and that path replaces the activity's
 * imagePath. Otherwise the existing imagePath is sent unchanged. The send screen is started for a
 * result with the format PIC.
 */
package com.cyroren.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@link ImageEditActivity} send listener.
 *
 */
class ImageEditSendClickListener implements View.OnClickListener {
    
    final ImageEditActivity activity;
    
    ImageEditSendClickListener(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            // With no edited bitmap, nothing is written and imagePath keeps its earlier value.
            if(activity.editedBitmap != null) {
                activity.imagePath = FileUtil.getRequestFilePath(activity, "PIC");
                Uri uri = Uri.fromFile(new File(activity.imagePath));
                OutputStream out = null;
                try {
                    out = activity.getContentResolver().openOutputStream(uri);
                    // Quality is 50 on the 0 to 100 scale. If an IOException occurs it is only
                    // printed, the send screen still opens, and that screen finishes at once if
                    // the file does not exist.
                    activity.editedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            
            Intent intent = new Intent(activity, TranslateSendActivity.class);
            intent.putExtra("format_request", "PIC");
            intent.putExtra("url_request", activity.imagePath);
            // REQUEST_CODE is 10, and after a successful send the send screen sets RESULT_CODE,
            // which is also 10.
            activity.startActivityForResult(intent, TranslateSendActivity.REQUEST_CODE);
        }
    }

} // End class
