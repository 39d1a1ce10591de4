/*
 * Shows a download dialog for one subject's past papers and fills the local database with them.
 * onCreate reads the board and medium from shared preferences and asks the server for the paper
 * groups through Retrofit. A successful reply goes to prepareListData, which starts
 * AddDataToDbAsync. That task builds one row per group per year and saves images only for the
 * first five years. It inserts every row into past_paper_info unless an image failed, then reports
 * back through a toast or a confirmation dialog whose Ok button calls OnDownloadComplete.
 * DatabaseHandler can also push progress into the same bar through paperStatus.
 */
package com.telmero.ninthclass.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.DBPastPaperDM;
import com.telmero.ninthclass.dataStructures.GroupsDM;
import com.telmero.ninthclass.dataStructures.PastPaperGroupsDM;
import com.telmero.ninthclass.dataStructures.SubjectListDM;
import com.telmero.ninthclass.dataStructures.YearsDM;
import com.telmero.ninthclass.javaClasses.DatabaseHandler;
import com.telmero.ninthclass.retrofit.ApiClient;
import com.telmero.ninthclass.retrofit.ApiInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing DownloadPastPaperStatus lets DatabaseHandler report progress here; onCreate
 * registers the dialog by passing this to getInstance.
 */
public class CustomDialogClass extends Dialog implements DatabaseHandler.DownloadPastPaperStatus {

    ApiInterface apiInterface;
    DatabaseHandler databaseHandler;
    OnDownloadComplete onDownloadComplete;
    private SubjectListDM subjectListDMPass;
    public ProgressBar progressBar;
    private TextView tv_subject_name, tv_detail;
    public TextView tv_progress;
    SharedPreferences sharedPreferences;
    private static final String TAG = "CustomDialogClass";
    /**
     * The board and institute ids are both read from PREF_SELECTED_BOARD, and the medium and
     * language ids are both read from PREF_MEDIUM, so each pair always holds the same value; the
     * class id is fixed at "1".
     */
    private String prefBoardID, prefClasID, prefMediumId, intituteId, languageId, subjectId, prefClassName;
    public static int count = 0;
    Button btn_cancelDownload;

    public interface OnDownloadComplete {
        void dataIsDownloaded(String status);
    }

    /**
     * Only stores its arguments; views, preferences and the network request wait for onCreate,
     * which calls getID and getName on the subject, so the subject must not be null.
     */
    public CustomDialogClass(Context context, SubjectListDM subjectListDM, OnDownloadComplete onDownloadComplete) {
        super(context);
        this.subjectListDMPass = subjectListDM;
        this.onDownloadComplete = onDownloadComplete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fragment);
        initViews();

