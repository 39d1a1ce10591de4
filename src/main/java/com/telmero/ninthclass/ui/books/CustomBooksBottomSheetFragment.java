/*
 * Shows a horizontal bottom sheet of book chapters and opens the chosen chapter's PDF in
 * PdfViewActivity. The chapter list is stored in the fragment arguments, and onCreateView reads it
 * back from there, loads a banner ad and calls populate. populate attaches a BottomSheetAdapter
 * whose tap listener either opens the PDF at once or asks for a medium first. The medium is asked
 * for through showPopDialog when both an English and an Urdu URL exist. onAttach keeps the context
 * that populate later gives to the layout manager.
 */
package com.telmero.ninthclass.ui.books;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.BooksDs;
import com.telmero.ninthclass.roomDb.LectureSelectionTableDM;
import com.telmero.ninthclass.ui.activities.PdfViewActivity;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.EqualSpacingItemDecoration;

import java.util.ArrayList;

public class CustomBooksBottomSheetFragment extends BottomSheetDialogFragment
{
    private static final String TAG = "CustomPastPaperBottomSh";
    Context context;
    int number;
    int chapterId;
    String image;
    String name,name2,name3;
    private LectureSelectionTableDM lecSelection;
    RecyclerView listView;
    BottomSheetAdapter chaptersAdapter;
    ProgressBar progressBar;
    private String prefMediumName;
    private SharedPreferences sharedPreferencesBorad;

    private ArrayList<BooksDs> chapterList = new ArrayList<>();
    /**
     * Used by the framework to rebuild the sheet; the list then comes from the arguments.
     */
    public CustomBooksBottomSheetFragment() {
    }

    /**
     * Keeps the caller's list as is; the adapter shares the same list. The list is also kept in the
     * arguments, for a sheet rebuilt after rotation or a process restore.
     */
    public CustomBooksBottomSheetFragment(ArrayList<BooksDs> chapterList) {
        this.chapterList = chapterList;
        Bundle args = new Bundle();
        // ArrayList is Serializable, but the bundle can only be saved if each BooksDs element is
        // serializable too.
        args.putSerializable("chapterList", chapterList);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_custom_lectures_bottom_sheet, container, false);
        //admob_add
        MobileAds.initialize(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest=new AdRequest.Builder().build();
        AdView adView = view.findViewById(R.id.ad_view);
        adView.loadAd(adRequest);

        listView = view.findViewById(R.id.recyclerListView);
        // The list is read from the arguments rather than the field, so a sheet rebuilt through
        // the no-argument constructor gets the same chapters; requireArguments throws if no
        // arguments were set.
        chapterList = (ArrayList<BooksDs>) requireArguments().getSerializable("chapterList");
        sharedPreferencesBorad = requireActivity().getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE);
        // When the MEDIUM_NAME key is absent, the value falls back to Constants.NULL.
        prefMediumName = sharedPreferencesBorad.getString("MEDIUM_NAME", Constants.NULL);
        populate();
        return view;
    }

    private void populate()
    {
        chaptersAdapter = new BottomSheetAdapter(chapterList);
        chaptersAdapter.setOnListItemClickedListener(new BottomSheetAdapter.OnListItemClickedListener()
        {
            @Override
            public void OnReply(int number, BooksDs data)
            {

                // There are three cases. If both URLs are present, the user picks one in the
                // dialog. If only English is present, English opens. Otherwise the Urdu value is
                // passed as pdfurl, and that value is null when both URLs are missing.
                if (data.getEnglishMedium() != null && data.getUrduMedium() != null){
                    showPopDialog(data.getChapterName(), data.getEnglishMedium(), data.getUrduMedium());
                }else {
                    Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                    intent.putExtra("chapterName", data.getChapterName());
                    if (data.getEnglishMedium() != null)
                    {
                        intent.putExtra("pdfurl", data.getEnglishMedium());
                    }
                    else {
                        intent.putExtra("pdfurl", data.getUrduMedium());
                    }
                    startActivity(intent);
                }

            }
        });

        // onAttach runs before onCreateView, so context is already set here; items are laid out
        // left to right, spaced by the decoration's 14.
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

    private void showPopDialog(String chapterName, String englishMedium, String urduMedium){
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String[] mediumName = {"English Medium","Urdu Medium"};
        builder.setTitle("Select Medium");
        // The -1 means no item starts checked, so the first tap on either entry calls onClick;
        // which is 0 for English and 1 for Urdu.
        builder.setSingleChoiceItems(mediumName, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                intent.putExtra("chapterName", chapterName);
                // The chosen label is compared against the array entry, so which=0 sends
                // englishMedium and which=1 sends urduMedium.
                if (mediumName[which].equals("English Medium"))
                {
                    intent.putExtra("pdfurl", englishMedium);
                }
                else {
                    intent.putExtra("pdfurl", urduMedium);
                }
                // The chooser is closed before the viewer starts, so it is gone when the user
                // returns to the sheet.
                dialogInterface.dismiss();
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
