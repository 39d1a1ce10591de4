/*
 * Lets the user pick an exam board and a teaching medium for the ninth class, saves each choice as
 * soon as it is made, and then returns to the main page. Board names come from a TinyDB cache, or
 * from a Retrofit call when that cache is empty; the server result is cached and then loaded into
 * the board spinner. The medium list is fixed. intituteHashMap maps board ids to names so the
 * board listener can recover the id from the chosen name. initViews must run before any listener
 * fires, because it creates the editor that every listener writes through.
 */
package com.telmero.ninthclass.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telmero.ninthclass.R;
import com.telmero.ninthclass.dataStructures.ClassListItemDM;
import com.telmero.ninthclass.dataStructures.ClassesDM;
import com.telmero.ninthclass.dataStructures.InstituteDM;
import com.telmero.ninthclass.dataStructures.InstituteListDM;
import com.telmero.ninthclass.javaClasses.DatabaseHandler;
import com.telmero.ninthclass.retrofit.ApiClient;
import com.telmero.ninthclass.retrofit.ApiInterface;
import com.telmero.ninthclass.utils.Constants;
import com.telmero.ninthclass.utils.TinyDB;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The DatabaseHandler.DownloadPastPaperStatus callback is implemented only so this activity can be
 * passed to DatabaseHandler.getInstance; its paperStatus body is empty.
 */
public class PrefSettingAcitivity extends AppCompatActivity implements DatabaseHandler.DownloadPastPaperStatus {
    private static final String TAG = "PrefSettingAcitivity";

    Toolbar toolbar;

    private Button btn_next;
    private TextView  tv_class , tv_part , tv_english_medium;
    private SearchableSpinner  spinner_part,spinner_medium ,spinner_board_name;

    private List<InstituteDM> instituteDMS = new ArrayList<>();
    private List<ClassListItemDM> classListItemDMS = new ArrayList<>();
    ActionBar actionBar;
    DatabaseHandler databaseHandler;
    private Call<ClassesDM> classesDMCall;

    private ApiInterface apiInterface;
    private Call<InstituteListDM> callInstitute;
    private List<InstituteDM> instituteDM;
    private ArrayList<String> arrayListMediumName;

    /**
     * Holds the id found by reverse lookup in intituteHashMap; it keeps its last value, 0 at
     * first, when no board name matches.
     */
    private int selectedBoardId;
    private String selected_medium;
    private String selected_board_name;
    private int selected_class_id;
    private String selected_class_name;
    SharedPreferences.Editor editor ;
    SharedPreferences sharedPreferencesBorad;
    /**
     * Maps board id (as a string) to board name; it is rebuilt from scratch whenever the board
     * list is loaded from cache or server.
     */
    HashMap<String,String> intituteHashMap ;
    HashMap<String,String> classesHashMap ;

    private String prefClassName;
    private String prefBoardName;
    private String prefMediumName;
    private String prefPartName;
    private String prefboardID;
    ImageView btn_back;
    /**
     * Static, so the listener outlives any single instance of this activity and is shared by all
     * of them.
     */
    private static OnEventListener mOnEventListener;

    /**
     * Registers the static listener; a later call replaces the earlier one.
     */
    public static void settingAcitivity(OnEventListener onEventListener){
        mOnEventListener=onEventListener;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pref_setting_acitivity);
        btn_back = findViewById(R.id.btn_back);

        btn_back.setOnClickListener(v -> {
            startActivity(new Intent(this, MainPage_Activity.class));
            finish();
        });


        //For Preference
        sharedPreferencesBorad = getSharedPreferences("MY_PREF_BOARD",MODE_PRIVATE);
         // These saved names are used only to place the spinners back on the user's earlier
         // choices.
         prefBoardName =  sharedPreferencesBorad.getString("BOARD_NAME", Constants.NULL);
        prefMediumName =  sharedPreferencesBorad.getString("MEDIUM_NAME", Constants.NULL);
        prefClassName =  sharedPreferencesBorad.getString("CLASS_NAME", Constants.NULL);
        prefPartName =  sharedPreferencesBorad.getString("PART_NAME", Constants.NULL);

        // for Database
        databaseHandler =  DatabaseHandler.getInstance(this, this::paperStatus);

