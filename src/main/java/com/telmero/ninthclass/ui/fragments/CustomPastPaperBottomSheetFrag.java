/*
 * Shows one subject's past papers in a bottom sheet: a horizontal strip of years and, for the
 * chosen year, a vertical list of paper groups. A click on a group opens PaperDetailsActivity.
 * setupDialog reads the subject from the arguments and the board and medium from shared
 * preferences. It then builds the year data from the local database, or fetches it with a Retrofit
 * call when the subject is not flagged downloaded and a network is connected. Both paths end by
 * filling selectedYearHash and a fresh year adapter, and onYearClick reads that map, so the map
 * must be built before a year is tapped. A pending network call is cancelled in both onDestroyView
 * and onDestroy.
 */
package com.telmero.ninthclass.ui.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.PastPaperGroupAdap;
import com.telmero.ninthclass.customAdaptor.YearListAdapter;
import com.telmero.ninthclass.dataStructures.DBPastPaperDM;
import com.telmero.ninthclass.dataStructures.GroupsDM;
import com.telmero.ninthclass.dataStructures.PastPaperGroupsDM;
import com.telmero.ninthclass.dataStructures.SubjectListDM;
import com.telmero.ninthclass.dataStructures.YearsDM;
import com.telmero.ninthclass.javaClasses.DatabaseHandler;
import com.telmero.ninthclass.retrofit.ApiClient;
import com.telmero.ninthclass.retrofit.ApiInterface;
import com.telmero.ninthclass.ui.activities.PaperDetailsActivity;
import com.telmero.ninthclass.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for database status (ignored), year clicks from the year strip and
 * group clicks from the paper list.
 */
public class CustomPastPaperBottomSheetFrag extends BottomSheetDialogFragment implements DatabaseHandler.DownloadPastPaperStatus, YearListAdapter.SelectedYearInterface, PastPaperGroupAdap.SelectedPaperGroupInterface {
    private static final String TAG = "CustomPastPaperBottomSh";
    Call<PastPaperGroupsDM> pastPaperGroupsDMCall;
    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;
    final public static int PERMISSIONS_REQUEST_CODE = 1;
    List<DBPastPaperDM> listDbPastPaperDMS;
    ApiInterface apiInterface;
    Context context;
    ProgressDialog progressDialog;
    public static int selectedYear = -1;
    /**
     * Used only in the database path, where each year key points at the same shared list, so only
     * its key set (the distinct years) is read.
     */
    HashMap<String, List<GroupsDM>> stringYearGroupsHashMap = new HashMap<>();
    List<GroupsDM> dbGroupListChild;
    int count = 0;
    /**
     * Year to groups, built in the second database pass with one separate list per year; it feeds
     * the TreeMap passed to prepareDBListData.
     */
    HashMap<String, List<GroupsDM>> yearBaseHashMap = new HashMap<>();
    public boolean downloadedSubject = false;
    private List<YearsDM> yearsDMArrayList = new ArrayList<>();
    private HashMap<YearsDM, List<GroupsDM>> listDataChild;
    private HashMap<YearsDM, List<GroupsDM>> listDataChildDB;
    private List<YearsDM> listDataHeaderDB;
    /**
     * Year string to its groups, rebuilt by prepareListData or prepareDBListData and looked up on
     * every year click; a duplicate year keeps only the last entry's groups.
     */
    Map<String, List<GroupsDM>> selectedYearHash;
    private List<YearsDM> listDataHeader;
    PastPaperGroupAdap pastPaperGroupAdap;
    YearListAdapter yearListAdapter;
    SharedPreferences sharedPreferences;

    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyViewYear, recyViewGroup;

    private String subjectId;
    private String languageId;
    private String subjectName;
    private String intituteId;
    private String prefClassId;
    TextView tv_pastP_name;
    private TextView tv_year;
    String yearDB;

    private AdView adView;
    private SubjectListDM subjectsDM;
    private Intent intentSubject;
    public ExpandableListView expandable_pastPaper;

    private boolean permissionGranted;

