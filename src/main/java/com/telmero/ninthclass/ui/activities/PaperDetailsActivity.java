/*
 * Shows one past-paper image. It comes from a local file when the intent gives a path that exists,
 * and otherwise Glide loads it from a URL with the logo as a placeholder. When a list of page
 * images is given, tapping one replaces the shown image with that page.
 */
package com.telmero.ninthclass.ui.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.MultiPaperListAdap;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows a past paper: the image at extra "IMAGE_PATH" when that file exists, else the image at "URL";
 * the paper's pages ("MULIMG") are listed below, a tap shows that page.
 */
public class PaperDetailsActivity extends AppCompatActivity {

    ImageView paperImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_details);
        paperImage = findViewById(R.id.img_paper);
        ListView pages = findViewById(R.id.lv_paper_pages);

        String path = getIntent().getStringExtra("IMAGE_PATH");
        // A null path or a missing file, such as one deleted after download, falls back to the URL
        // extra.
        if (path != null && new File(path).exists()) {
            paperImage.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            showImage(getIntent().getStringExtra("URL"));
        }

        ArrayList<String> images = getIntent().getStringArrayListExtra("MULIMG");
        if (images != null) {
            pages.setAdapter(new MultiPaperListAdap(this, images));
            // The position indexes the same list that was passed to the adapter.
            pages.setOnItemClickListener((parent, view, position, id) -> showImage(images.get(position)));
        }
    }

    private void showImage(String url) {
        Glide.with(this).load(url).placeholder(R.drawable.logo).into(paperImage);
    }
}
