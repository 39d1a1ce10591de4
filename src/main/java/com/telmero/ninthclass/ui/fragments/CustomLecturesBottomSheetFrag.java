/*
 * Lists the chapters held in StaticData.ChapterssStudy in a horizontal bottom sheet and, on a tap,
 * opens TopicsActivity for that chapter. A tap also updates the static selection record
 * LecturesFragment.mLectureSelectionTableDM. onCreate gets the DbRepository, and onCreateView
 * snapshots the current selection and builds the list only when chapters exist. Each tap starts an
 * asynchronous lookup whose result either replaces the static selection or rebuilds it from the
 * snapshot's class and subject. The activity is started right away with the chapter id, name and
 * 1-based number as string extras.
 */
package com.telmero.ninthclass.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.customAdaptor.RecordsLinearAdapter;
import com.telmero.ninthclass.dataStructures.ClassStudyDs;
import com.telmero.ninthclass.dataStructures.StaticData;
import com.telmero.ninthclass.roomDb.DbRepository;
import com.telmero.ninthclass.roomDb.LectureSelectionTableDM;
import com.telmero.ninthclass.ui.activities.TopicsActivity;
import com.telmero.ninthclass.utils.EqualSpacingItemDecoration;

public class CustomLecturesBottomSheetFrag extends BottomSheetDialogFragment
{
    private static final String TAG = "CustomPastPaperBottomSh";
    Context context;
    int number;
    int chapterId;
    String image;
    String name,name2,chapterName;
    private LectureSelectionTableDM lecSelection;
    private LiveData<LectureSelectionTableDM> selectionSearch;
    RecyclerView listView;
    private DbRepository dbRepository;
    RecordsLinearAdapter chaptersAdapter;
    ProgressBar progressBar;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback()
    {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState)
        {
            // Only the hidden state triggers dismiss; other state changes and sliding are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
            {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The repository is fetched in onCreate, which runs before onCreateView, so it exists
        // before any chapter can be tapped.
        dbRepository = DbRepository.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_custom_lectures_bottom_sheet, container, false);

        listView = view.findViewById(R.id.recyclerListView);

        // This snapshot is taken once per view. Later taps replace the static record, but new
        // records still copy class and subject ids from this snapshot.
        lecSelection = LecturesFragment.mLectureSelectionTableDM;

        // With an empty chapter list no adapter is attached, and the sheet shows an empty list.
        if (!StaticData.ChapterssStudy.isEmpty())
        {
            populate();
        }
        return view;
    }

    private void populate()
    {
        chaptersAdapter = new RecordsLinearAdapter(StaticData.ChapterssStudy);
        chaptersAdapter.setOnListItemClickedListener(new RecordsLinearAdapter.OnListItemClickedListener() {
            @Override
            public void OnReply(int number, ClassStudyDs data)
            {
                // The observer below reads this field when its result arrives, not a copy, so it
                // sees the chapter of the latest tap.
                chapterId = data.getId();
                // The lookup is asynchronous; the intent below starts without waiting for this
                // result. Only the last tapped chapter's lookup stays observed.
                if (selectionSearch != null) selectionSearch.removeObservers(getViewLifecycleOwner());
                // The query key is the class id and subject id of the current static selection,
                // plus the chapter id as text.
                selectionSearch = dbRepository.searchSelection(LecturesFragment.mLectureSelectionTableDM.getClassId()
                        ,LecturesFragment.mLectureSelectionTableDM.getSubId(),String.valueOf(chapterId));
                selectionSearch.observe(getViewLifecycleOwner(), storedSelection ->
                        {
                            // A null result means no row is stored for this class, subject and
                            // chapter, so a fresh record is built that carries the chapter id.
                            if (storedSelection == null)
                            {
                                LecturesFragment.mLectureSelectionTableDM = new LectureSelectionTableDM();
                                LecturesFragment.mLectureSelectionTableDM.setClassId(lecSelection.getClassId());
                                LecturesFragment.mLectureSelectionTableDM.setSubId(lecSelection.getSubId());
                                LecturesFragment.mLectureSelectionTableDM.setChapId(String.valueOf(chapterId));

                            }
                            else {
                                // The stored row, with whatever else it holds, becomes the shared
                                // selection.
                                LecturesFragment.mLectureSelectionTableDM = storedSelection;
                            }
                        });
                // number is the adapter position of the tapped chapter, passed on 1-based as text.
                CustomLecturesBottomSheetFrag.this.number = number + 1;
                chapterName = data.getName();
                Intent intent = new Intent(getActivity(), TopicsActivity.class);
                // Every extra is a String, so position 0 arrives in TopicsActivity as number "1".
                intent.putExtra("chapterId", String.valueOf(chapterId));
                intent.putExtra("Title2", chapterName);
                intent.putExtra("number", String.valueOf(CustomLecturesBottomSheetFrag.this.number));
                startActivity(intent);

            }
        });

        // context was stored in onAttach before the view was built; chapters scroll horizontally
        // with 14 spacing between them.
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        listView.addItemDecoration(new EqualSpacingItemDecoration(14, 0));
        listView.setAdapter(chaptersAdapter);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }
}
