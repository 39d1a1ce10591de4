// Replacement of FilePicker (com.jaiselrahman.filepicker), written from the app's calls.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lists the files (walking sub-folders) of the app's external files dir
 * (getExternalFilesDir(null)) and of the public Downloads dir, filtered by the Configurations
 * given under {@link #CONFIGS}: images (image/*), videos (video/*), other files. Tapping a row
 * finishes with RESULT_OK and an ArrayList of one MediaFile under {@link #MEDIA_FILES}; Back
 * finishes with RESULT_CANCELED. Views are built in code: a ListView with id android.R.id.list
 * (rows show the file name) and an empty view with id android.R.id.empty.
 */
public class FilePickerActivity extends Activity {

    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";

    private Configurations configs;
    private final ArrayList<MediaFile> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configs = getIntent().getParcelableExtra(CONFIGS);
        if (configs == null) {
            configs = new Configurations.Builder().build();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Select a file");
        title.setTextSize(20);
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("No files");
        empty.setPadding(32, 32, 32, 32);
        root.addView(empty);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        list.setEmptyView(empty);
        setContentView(root);

        // Walks these two folders only; the library queries MediaStore across the device instead.
        for (File dir : new File[] {
                getExternalFilesDir(null),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}) {
            collect(dir);
        }
        Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<MediaFile> picked = new ArrayList<>();
            picked.add(files.get(position));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, picked));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void collect(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f);
                continue;
            }
            if (configs.isSkipZeroSizeFiles() && f.length() == 0) {
                continue;
            }
            String mime = mimeTypeOf(f.getName());
            boolean shown = mime.startsWith("image/") ? configs.isShowImages()
                    : mime.startsWith("video/") ? configs.isShowVideos()
                    : configs.isShowFiles();
            if (shown) {
                files.add(new MediaFile(Uri.fromFile(f), f.getAbsolutePath(), f.getName(), f.length(), mime));
            }
        }
    }

    /** MIME type from the file extension; a small built-in table first, then MimeTypeMap. */
    static String mimeTypeOf(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "bmp": return "image/bmp";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "webm": return "video/webm";
            case "mkv": return "video/x-matroska";
            case "pdf": return "application/pdf";
            default:
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return mime != null ? mime : "application/octet-stream";
        }
    }
}