        // Passing this makes the dialog the listener whose paperStatus receives DatabaseHandler's
        // progress.
        databaseHandler = DatabaseHandler.getInstance(getContext(), this);
        sharedPreferences = getContext().getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE);
        // A missing key yields Constants.NULL, and that value is passed on to the API and stored
        // unchanged.
        prefBoardID = sharedPreferences.getString("PREF_SELECTED_BOARD", Constants.NULL);
        prefClasID = "1";
        prefMediumId = sharedPreferences.getString("PREF_MEDIUM", Constants.NULL);

        intituteId = sharedPreferences.getString("PREF_SELECTED_BOARD", Constants.NULL);
        languageId = sharedPreferences.getString("PREF_MEDIUM", Constants.NULL);
        prefClassName = "9th";
        subjectId = subjectListDMPass.getID();

        tv_subject_name.setText(subjectListDMPass.getName() + " Past Paper");
        tv_detail.setText("Downloading " + prefClassName + " class past paper latest 5 years \n" +
                " on this phone so you can access these papers in offline mode");
        // The literal "1" sent as class id matches prefClasID, which is later written into every
        // stored row.
        callGetPastPaper(intituteId, "1", subjectId, languageId);

    }

    private void initViews() {
        tv_subject_name = findViewById(R.id.tv_subject_name);
        tv_detail = findViewById(R.id.tv_detail);
        tv_progress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * addAll appends, so this list grows with every call to prepareListData instead of being
     * replaced.
     */
    private List<YearsDM> yearsDMS = new ArrayList<>();
    private List<YearsDM> years = new ArrayList<>();
    List<DBPastPaperDM> dbPastPaperDMS = new ArrayList<>();
    /**
     * Written by the background loop and read in onProgressUpdate, so the text shows the year of
     * the most recently published group.
     */
    String yearProgressBar = "";
    /** Set when an image download fails; no row is then stored and the download is reported as failed. */
    boolean imageFailed = false;

    /**
     * The years must be copied into yearsDMS before execute, because doInBackground reads only
     * that field.
     */
    private void prepareListData(List<YearsDM> years) {
        yearsDMS.addAll(years);
        new AddDataToDbAsync().execute();
    }

    /**
     * doInBackground performs the downloads and inserts off the main thread and returns the index
     * of the last year it processed; onPreExecute, onProgressUpdate and onPostExecute update the
     * views.
     */
    public class AddDataToDbAsync extends AsyncTask<Void, Integer, Integer> {
        @Override
        protected Integer doInBackground(Void... voids) {
            // All rows are collected first so that a single failed image can discard the whole
            // batch before anything is inserted.
            List<DBPastPaperDM> papersToStore = new ArrayList<>();
            SQLiteDatabase sqLiteDatabase = databaseHandler.getWritableDatabase();
            // One ContentValues object serves every insert; each pass puts all eleven keys again,
            // so no value from the previous row carries over.
            ContentValues contentValues = new ContentValues();
            //limit which years get their images downloaded
            List<YearsDM> subList;
            // With 8 years the sublist covers indexes 0 to 4, so years 5 to 7 are still stored but
            // get no image download; with 5 or fewer years every year is downloaded.
            if (yearsDMS.size() > 5) {
                subList = yearsDMS.subList(0, 5);
                Log.d(TAG, "doInBackground: " + subList.size());
            } else {
                subList = yearsDMS;
            }
            // Ends as yearsDMS.size() - 1, for example 2 for three years, and stays 0 when the
            // list is empty.
            int lastYearIndex = 0;
            for (int i = 0; i < yearsDMS.size(); i++) {
                // The maximum is the group count minus one because progress is published as the
                // zero-based j; with 4 groups the bar runs from 0 to 3.
                progressBar.setMax(yearsDMS.get(i).getGroups().size() - 1);
                for (int j = 0; j < yearsDMS.get(i).getGroups().size(); j++) {
                    yearProgressBar = yearsDMS.get(i).getYear();
                    publishProgress(j);
                    GroupsDM groupsDM = yearsDMS.get(i).getGroups().get(j);
                    DBPastPaperDM dbPastPaperDM = new DBPastPaperDM();
                    dbPastPaperDM.setYear(yearsDMS.get(i).getYear());
                    dbPastPaperDM.setSubject_id(subjectListDMPass.getID());
                    dbPastPaperDM.setType_name(groupsDM.getTypeName());
                    dbPastPaperDM.setImage_url(groupsDM.getImageName());
                    //save image locally
                    if (i < subList.size()) {
                        InputStream in = null;
                        FileOutputStream fos = null;
                        HttpURLConnection con = null;
                        String imagePath = null;
                        try {
                            // resolveImageFile rejects a name that would fall outside the Pictures
                            // directory by throwing IOException, which lands in the catch below
                            // and marks the image as failed.
                            File imageFile = resolveImageFile(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES), Uri.parse(groupsDM.getImageName()).getLastPathSegment());
                            URL url = new URL(groupsDM.getImageName());
                            con = (HttpURLConnection) url.openConnection();
                            in = con.getInputStream();
                            fos = new FileOutputStream(imageFile);
                            int read;
                            // Copies in 2048-byte chunks; read returns -1 at end of stream, and
                            // only the bytes read are written, so a short final chunk is not
                            // padded.
                            byte[] buffs = new byte[2048];
                            while ((read = in.read(buffs)) != -1) {
                                fos.write(buffs, 0, read);
                            }
                            // Assigned only after the whole stream has been copied, so any
                            // exception leaves imagePath null.
                            imagePath = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + Uri.parse(groupsDM.getImageName()).getLastPathSegment();
                        } catch (Exception e) {
                            // download failed: the image path stays null and the whole download fails
                            imageFailed = true;
                        } finally {
                            // Runs whether the copy succeeded or not, and each close has its own
                            // try so a failure closing the input stream still lets the file stream
                            // close.
                            if (con != null) {
                                con.disconnect();
                            }
                            try {
                                if (in != null) in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        dbPastPaperDM.setImage_path(imagePath);
                    }
                    dbPastPaperDM.setPaper_id(groupsDM.getPastPaperId());
                    dbPastPaperDM.setPast_paper_type(groupsDM.getPastPaperType());
                    dbPastPaperDM.setQuestion_type(groupsDM.getQuestionType());
                    dbPastPaperDM.setMedium(languageId);
                    dbPastPaperDM.setClassId(prefClasID);
                    dbPastPaperDM.setBoardId(prefBoardID);
                    papersToStore.add(dbPastPaperDM);

                }
                lastYearIndex = i;
            }
            // A failed image download stores no row, so the subject can be downloaded again.
            if (imageFailed) papersToStore.clear();
            for (DBPastPaperDM dbPastPaperDM : papersToStore) {
                contentValues.put("year", dbPastPaperDM.getYear());
                contentValues.put("past_paper_type", dbPastPaperDM.getPast_paper_type());
                contentValues.put("type_name", dbPastPaperDM.getType_name());
                contentValues.put("question_type", dbPastPaperDM.getQuestion_type());
                contentValues.put("paper_id", dbPastPaperDM.getPaper_id());
                contentValues.put("image_url", dbPastPaperDM.getImage_url());
                contentValues.put("image_path", dbPastPaperDM.getImage_path());
                contentValues.put("subject_id", dbPastPaperDM.getSubject_id());
                contentValues.put("medium", dbPastPaperDM.getMedium());
                contentValues.put("class_id", dbPastPaperDM.getClassId());
                contentValues.put("board_id", dbPastPaperDM.getBoardId());
                sqLiteDatabase.insert("past_paper_info", null, contentValues);

            }
            // The database is closed only after every insert of the batch.
            sqLiteDatabase.close();
            return lastYearIndex;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground starts.
            tv_progress.setText("Downloading Start..");
        }

        @Override
        protected void onPostExecute(Integer integer) {

            // The progress dialog is dismissed before the confirmation shows; the callback fires
            // only when the user presses Ok. A failed image download is told instead.
            dismiss();
            // imageFailed covers every downloaded year, so one failed image yields only this toast
            // and no completion callback.
            if (imageFailed) {
                Toast.makeText(getContext(), "Papers not downloaded, please try again", Toast.LENGTH_LONG).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Successful");
            builder.setMessage("Your all papers are downloaded successfully ");
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                    onDownloadComplete.dataIsDownloaded("OK");
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the zero-based group index j, so the first group of a year shows as
            // total 0.
            tv_progress.setText("Downloaded Past Paper of Year " + yearProgressBar + " total "+values[0]);
            progressBar.setProgress(values[0]);

        }
    }

    /**
     * Builds the file from the directory's absolute path and the name, then compares canonical
     * paths, so segments such as "../" are resolved before the check. For example, "a.jpg" stays
     * inside Pictures and is returned, while "../a.jpg" resolves to the parent directory and
     * throws.
     */
    private static File resolveImageFile(File baseDir, String name) throws IOException {
        File imageFile = new File(baseDir.getAbsolutePath() + "/" + name);
        String basePath = baseDir.getCanonicalPath();
        // The separator is appended before the prefix test so that a sibling such as "Pictures2"
        // cannot pass just by sharing the same leading characters.
        if (!imageFile.getCanonicalPath().startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Image name outside pictures directory: " + name);
        }
        return imageFile;
    }

    private void callGetPastPaper(String intituteId, String classId, String subjectId, String languageId) {
        // A new ApiInterface is created on every call from the shared client.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<PastPaperGroupsDM> call = apiInterface.getPastPaperGroups(intituteId, classId, subjectId, languageId);
        call.enqueue(new Callback<PastPaperGroupsDM>() {
            @Override
            public void onResponse(Call<PastPaperGroupsDM> call, Response<PastPaperGroupsDM> response) {
                // Only a successful HTTP status reaches parsing; any other status closes the
                // dialog with a toast and makes no completion callback.
                if (response.isSuccessful()) {
                    PastPaperGroupsDM pastPaperGroupsDM = response.body();
                    years = pastPaperGroupsDM.getYears();
                    prepareListData(years);
                } else {
                    dismiss();
                    Toast.makeText(getContext(), "No content Available ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PastPaperGroupsDM> call, Throwable t) {
                // On a network failure the dialog closes and no completion callback is made.
                dismiss();
                Toast.makeText(getContext(), "network problem", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called by DatabaseHandler with its own maximum and progress, which replace the bar values
     * set by the download task.
     */
    @Override
    public void paperStatus(int max, String modelName, int progress) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        tv_progress.setText("Downloaded " + modelName + " paper");

        // Closes the dialog once progress reaches the last year index; with 5 years that is
        // progress 4.
        if (progress == yearsDMS.size() - 1) {
            dismiss();
        }
    }
}