     /**
      * Dismisses the whole dialog once the sheet reaches the hidden state, so a swiped-away sheet
      * does not leave an empty dialog behind.
      */
     private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for setupDialog, the adapters and the Retrofit callbacks, which all run after
        // attach.
        this.context = context;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_custom_past_paper_bottom_sheet, null);
        dialog.setContentView(contentView);

        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = contentView.findViewById(R.id.ad_view);
        adView.loadAd(adRequest);

        recyViewYear = contentView.findViewById(R.id.rv_year);
        recyViewGroup = contentView.findViewById(R.id.rv_papers);
        tv_pastP_name = contentView.findViewById(R.id.tv_pastP_name);


        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The handler is fetched with this fragment's paperStatus as its status callback, which
        // does nothing here.
        databaseHandler = DatabaseHandler.getInstance(context, this::paperStatus);
        sqLiteDatabase = databaseHandler.getReadableDatabase();

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, or one not yet connected, is treated as offline. A connected one
        // counts even if it cannot actually reach the server.
        boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();

        // The arguments must hold a SubjectListDM under "SUBJECT_DATA_OBJECT"; without them
        // getArguments() or the cast fails before anything is shown.
        subjectsDM = (SubjectListDM) getArguments().getSerializable("SUBJECT_DATA_OBJECT");
        subjectId = subjectsDM.getID();

        subjectName = subjectsDM.getName();
        if (subjectsDM.isBoolDownloadImage()) {
            downloadedSubject = true;

        }
        tv_pastP_name.setText(subjectName + " Past Papers");

        sharedPreferences = context.getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE);
        // Missing preferences fall back to Constants.NULL and are still passed on to the database
        // queries and the API call.
        intituteId = sharedPreferences.getString("PREF_SELECTED_BOARD", Constants.NULL);   //InstituteId
        languageId = sharedPreferences.getString("PREF_MEDIUM", Constants.NULL); //LanguageId
        // The class id is fixed at "1"; the first database query below also passes a literal "1"
        // rather than this field.
        prefClassId = "1";   //ClassId

        // A downloaded subject always reads from the database, even when online; otherwise the
        // database is used only when there is no connected network.
        if (subjectsDM.isBoolDownloadImage() || !connected) {//subject is downloaded or no internet access
           //Method For Fetching LOCAL DATA  from DB
            listDbPastPaperDMS = databaseHandler.getDataListFromPastPaperOnSubjectId(subjectsDM, languageId, "1", intituteId);
            dbGroupListChild = new ArrayList<>();

            // First pass, only to find the distinct years: every row is appended to the single
            // dbGroupListChild, and each year is mapped to that same list. Rows for 2019, 2019 and
            // 2020 give keys {2019, 2020}, both pointing at one list of three groups.
            for (int i = 0; i < listDbPastPaperDMS.size(); i++) { //Loop through the new modal class list
                yearDB = listDbPastPaperDMS.get(i).getYear();
                GroupsDM groupsDM = new GroupsDM();
                groupsDM.setImageName(listDbPastPaperDMS.get(i).getImage_url());
                groupsDM.setPastPaperId(listDbPastPaperDMS.get(i).getPaper_id());

                groupsDM.setPastPaperType(listDbPastPaperDMS.get(i).getPast_paper_type());
                groupsDM.setQuestionType(listDbPastPaperDMS.get(i).getQuestion_type());
                groupsDM.setTypeName(listDbPastPaperDMS.get(i).getType_name());

                dbGroupListChild.add(groupsDM);

                stringYearGroupsHashMap.put(yearDB, dbGroupListChild);

            }
            // HashMap keys come out in no fixed order, hence the sort below.
            List<String> years = new ArrayList<String>();
            for (Map.Entry<String, List<GroupsDM>> yearwise : stringYearGroupsHashMap.entrySet()) {
                System.out.println(yearwise.getKey());
                years.add(yearwise.getKey().toString());
                Log.d(TAG, "onActivityCreated: ");
            }
            Log.d(TAG, "onActivityCreated: " + years.size());

            List<String> questionIdsList = new ArrayList<>();
            // Sorting the strings and reversing gives newest first: ["2018","2020","2019"] becomes
            // ["2020","2019","2018"]. This matches numeric order only while all years have the
            // same number of digits.
            Collections.sort(years);
            Collections.reverse(years);
            Log.d(TAG, "onActivityCreated: " + stringYearGroupsHashMap);

            // Second pass: one query per year, so each year gets its own list, now including the
            // local image path. The list is re-put for every row, keyed by that row's year.
            for (int i = 0; i < years.size(); i++) {
                List<GroupsDM> groupsDMObjList = new ArrayList<>();
                List<String> questionIds = new ArrayList<>();
                List<DBPastPaperDM> list = databaseHandler.getDataListFromPastPaperOnYear(subjectsDM, years.get(i), languageId, prefClassId, intituteId);
                for (int k = 0; k < list.size(); k++) {
                    GroupsDM groupsDMObj = new GroupsDM();
                    groupsDMObj.setImageName(list.get(k).getImage_url());
                    groupsDMObj.setPastPaperId(list.get(k).getPaper_id());
                    groupsDMObj.setPastPaperType(list.get(k).getPast_paper_type());
                    groupsDMObj.setQuestionType(list.get(k).getQuestion_type());
                    groupsDMObj.setTypeName(list.get(k).getType_name());
                    groupsDMObj.setImagePath(list.get(k).getImage_path());
                    groupsDMObjList.add(groupsDMObj);
                    yearBaseHashMap.put(list.get(k).getYear(), groupsDMObjList);
                }
            }
            // The TreeMap orders keys ascending, but prepareDBListData re-sorts the wrapped years
            // by YearsDM's own ordering and reverses them.
            Map<String, List<GroupsDM>> yearSortedTreeMap = new TreeMap<>(yearBaseHashMap);
            prepareDBListData(yearSortedTreeMap);

            Log.d(TAG, "onActivityCreated: " + yearBaseHashMap);
        } else { //if subject is not downloaded and network connected
            // Online and not downloaded: the lists are built asynchronously in the Retrofit
            // callback.
            callGetPastPaper(intituteId, prefClassId, subjectId, languageId);
        }

    }

     /**
      * Shows a non-cancelable progress dialog, then enqueues the request. Each callback branch
      * dismisses the dialog, so a call that never returns leaves it blocking the screen.
      */
     private void callGetPastPaper(String intitute, String classid, String subjectId, String languageId) {
        try {


            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Fetching PastPaper");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            pastPaperGroupsDMCall = apiInterface.getPastPaperGroups(intitute, classid, subjectId, languageId);
            pastPaperGroupsDMCall.enqueue(new Callback<PastPaperGroupsDM>() {
                @Override
                public void onResponse(Call<PastPaperGroupsDM> call, Response<PastPaperGroupsDM> response) {
                    // A successful response replaces yearsDMArrayList with the server's years and
                    // builds the strip in server order.
                    if (response.isSuccessful()) {
                        PastPaperGroupsDM pastPaperGroupsDM = response.body();
                        yearsDMArrayList = pastPaperGroupsDM.getYears();
                        prepareListData(yearsDMArrayList);
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(context, "No Content Available", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        prepareListData(yearsDMArrayList);
                    }
                }

                @Override
                public void onFailure(Call<PastPaperGroupsDM> call, Throwable t) {
                    Toast.makeText(context, "Network Problem", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Keeps the list order as received, so no sorting happens on the network path. A new
     * YearListAdapter replaces any earlier one on each call.
     */
    private void prepareListData(List<YearsDM> yearsObjList) {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        listDataHeader.addAll(yearsObjList);
        for (YearsDM yearsDM : listDataHeader) {
            listDataChild.put(yearsDM, yearsDM.getGroups());
        }
        List<String> years = new ArrayList<String>();
        selectedYearHash = new HashMap<String, List<GroupsDM>>();
        for (int i = 0; i < yearsObjList.size(); i++) {
            years.add(yearsObjList.get(i).getYear());
            selectedYearHash.put(yearsObjList.get(i).getYear(), yearsObjList.get(i).getGroups());

        }
        yearListAdapter = new YearListAdapter(context, this::onYearClick);
        // Years scroll horizontally; the selected year's groups go into the vertical recyViewGroup
        // in onYearClick.
        recyViewYear.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyViewYear.setAdapter(yearListAdapter);

        yearListAdapter.LoadNewData(years);
        yearListAdapter.notifyDataSetChanged();

    }

    /**
     * Wraps each map entry in a YearsDM with its year and groups, then orders them with YearsDM's
     * natural ordering reversed before building the year strip.
     */
    private void prepareDBListData(Map<String, List<GroupsDM>> yearSortedTreeMap) { //DB
        List<YearsDM> yearsObjList = new ArrayList<>();
        List<String> years = new ArrayList<String>();
        selectedYearHash = new HashMap<String, List<GroupsDM>>();

        for (Map.Entry<String, List<GroupsDM>> yearwise : yearSortedTreeMap.entrySet()) {
            YearsDM yearsDM = new YearsDM();
            System.out.println(yearwise.getKey());
            yearsDM.setYear(yearwise.getKey().toString());
            yearsDM.setGroups(yearwise.getValue());
            yearsObjList.add(yearsDM);
            Log.d(TAG, ": ");
        }

        Log.d(TAG, "prepareDBListData: " + yearsObjList);
        // Collections.sort relies on YearsDM's compareTo, so the final order is whatever that
        // comparison defines, reversed.
        Collections.sort(yearsObjList);
        Collections.reverse(yearsObjList);
        listDataHeaderDB = new ArrayList<>();
        listDataChildDB = new HashMap<>();
        listDataHeaderDB.addAll(yearsObjList);
        for (YearsDM yearsDM : listDataHeaderDB) {
            listDataChildDB.put(yearsDM, yearsDM.getGroups());
        }

        // The years list and selectedYearHash follow the sorted order, so the strip position and
        // the map key for a year agree.
        for (int i = 0; i < yearsObjList.size(); i++) {
            years.add(yearsObjList.get(i).getYear());
            selectedYearHash.put(yearsObjList.get(i).getYear(), yearsObjList.get(i).getGroups());


        }
        yearListAdapter = new YearListAdapter(context, this::onYearClick);
        recyViewYear.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyViewYear.setAdapter(yearListAdapter);

        yearListAdapter.LoadNewData(years);
        yearListAdapter.notifyDataSetChanged();

    }

    @Override
    public void paperStatus(int count, String msg, int status) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit report the call through onFailure instead of onResponse, so no
        // lists are built on a destroyed fragment.
        if (pastPaperGroupsDMCall != null) pastPaperGroupsDMCall.cancel();

    }

    @Override
    public void onYearClick(String year, int position) {
        // The clicked year string is the key. An unknown year gives null, and that null is passed
        // on to the adapter.
        List<GroupsDM> selectedGroup = selectedYearHash.get(year);
        // A new group adapter is built on every year click and replaces the previous one. The same
        // list is passed both to the constructor and to LoadNewData.
        pastPaperGroupAdap = new PastPaperGroupAdap(selectedGroup, context, CustomPastPaperBottomSheetFrag.this::onGroupClick,year);
        recyViewGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyViewGroup.setAdapter(pastPaperGroupAdap);
        pastPaperGroupAdap.LoadNewData(selectedGroup);
        pastPaperGroupAdap.notifyDataSetChanged();
    }

    @Override
    public void onGroupClick(GroupsDM groupsDM, int position) {

        String imageUrl = groupsDM.getImageName();
        String imagePath = groupsDM.getImagePath();
        String pdf = groupsDM.getPDF();

        Intent paperDetailsIntent = new Intent(context, PaperDetailsActivity.class);
        paperDetailsIntent.putExtra("URL", imageUrl);
        paperDetailsIntent.putExtra("IMAGE_PATH", imagePath);
        paperDetailsIntent.putExtra("PDF", pdf);
        // The cast needs getPastPaperImagesUrl() to return an ArrayList or null; any other List
        // type throws ClassCastException here.
        paperDetailsIntent.putStringArrayListExtra("MULIMG", (ArrayList<String>) groupsDM.getPastPaperImagesUrl());
        context.startActivity(paperDetailsIntent);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also cancels here, so leaving the view stops the request even if the fragment itself is
        // kept.
        if (pastPaperGroupsDMCall != null) pastPaperGroupsDMCall.cancel();
    }
}