        // Must come before the listeners below, since it binds the spinners and creates the editor
        // they use.
        initViews();
        // A single hard-coded class entry (id "1", name "9th"); it is only used in the cached
        // branch to fill classesHashMap.
        ClassListItemDM classListItemDM = new ClassListItemDM();
        classListItemDM.setID("1");
        classListItemDM.setName("9th");
        Log.d(TAG, "onCreate: "+instituteDMS);
        //This will fetch the cached board list from TinyDB.
        instituteDMS = TinyDB.getInstance(this).getListObject(Constants.boardNmae,InstituteDM.class);
        // An empty cache means no board list has been saved yet, so both lists are fetched from
        // the server; otherwise the cached boards fill the spinner directly.
        if (instituteDMS.size()==0) {
            //from Server
            getClassesNamesCall();
            // The class id "9" is sent as the query for boards; the result arrives asynchronously
            // and fills the spinner in the callback.
            getBoardNamesCall("9");
            if (stringBoardArrayAdapter != null && stringMediumArrayAdapter != null) {
                if (prefBoardName != null && prefMediumName != null && !prefBoardName.isEmpty() && !prefMediumName.isEmpty() && !prefClassName.isEmpty()) {
                    int spinnerPositionBoard = stringBoardArrayAdapter.getPosition(prefBoardName);
                    spinner_board_name.setSelection(spinnerPositionBoard);
                    int spinnerPositionMedium = stringMediumArrayAdapter.getPosition(prefMediumName);
                    spinner_medium.setSelection(spinnerPositionMedium);
                }
            }
        } else{

            //from cached list
            classesHashMap = new HashMap();
            classListItemDMS.add(classListItemDM);
            for(int r = 0 ; r < classListItemDMS.size() ;r++) {

                ClassListItemDM classesList = classListItemDMS.get(r);
                listclassesString.add(classesList.getName());
                Log.d(TAG, "onResponse: "+classesList.getID());
                classesHashMap.put(classesList.getID(),classesList.getName());
                Log.d(TAG, "onResponse:istitute "+classesList.getID());
            }

            intituteHashMap = new HashMap();
            // Cleared first so that a repeated onCreate does not append a second copy of the board
            // names to this field list.
            listInstituteString.clear();
            for(int i = 0 ; i < instituteDMS.size() ;i++) {

                    InstituteDM institute = instituteDMS.get(i);
                    listInstituteString.add(institute.getName());
                    Log.d(TAG, "onResponse: "+institute.getID());
                    intituteHashMap.put(institute.getID(),institute.getName());
                    Log.d(TAG, "onResponse:istitute "+institute.getID());
                }

                setSpinner_board_name(listInstituteString);

        }

        // The medium spinner always gets the same three entries, with "Select Medium" at index 0
        // as the placeholder.
        setSpinner_medium(mediumStringList);

        // Restores the saved board and medium by looking up their names in the adapters; in the
        // network branch, the board adapter is only set once the board call returns.
        if (stringBoardArrayAdapter != null && stringMediumArrayAdapter != null) {
            int spinnerPositionBoard = stringBoardArrayAdapter.getPosition(prefBoardName);
            spinner_board_name.setSelection(spinnerPositionBoard);
            int spinnerPositionMedium = stringMediumArrayAdapter.getPosition(prefMediumName);
            spinner_medium.setSelection(spinnerPositionMedium);
        }
        spinner_board_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The name shown in the spinner is the key used to find the board id, so two
                // boards with the same name would resolve to whichever matching entry the map
                // iterates last.
                selected_board_name = spinner_board_name.getItemAtPosition(position).toString();

                editor.putString("BOARD_NAME", selected_board_name);
                editor.commit();
                editor.apply();
                // The loop scans every map entry rather than stopping at the first match. For
                // example, with the map {"4": "Lahore"} and "Lahore" selected, selectedBoardId
                // becomes 4 and "4" is written to TinyDB.
                for (String k : intituteHashMap.keySet()) {
                    String v = intituteHashMap.get(k);
                    if (v.equals(selected_board_name)) {
                        selectedBoardId = Integer.parseInt(k);
                        TinyDB.getInstance(PrefSettingAcitivity.this).putString(Constants.boardId,""+selectedBoardId);
                    }
                }

                // Written even when no match was found, in which case the previous id (0 at first)
                // is stored.
                editor.putString("PREF_SELECTED_BOARD", String.valueOf(selectedBoardId));
                editor.commit();
                editor.apply();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //medium
        spinner_medium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // The name is saved under MEDIUM_NAME for every selection, including the
               // placeholder.
               selected_medium = spinner_medium.getItemAtPosition(position).toString();

                editor.putString("MEDIUM_NAME", selected_medium);
                editor.commit();

