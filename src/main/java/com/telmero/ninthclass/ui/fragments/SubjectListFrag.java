/*
 * Shows the subjects for class "1" and for the board and medium stored in shared preferences. The
 * RecyclerView is filled from the local database first. When the database holds none, the list
 * comes from a network call, and a background task writes it to the database before the adapter
 * gets it. A download request goes through readyToDownload, which keeps the row and item in fields
 * so that dataIsDownloaded can mark that same row when the dialog reports back. The progress
 * dialog is static and is shared by the network callback, the database task and onDestroy.
 */
package com.telmero.ninthclass.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.SubjectListAdapter;
import com.telmero.ninthclass.dataStructures.SubjectListDM;
import com.telmero.ninthclass.dataStructures.SubjectsDM;
import com.telmero.ninthclass.javaClasses.DatabaseHandler;
import com.telmero.ninthclass.retrofit.ApiClient;
import com.telmero.ninthclass.retrofit.ApiInterface;
import com.telmero.ninthclass.ui.activities.PrefSettingAcitivity;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.CustomDialogClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's download and click listener, as the database handler's paper-status
 * listener and as the download dialog's completion listener.
 */
public class SubjectListFrag extends Fragment implements SubjectListAdapter.DownloadSubjectData, DatabaseHandler.DownloadPastPaperStatus, CustomDialogClass.OnDownloadComplete {
    private static final String TAG = "SubjectListFrag";
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private SubjectListAdapter subjectListAdapter;
    /**
     * Replaced by the subject list from a successful network response.
     */
    private List<SubjectListDM> subjectsDMList = new ArrayList<>();
    private String medium_id;
    private SharedPreferences sharedPreferences;

    /**
     * Static, so every instance shares one dialog. Each fetch replaces it, and the callbacks
     * dismiss whichever dialog it holds at that moment.
     */
    private static ProgressDialog progressDialog;

    private ApiInterface apiInterface;
    /**
     * Copy of the fetched list. The background task stores it in the database and then hands it to
     * the adapter.
     */
    private List<SubjectListDM> dbSubjectList;


    private Intent intentgetBoardId;
    private ImageView img_setting;
    private LinearLayout linearLay_container;
    private TextView tv_settings;
    private Call<SubjectsDM> subjectsDMCall;
    private AysncAddDataToDb addDataToDbTask;
    private int boardId;

    DatabaseHandler databaseHandler;
    SharedPreferences.Editor editor;

    /**
     * Filled by initViews. Each is null when its preference key is missing, because the default
     * passed is Constants.NULL.
     */
    private String prefBoardID,prefClassId,prefMediumId;

    public static final int PERMISSIONS_REQUEST_CODE = 1; // Unique identifier for permission request

    private boolean permissionGranted;

    RelativeLayout relative;

    private Boolean exit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.subjectlist_frag, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run first, because the views and preference IDs it sets are used by every step
        // below.
        initViews();
        tv_settings.setVisibility(View.VISIBLE);
        databaseHandler = DatabaseHandler.getInstance(getActivity(), this::paperStatus);
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        subjectListAdapter = new SubjectListAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(subjectListAdapter);
        recyclerView.setLayoutManager(layoutManager);
        subjectListAdapter.notifyDataSetChanged();

