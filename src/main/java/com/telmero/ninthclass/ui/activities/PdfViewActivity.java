/*
 * Opens a chapter PDF from an intent URL. onCreate picks a cache file named after the URL's last
 * path segment, and download fetches it with OkHttp on a background thread. render then turns
 * every page into a bitmap on that same thread, and showPages adds one ImageView per bitmap on the
 * main thread. A network or file error ends in a toast from showError instead.
 */
package com.telmero.ninthclass.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telmero.ninthclass.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a book chapter's PDF (extras "chapterName", "pdfurl"): downloads it into the cache with
 * OkHttp, then shows its pages with PdfRenderer, one ImageView a page.
 */
public class PdfViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("chapterName"));
        String url = getIntent().getStringExtra("pdfurl");
        if (url != null) {
            // Without a "pdfurl" extra nothing is requested and the screen stays empty. For a URL
            // ending in /ch1.pdf the file is cacheDir/ch1.pdf, so opening the same chapter again
            // overwrites it.
            download(url, new File(getCacheDir(), Uri.parse(url).getLastPathSegment()));
        }
    }

    private void download(String url, File file) {
        // OkHttp runs both callbacks off the main thread, which is why every view change is posted
        // with runOnUiThread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showError());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // The whole body is read into memory and written at once; the stream is
                        // closed before render reads the file.
                        out.write(response.body().bytes());
                    }
                    // rendered here, off the main thread
                    List<Bitmap> pages = render(file);
                    runOnUiThread(() -> showPages(pages));
                } catch (IOException e) {
                    runOnUiThread(() -> showError());
                }
            }
        });
    }

    private static List<Bitmap> render(File file) throws IOException {
        List<Bitmap> pages = new ArrayList<>();
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next is opened.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // twice the page's size in points, so the text stays sharp on the screen
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    // Areas the PDF leaves unpainted would otherwise stay transparent, so the
                    // bitmap is filled white first.
                    bitmap.eraseColor(Color.WHITE);
                    // With no clip and no transform the page is scaled to fill the whole bitmap,
                    // e.g. a 612×792 point page into 1224×1584 pixels.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        }
        return pages;
    }

    private void showPages(List<Bitmap> bitmaps) {
        LinearLayout pages = findViewById(R.id.pdf_pages);
        for (Bitmap bitmap : bitmaps) {
            ImageView image = new ImageView(this);
            // Lets the view adjust its bounds to keep the bitmap's aspect ratio.
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image);
        }
    }

    private void showError() {
        Toast.makeText(this, "Could not open this chapter", Toast.LENGTH_LONG).show();
    }
}