                // The medium name is turned into a code: "English" becomes "2" and "Urdu" becomes
                // "3", compared without regard to case. "Select Medium" matches neither, so the
                // code keeps its last value ("1" at first), and nothing is written to TinyDB or
                // PREF_MEDIUM.
                if (selected_medium.equalsIgnoreCase("English")){
                    selected_medium_constant   = "2";
                    TinyDB.getInstance(PrefSettingAcitivity.this).putString(Constants.mediam,selected_medium_constant);

                    editor.putString("PREF_MEDIUM", selected_medium_constant);
                    editor.commit();
                    editor.apply();

                }else if (selected_medium.equalsIgnoreCase("Urdu")){

                    selected_medium_constant   = "3";
                    TinyDB.getInstance(PrefSettingAcitivity.this).putString(Constants.mediam,selected_medium_constant);
                    editor.putString("PREF_MEDIUM", selected_medium_constant);
                    editor.commit();
                    editor.apply();


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "" + selected_medium);
                // The only check before leaving: the placeholder medium blocks navigation. The
                // board choice is not checked here.
                if (selected_medium.equals("Select Medium")) {
                    Toast.makeText(getApplicationContext(), "Please select medium first", Toast.LENGTH_SHORT).show();
                } else {

                    // The current activity is finished after starting the main page, so going back
                    // from the main page does not return here.
                    Intent intent = new Intent(PrefSettingAcitivity.this, MainPage_Activity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Fills the board spinner from the given list and rebuilds intituteHashMap from it; it does
     * not write to any database. The names go into a fresh local list, so the field
     * listInstituteString is left unchanged.
     */
    private void addDataBoardToDb(List<InstituteDM> institutes) {


        intituteHashMap = new HashMap();
        ArrayList<String> listInstituteString = new ArrayList<>();
        for(int i = 0 ; i < institutes.size() ;i++) {

            InstituteDM institute = institutes.get(i);
            listInstituteString.add(institute.getName());
            Log.d(TAG, "onResponse: "+institute.getID());
            intituteHashMap.put(institute.getID(),institute.getName());
            Log.d(TAG, "onResponse:istitute "+institute.getID());
        }

        setSpinner_board_name(listInstituteString);

    }

    private void initViews() {

        spinner_board_name = findViewById(R.id.spinner_board_name);
        spinner_medium = findViewById(R.id.spinner_medium);
        tv_class = findViewById(R.id.tv_classes);
        spinner_part = findViewById(R.id.spinner_part);
        tv_part = findViewById(R.id.tv_part);
        tv_english_medium = findViewById(R.id.tv_english_medium);


        btn_next = findViewById(R.id.btn_next);

        sharedPreferencesBorad = this.getSharedPreferences("MY_PREF_BOARD", MODE_PRIVATE);
        editor = sharedPreferencesBorad.edit();

        prefClassId =  sharedPreferencesBorad.getString("PREF_SELECTED_CLASS", Constants.NULL);


    }

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until the call ends; every
     * outcome dismisses it.
     */
    public void getClassesNamesCall(){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Fetching Classes...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        classesDMCall = apiInterface.getMeAllClasses();

        classesDMCall.enqueue(new Callback<ClassesDM>() {
            @Override
            public void onResponse(@org.jetbrains.annotations.NotNull Call<ClassesDM> call, @org.jetbrains.annotations.NotNull Response<ClassesDM> response) {
                if (response.isSuccessful()){
                    ClassesDM classesDM = response.body();
                    // Replaces the class list with the server's list; neither the spinners nor
                    // classesHashMap are rebuilt from it here.
                    classListItemDMS = classesDM.getClassListItemDMS();
                    progressDialog.dismiss();
                }else {
                    Toast.makeText(PrefSettingAcitivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull Call<ClassesDM> call, @org.jetbrains.annotations.NotNull Throwable t) {
                Toast.makeText(PrefSettingAcitivity.this, "Network Problem", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });


    }


    /**
     * Fetches the boards for the given class id. On success it appends them to instituteDMS,
     * caches the whole list in TinyDB and refreshes the spinner.
     */
    public void getBoardNamesCall(String classID){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Fetching Boards...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        callInstitute = apiInterface.getMeAllInstitutes(classID);
        callInstitute.enqueue(new Callback<InstituteListDM>() {
            @Override
            public void onResponse(@org.jetbrains.annotations.NotNull Call<InstituteListDM> call, @org.jetbrains.annotations.NotNull Response<InstituteListDM> response) {
                if (response.isSuccessful()){
                    InstituteListDM instituteListDM = response.body();
                    // addAll appends to the list already held, which is empty when this is reached
                    // from the empty-cache branch of onCreate.
                    instituteDMS.addAll(instituteListDM.getInstitute());
                    // The list is cached before the spinner is filled, so the next onCreate takes
                    // the cached branch and skips the network.
                    TinyDB.getInstance(PrefSettingAcitivity.this).putListObject(Constants.boardNmae,instituteDMS);
                    progressDialog.dismiss();
                    addDataBoardToDb(instituteDMS);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull Call<InstituteListDM> call, @org.jetbrains.annotations.NotNull Throwable t) {
                Toast.makeText(PrefSettingAcitivity.this, "Network Problem", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    ArrayAdapter<String> stringBoardArrayAdapter;
    /**
     * Each call builds a new adapter and replaces the spinner's old one; stringBoardArrayAdapter
     * always refers to the latest one.
     */
    public void setSpinner_board_name(ArrayList<String> board_name) {
        stringBoardArrayAdapter = new ArrayAdapter<>(PrefSettingAcitivity.this, android.R.layout.simple_dropdown_item_1line, board_name);
        spinner_board_name.setAdapter(stringBoardArrayAdapter);

    }

    ArrayAdapter<String> stringMediumArrayAdapter;
    /**
     * The medium adapter is kept in a field so saved medium names can be looked up with
     * getPosition.
     */
    public void setSpinner_medium(String [] medium){
        stringMediumArrayAdapter = new ArrayAdapter<String>(PrefSettingAcitivity.this    ,android.R.layout.simple_dropdown_item_1line,medium);
        spinner_medium.setAdapter(stringMediumArrayAdapter);

    }

    @Override
    public void paperStatus(int max, String name, int progress) {

    }

    /**
     * Index 0 is the placeholder that the next button rejects.
     */
    private String[] mediumStringList = {"Select Medium","English", "Urdu"};

    
    ArrayAdapter<String> stringclassesArrayAdapter;




    private String[] mbbsPart = {
            "MBBS PART 1",
            "MBBS PART 2",
            "MBBS 2nd Professional",
            "MBBS 3rd Professional",
            "MBBS Final Professional"};

    private String[] llbPart = {
            "LLB PART 1",
            "LLB PART 2",
            "LLB PART 3",
            "LLB PART 4",
            "LLB PART 5"
    };

    private String[] daePart = {
            "Electronics 1st Year",
            "Civil 1st Year",
            "Civil 2nd Year",
            "Civil 3rd Year",
            "Electrical 1st Year",
            "Electrical 2nd Year",
            "Electrical 3rd Year",
            "Mechanical 1st Year",
            "Mechanical 2nd Year",
            "Mechanical 3rd Year",};

    private String[] bdsPart = {
            "Part 1",
            "Part 2",
            "2nd Professional",
            "3rd Year Professional",
            "Final Professional",
            "First Professional"

    };



    String prefClassId = null;
    private String selectedPart ;
    /**
     * The default "1" stays in place until English or Urdu is chosen.
     */
    private String selected_medium_constant = "1";
    /**
     * Shared by the cached branch of onCreate; addDataBoardToDb builds its own local list instead.
     */
    ArrayList<String> listInstituteString = new ArrayList<>();
    ArrayList<String> listclassesString = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the saved names on every resume, so values written while this screen was in the
        // background are used for the restore below.
        sharedPreferencesBorad =  getSharedPreferences("MY_PREF_BOARD", MODE_PRIVATE);

        prefBoardName =  sharedPreferencesBorad.getString("BOARD_NAME", Constants.NULL);
        prefMediumName =  sharedPreferencesBorad.getString("MEDIUM_NAME", Constants.NULL);
        prefClassName =  sharedPreferencesBorad.getString("CLASS_NAME", Constants.NULL);
        prefPartName =  sharedPreferencesBorad.getString("PART_NAME", Constants.NULL);

        // Restores the selections only when all three adapters exist and the saved names are not
        // empty.
        if (stringBoardArrayAdapter!=null && stringMediumArrayAdapter!= null && stringclassesArrayAdapter!= null && prefClassName != null) {
            if (prefBoardName != null && prefMediumName != null && !prefBoardName.isEmpty() && !prefMediumName.isEmpty() && !prefClassName.isEmpty()) {
                int spinnerPositionBoard = stringBoardArrayAdapter.getPosition(prefBoardName);
                spinner_board_name.setSelection(spinnerPositionBoard);
                int spinnerPositionMedium = stringMediumArrayAdapter.getPosition(prefMediumName);
                spinner_medium.setSelection(spinnerPositionMedium);
            }
        }
    }

    /**
     * Opens this screen from any Context; with a non-activity context, Android may require a
     * new-task flag for the start to succeed.
     */
    public static void startSettings(Context context){
        context.startActivity(new Intent(context, PrefSettingAcitivity.class));
    }

     public interface OnEventListener {
         void onEvent();}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(PrefSettingAcitivity.this, MainPage_Activity.class));
        finish();
    }
}