        List<SubjectListDM> listDownload;
        // Reads cached subjects for class "1" under the stored board and medium. An empty result
        // means nothing has been saved yet for this selection.
        listDownload = databaseHandler.readDataFromSubjectTableOnBoardIdClassId("1", prefBoardID, prefMediumId);
        Log.d(TAG, "onCreate: "+listDownload);
        if (listDownload.size() == 0) {
            // Without a stored board or medium there is nothing to query, so the preference
            // settings screen is started instead.
            if(prefBoardID != null && prefMediumId != null && prefMediumId !="1") {
                getSubjectList("1", prefBoardID, prefMediumId);
            }
            else{
                Intent intent=new Intent(getActivity(),PrefSettingAcitivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            // Cached rows exist, so the settings hint is hidden and the list is shown without a
            // network call.
            tv_settings.setVisibility(View.GONE);
            subjectListAdapter.LoadNewData(listDownload);
            subjectListAdapter.notifyDataSetChanged();
        }

    }
      /**
       * Finds views through the activity's hierarchy, which by onActivityCreated includes this
       * fragment's inflated layout.
       */
      private void initViews() {
        recyclerView = getActivity().findViewById(R.id.recyView_subjects);
        linearLay_container = getActivity().findViewById(R.id.linearLay_container);
        sharedPreferences = getActivity().getSharedPreferences(Constants.MY_PREF_BOARD, Context.MODE_PRIVATE);
        prefBoardID = sharedPreferences.getString(Constants.PREF_SELECTED_BOARD_ID, Constants.NULL);
        prefMediumId = sharedPreferences.getString(Constants.PREF_MEDIUM_ID, Constants.NULL);
        prefClassId = sharedPreferences.getString(Constants.PREF_SELECTED_CLASS_ID, Constants.NULL);
        tv_settings=(TextView)getActivity().findViewById(R.id.tv_settings);

    }

    /**
     * The dialog can't be cancelled, so it stays up until a callback dismisses it. On a successful
     * response, AysncAddDataToDb dismisses it. If the body throws, the exception is caught and the
     * dialog is dismissed as for an unsuccessful response.
     */
    private void getSubjectList(String class_id, String boardId, String med_id) {
        try {

            tv_settings.setVisibility(View.GONE);
            // A new dialog is built on each fetch and stored in the shared static field.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Fetching Subjects");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            // Kept in a field so that onDestroy can cancel the request.
            subjectsDMCall = apiInterface.getSubjectByClassIdBoardId(class_id, boardId, med_id);
            subjectsDMCall.enqueue(new Callback<SubjectsDM>() {

                @Override
                public void onResponse(Call<SubjectsDM> call, Response<SubjectsDM> response) {
                    if (response.isSuccessful()) {
                        try {
                            Log.d(TAG, "onResponse: " + response.message());
                            SubjectsDM subjectsDM = response.body();
                            // A null body or a null subject list throws here and is handled by the
                            // catch below, which dismisses the dialog.
                            Log.d(TAG, "onResponse: " + subjectsDM.getSubjects().size());
                            subjectsDMList = subjectsDM.getSubjects();


                            addDataSubjectsToDb(subjectsDMList);

                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            tv_settings.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        tv_settings.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<SubjectsDM> call, Throwable t) {
                    // A call cancelled by onDestroy also ends up here. Returning early keeps the
                    // toast and view changes from running for a fragment that is gone.
                    if (call.isCanceled()) return;

                    Toast.makeText(getActivity(), "Network Problem", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    tv_settings.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Makes a shallow copy of the list so that the background task reads its own list through
     * dbSubjectList.
     */
    private void addDataSubjectsToDb(List<SubjectListDM> subjectsDMList) {
        dbSubjectList = new ArrayList<>();
        dbSubjectList.addAll(subjectsDMList);
        addDataToDbTask = new AysncAddDataToDb();
        addDataToDbTask.execute();
    }

    /**
     * Required by DatabaseHandler.DownloadPastPaperStatus. Paper progress is not used here.
     */
    @Override
    public void paperStatus(int part, String paper, int downloadNo) {

    }

    /**
     * Set by readyToDownload and read by dataIsDownloaded. Only the most recent download request
     * is tracked.
     */
    private int globalPosition;
    private SubjectListDM globalSubjectItem;

    @Override
    public void dataIsDownloaded(String status) {
        // Compared case-insensitively, so "ok" and "OK" both count as success.
        if (status.equalsIgnoreCase("OK")) {
            // Flags both the adapter's object and the remembered item. It then writes the item to
            // the subject table, so the flag also shows in the cached list read on the next start.
            subjectListAdapter.getDataObject(globalPosition).setBoolDownloadImage(true);
            subjectListAdapter.notifyDataSetChanged();
            globalSubjectItem.setBoolDownloadImage(true);
            databaseHandler.updateSubjectTable(globalSubjectItem, "1",prefBoardID, prefMediumId);
            linearLay_container.setVisibility(View.GONE);
            Log.d("datadownload", "status is ok " );
        } else {
            Log.d("datadownload", "status is not downloaded " );
        }

    }


    @Override
    public void readyToDownload(int position, SubjectListDM subjectListDM) {
        globalPosition = position;
        globalSubjectItem = subjectListDM;
        // Writes the item to the subject table before the download dialog opens.
        databaseHandler.updateSubjectTable(subjectListDM, "1", prefBoardID, prefMediumId);
        CustomDialogClass customDialogClass = new CustomDialogClass(getActivity(), subjectListDM, this::dataIsDownloaded);
        customDialogClass.show();
        // Done after show(), when the dialog's window is set up. The transparent background lets
        // the dialog's own layout shape show.
        customDialogClass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialogClass.setCancelable(false);
    }

    @Override
    public void onItemClick(View view, SubjectListDM obj, int position) {
        BottomSheetDialogFragment bottomSheetDialogFragment = new CustomPastPaperBottomSheetFrag();
        Bundle args = new Bundle();
        // The bottom sheet receives the adapter's object at this position as a Serializable
        // argument under SUBJECT_DATA_OBJECT.
        args.putSerializable(Constants.SUBJECT_DATA_OBJECT, subjectListAdapter.getDataObject(position));
        bottomSheetDialogFragment.setArguments(args);
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * Inserts dbSubjectList into the subject table off the main thread. Then, on the main thread,
     * it loads the same list into the adapter and dismisses the shared dialog.
     */
    public class AysncAddDataToDb extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // Each row is stored under class "1" and the current board and medium. This matches
            // the key that onActivityCreated reads the cache back by.
            for (int i = 0; i < dbSubjectList.size(); i++) {
                SubjectListDM subjectListDM = dbSubjectList.get(i);
                databaseHandler.addDataToSubjectTable(subjectListDM, "1", prefBoardID, prefMediumId);
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("ok")) {
                subjectListAdapter.LoadNewData(dbSubjectList);
                subjectListAdapter.notifyDataSetChanged();
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Cancelling the pending call and database task keeps their callbacks from touching this
     * fragment's views after it is destroyed; the dialog they would have dismissed goes with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(subjectsDMCall != null){
            subjectsDMCall.cancel();
        }
        if (addDataToDbTask != null) {
            // With false, a running doInBackground is allowed to finish, but AsyncTask then skips
            // onPostExecute, so the adapter and dialog are not touched.
            addDataToDbTask.cancel(false);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
