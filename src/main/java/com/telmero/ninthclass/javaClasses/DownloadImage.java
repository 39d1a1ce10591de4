/*
 * Downloads one image URL in the background into the public Pictures folder and tells the user how
 * it went. onPreExecute shows a non-cancelable progress dialog. doInBackground streams params[0]
 * to a file and registers that file with MediaStore. onPostExecute dismisses the dialog and shows
 * a toast, plus a notification on success. The successful and error fields carry the background
 * outcome to onPostExecute, which reads them instead of its result parameter.
 */
package com.telmero.ninthclass.javaClasses;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.telmero.ninthclass.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImage extends AsyncTask<String, Void, Boolean> {
    String dirpath;

    Intent intent;
    private boolean successful;
    private File file;
    /**
     * Created in onPreExecute and dismissed only in onPostExecute, so the dialog blocks the screen
     * for the whole download.
     */
    private ProgressDialog progressBar;
    /**
     * Starts as the empty string; onPostExecute checks whether it still equals that to choose
     * between its two failure toasts.
     */
    private String error="";
    private Context context;


    public DownloadImage(Context context) {
        this.context=context;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar = new ProgressDialog(context);
        progressBar.setMessage("Please wait...");
        progressBar.setCancelable(false);
        progressBar.show();

    }

    @Override
    protected Boolean doInBackground(String... params) {

        successful = false;
        URL url = null;
        HttpURLConnection httpConn = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        file=null;

        try {
            url = new URL(params[0]);
            httpConn = (HttpURLConnection) url.openConnection();
            inputStream = httpConn.getInputStream();
            // The target is the Pictures directory plus the URL's last path segment, so a URL path
            // ending in /papers/math.jpg saves as Pictures/math.jpg. FileOutputStream truncates an
            // existing file of that name, so repeating a download overwrites it.
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+ Uri.parse(params[0]).getLastPathSegment());
            outputStream = new FileOutputStream(file);
            int byteRead = -1;
            // Copies in 2048-byte chunks and writes only the count each read returned, so a
            // 5000-byte image goes out as 2048, 2048 and 904 bytes; read returns -1 at end of
            // stream.
            byte[] buffer = new byte[2048];
            while ((byteRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, byteRead);
            }
            // Rebuilds the same path as file and indexes it before finally closes the output
            // stream; successful becomes true only if this insert returns without throwing.
            addImageToGallery(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+ Uri.parse(params[0]).getLastPathSegment(),context);
            successful=true;

        } catch (Exception e) {
            // Any failure lands here, and onPostExecute picks its message by whether error is
            // empty. A failing exception whose getMessage() is null makes error null, which
            // onPostExecute treats as a failure with a message.
            error=e.getMessage();

        } finally {
            // Each resource is released on its own, and close failures are printed and swallowed
            // so one failure does not skip the rest. Such a failure leaves successful unchanged,
            // so the result can be true even when the final close of the output file threw.
            if (httpConn != null) {
                httpConn.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return successful;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (progressBar != null) {
            progressBar.dismiss();
        }
        if (successful==true) {
            Toast.makeText(context,"Paper Saved in Gallery", Toast.LENGTH_LONG).show();
            Notification notification =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.logo)
                            .setTicker("Paper Downloaded")
                            .setWhen(0)
                            .setAutoCancel(true)
                            .setContentTitle("Paper Downloaded" )
                            .setStyle(new NotificationCompat.BigTextStyle().
                                    bigText("Paper Saved in Gallery"))
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                            .setContentText("Paper Saved in Gallery")
                            .build();

            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Posts with the fixed id 0, so each later successful download replaces the previous
            // notification instead of adding another.
            if(mNotificationManager!=null)
                mNotificationManager.notify(0 , notification);
        }
        else if("".equals(error))
            Toast.makeText(context,"Form not Saved",Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context,"Please allow permission to save Ad.",Toast.LENGTH_LONG).show();


    }
    /**
     * Inserts a MediaStore row so gallery apps list the file. DATE_TAKEN is the insert time,
     * MIME_TYPE is always image/jpeg whatever was downloaded, and DATA holds the absolute path;
     * the returned Uri is discarded.
     */
    private static void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
