/*
 * Shows a three-column grid of subjects for one class, loaded from a web service, and on a tap
 * loads that subject's chapters and opens a bottom sheet with them. onActivityCreated binds the
 * RecyclerView to a RecordsAdapter that shares the static list StaticData.SubjectsStudy. It then
 * maps the class id to a service class id, saves that id in preferences and calls subjectService,
 * which empties the shared list and refills it from the parsed response. Taps arrive in OnReply,
 * which records the subject, starts GetAllChapterBySubject and publishes the selection through the
 * static mLectureSelectionTableDM. The chapter request fills StaticData.ChapterssStudy before the
 * sheet is shown, and both requests toast their errors with the context saved in onAttach.
 */
package com.telmero.ninthclass.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.RecordsAdapter;
import com.telmero.ninthclass.dataStructures.ClassStudyDs;
import com.telmero.ninthclass.dataStructures.StaticData;
import com.telmero.ninthclass.dataStructures.WebDataNews;
import com.telmero.ninthclass.roomDb.LectureSelectionTableDM;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.GridSpacingItemDecoration;
import com.telmero.ninthclass.utils.TinyDB;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import retrofit2.Call;

public class LecturesFragment extends Fragment implements RecordsAdapter.OnListItemClickedListener{

    /**
     * Set by OnReply from the tapped subject and read later in the chapter success callback as the
     * sheet's Title and Image, so they hold whichever subject was tapped last when the response
     * arrives.
     */
    String name, image;
    /**
     * Static, so it is shared by every instance and readable without a reference to this fragment;
     * each tap replaces it with a new object holding the class id and subject id.
     */
    public static LectureSelectionTableDM mLectureSelectionTableDM;
    int subjectId;
    static {
        // Runs once when the class is loaded, before any instance exists, and turns on AppCompat's
        // loading of vector drawables from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Set in onAttach; the toasts in the network callbacks use it.
     */
    private Context context;
    RecyclerView listView;
    RecordsAdapter listAdapter;
    RecyclerView.LayoutManager layoutManager;
    ProgressBar progressBar;
    /**
     * Preference file in which the mapped service class id is stored under PREF_TUTOR_CLASS.
     */
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    /**
     * prefClassId is the app's class id; preftutorClassId is the id it maps to, which the subjects
     * request sends.
     */
    private String prefBoardID, prefMediumId, prefClassId, preftutorClassId;


    private Call<ClassStudyDs> call_topics;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up later, in onActivityCreated.
        return inflater.inflate(R.layout.fragment_lecturea, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the hosting activity's view tree, which includes this fragment's
        // layout by this point; the activity lookup returns the first view in the whole tree with
        // the id.
        listView = getActivity().findViewById(R.id.recyclerListView);
        progressBar = getActivity().findViewById(R.id.progressBar);
        sharedPreferences = getActivity().getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        prefBoardID = TinyDB.getInstance(getActivity()).getString(Constants.boardId);

        prefMediumId = TinyDB.getInstance(getActivity()).getString(Constants.mediam);
        // The class id is fixed here, so the mapping below always takes its "1" branch.
        prefClassId = "1";

        // The adapter holds the same list object that subjectService clears and refills; taps
        // reach OnReply through the method reference.
        listAdapter = new RecordsAdapter(StaticData.SubjectsStudy, this::OnReply);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        listView.setLayoutManager(layoutManager);
        // The decoration's span count must match the layout manager's three columns, or the
        // 15-pixel gaps are split for the wrong number of columns; includeEdge also puts spacing
        // on the outer edges.
        int spanCount = 3;
        int spacing = 15;
        boolean includeEdge = true;
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);

        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(itemDecoration);
        // Tells the RecyclerView its own size does not depend on the adapter's contents, so item
        // changes do not trigger a relayout of the view itself.
        listView.setHasFixedSize(true);
        listView.setAdapter(listAdapter);

        // Map the selected class to the class id used by the subjects service
        if (prefClassId != null) {
            // Each branch stores the mapped id and starts the subjects request with it; for
            // example a class id of "1" sets preftutorClassId to "47", saves "47" and requests the
            // subjects for class "47".
            if (prefClassId.equals("12")){
                preftutorClassId = "91";
                editor.putString("PREF_TUTOR_CLASS", "91");
                // commit() writes the value on this thread before the request starts; apply() then
                // queues the same state asynchronously.
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("1")){
                preftutorClassId = "47";
                editor.putString("PREF_TUTOR_CLASS", "47");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("9")){
                preftutorClassId = "48";
                editor.putString("PREF_TUTOR_CLASS", "48");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("2")){
                preftutorClassId = "44";
                editor.putString("PREF_TUTOR_CLASS", "44");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("10")) {
                preftutorClassId = "46";
                editor.putString("PREF_TUTOR_CLASS", "46");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("25")){
                preftutorClassId = "56";
                editor.putString("PREF_TUTOR_CLASS", "56");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("30")){
                preftutorClassId = "57";
                editor.putString("PREF_TUTOR_CLASS", "57");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("1")){
                preftutorClassId = "88";
                editor.putString("PREF_TUTOR_CLASS", "88");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }else if (prefClassId.equals("15")){
                preftutorClassId = "89";
                editor.putString("PREF_TUTOR_CLASS", "89");
                editor.commit();
                editor.apply();

                subjectService(preftutorClassId);
            }
            else {
                // Any class id without a branch shows a short toast and sends no request, so the
                // grid keeps whatever the shared list already holds.
                Toast.makeText(context, "No", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Empties the shared subject list at once and refills it only on success; after a failure the
     * list stays empty. The progress bar stays visible until one of the two callbacks hides it.
     */
    private void subjectService(String preftutorClassId) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            StaticData.SubjectsStudy.clear();
            RequestParams params = new RequestParams();
            params.put("Class", preftutorClassId);
            AsyncHttpClient client = new AsyncHttpClient();
            // Sends the mapped id as the Class query parameter; the response handler is built on
            // the main thread, so its callbacks run there and may touch views.
            client.get("https://lessons.example/appservices.asmx/GetAllSubjectsByClass", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Gson gson = new Gson();

                        // The whole response is kept in StaticData.FrontPageData2, which the
                        // chapter request later overwrites; only its Subjects list is used here.
                        StaticData.FrontPageData2 = gson.fromJson(responseString, WebDataNews.class);
                        StaticData.SubjectsStudy.addAll(StaticData.FrontPageData2.Subjects);
                        // Hands the refilled shared list to the adapter so the grid shows the new
                        // subjects.
                        listAdapter.LoadData(StaticData.SubjectsStudy);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    progressBar.setVisibility(View.GONE);
                    // A 404 shows a fixed message, a 500 adds the throwable and response body, and
                    // every other status shows a generic connection message.
                    if (statusCode == 404) {
                        Toast.makeText(context, "Requested resource not found", Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.GONE);
                    } else if (statusCode == 500) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "Something went wrong at server end   " + throwable + " " + responseString, Toast.LENGTH_LONG).show();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public void OnReply(int selectedIndex, ClassStudyDs studyDs) {
        // The subject's name and image are saved before the request starts so the asynchronous
        // success callback can put them in the sheet's arguments.
        subjectId =  studyDs.getId();
        name = studyDs.getName();
        image = studyDs.getImg();
        GetAllChapterBySubject(subjectId);

        // The selection object is rebuilt after the chapter request is sent but before its
        // response arrives, and stores the class id and the subject id as text, for example 7
        // becomes "7".
        mLectureSelectionTableDM = new LectureSelectionTableDM();
        mLectureSelectionTableDM.setClassId(prefClassId);

        mLectureSelectionTableDM.setSubId(String.valueOf(subjectId));
    }

    private void GetAllChapterBySubject(int subject) {

        try {
            // Chapters from an earlier subject are removed first, so the sheet only ever sees
            // chapters added by this response.
            StaticData.ChapterssStudy.clear();
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            // The dialog cannot be cancelled by the user and blocks input until a callback
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            RequestParams params = new RequestParams();
            params.put("Subject", subject);
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("https://lessons.example/appservices.asmx/GetAllChapterBySubject", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        progressDialog.dismiss();
                        Gson gson = new Gson();
                        StaticData.FrontPageData2 = gson.fromJson(responseString, WebDataNews.class);
                        // Fills the shared chapter list before the sheet is created and shown
                        // through the fragment manager.
                        StaticData.ChapterssStudy.addAll(StaticData.FrontPageData2.Chapter);

                        CustomLecturesBottomSheetFrag customLecturesBottomSheetFrag = new CustomLecturesBottomSheetFrag();
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", name);
                        bundle.putString("Image", image);
                        customLecturesBottomSheetFrag.setArguments(bundle);
                        customLecturesBottomSheetFrag.show(getFragmentManager(), "customLecturesBottomSheetFrag");

                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The dialog is dismissed first on every failure, since the user cannot
                    // dismiss it.
                    progressDialog.dismiss();
                    if (statusCode == 404) {
                        Toast.makeText(context, "Requested resource not found", Toast.LENGTH_LONG).show();
                    } else if (statusCode == 500) {
                        Toast.makeText(context, "Something went wrong at server end   " + throwable + " " + responseString, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Unexpected Error occurred! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saves the context so that the network callbacks can show toasts.
        this.context = context;
    }
}
