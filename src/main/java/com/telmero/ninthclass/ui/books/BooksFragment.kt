/*
 * Shows a three-column grid of books for the board saved in preferences and, when one is tapped,
 * fetches its chapters and shows them in a bottom sheet. onCreateView sets up the grid and reads
 * the board id and preferences, then calls getWebServices only when the network is available. That
 * request fills booksList from a JSON array of arrays, keeping the first entry of each inner
 * array, and then calls initData. initData attaches an adapter whose click handler calls
 * getAllChapterBySubject, which refills chapterList and hands it to CustomBooksBottomSheetFragment
 * while a progress dialog covers the wait.
 */
package com.telmero.ninthclass.ui.books

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telmero.ninthclass.KotlinClasses.interfaces.OnListItemClickListener
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.SampleDataOne
import com.telmero.ninthclass.dataStructures.BooksDs
import com.telmero.ninthclass.dataStructures.StaticData
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.utils.Constants
import com.telmero.ninthclass.utils.GridSpacingItemDecoration
import com.telmero.ninthclass.utils.NetworkUtils
import com.telmero.ninthclass.utils.TinyDB
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header

/**
 * A fragment representing a list of Items.
 */
class BooksFragment : Fragment() {

    /**
     * Assigned in onCreateView before initRecyclerView runs, which needs it already set.
     */
    private lateinit var mRecyclerView: RecyclerView
    private var mEnglishMedium: Button? = null
    private var mUrduMedium: Button? = null

    private var mMediumContainer: LinearLayout? = null
    private var subjects: List<Subject>? = null
    private var prefMediumName: String? = null

    /**
     * Set in onCreateView; initData reads BOARD_NAME from it, which works because initData only
     * runs from a response that arrives after onCreateView.
     */
    internal lateinit var sharedPreferencesBorad: SharedPreferences


    /**
     * Read from TinyDB under Constants.boardId and sent as BoardID in both the books and chapters
     * requests.
     */
    private var selectedBoardId: String? = null
    internal lateinit var editor: SharedPreferences.Editor
    /**
     * Made visible only by initData, when the books response yields no books.
     */
    private lateinit var tvBookAvailability: TextView

    companion object {
        /**
         * Takes no arguments; everything the fragment shows comes from preferences and the network
         * in onCreateView.
         */
        fun newInstance(): BooksFragment {

            return BooksFragment()
        }
    }

    /**
     * The recycler view must be found before initRecyclerView, and the preferences and board id
     * must be read before getWebServices, which sends selectedBoardId.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view= inflater.inflate(R.layout.fragment_classes, container, false)
        mRecyclerView = view.findViewById(R.id.subjects_rv)
        initRecyclerView()
        subjects = SampleDataOne.getNinthSubjects()

        sharedPreferencesBorad = requireActivity().getSharedPreferences("MY_PREF_BOARD", Context.MODE_PRIVATE)
        editor = sharedPreferencesBorad.edit()
        prefMediumName=sharedPreferencesBorad.getString("MEDIUM_NAME",Constants.NULL)
        selectedBoardId = TinyDB.getInstance(activity).getString(Constants.boardId)
        tvBookAvailability= view.findViewById(R.id.tv_book_not_available)

        // With no network, no request is made, so initData never runs: the grid stays empty and
        // the no-book message is not shown.
        if (NetworkUtils.isNetworkAvailable(requireActivity().application)) {

            getWebServices()
        }
        return view

    }

    /**
     * Builds a new adapter over booksList on each call, so the grid shows whatever the latest
     * response put in the list.
     */
    private fun initData() {
        val objAdapter = BooksAdapter(booksList, this.requireContext() )


        objAdapter.setOnListItemClickListener(object : OnListItemClickListener<BooksDs> {
            override fun onItemClick(item: BooksDs, pos: Int) {
                // The subject name is passed as it came from the response; any surrounding quotes
                // are stripped in getAllChapterBySubject.
                getAllChapterBySubject(item.subjectName)
            }
        })
        mRecyclerView.adapter = objAdapter
        mRecyclerView.setHasFixedSize(true)

        // For example, a response of [[],[]] adds nothing to booksList, so the size is 0 and the
        // board's name from BOARD_NAME appears in the message. Nothing here sets the grid back to
        // visible.
        if (booksList.size==0)
        {
            var boardName=sharedPreferencesBorad.getString("BOARD_NAME",null)
            tvBookAvailability.text="Currently no Book available for $boardName"
            tvBookAvailability.visibility=View.VISIBLE
            mRecyclerView.visibility=View.GONE
        }


    }

    /**
     * Grid spacing and layout for the book list; called once per view from onCreateView.
     */
    private fun initRecyclerView() {
        //addItemDecoration
        val itemDecoration =
            GridSpacingItemDecoration(3, 2, true)
        // The first argument, 3, is the same as the span count given to the GridLayoutManager
        // below.
        mRecyclerView.addItemDecoration(itemDecoration)

        //set layout
        val layoutManager = GridLayoutManager(activity, 3)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.setHasFixedSize(true)
    }


    /**
     * Filled only by the books response and read by the adapter that initData creates; it is
     * cleared at the start of every books request.
     */
    private var booksList=ArrayList<BooksDs>()

    /**
     * Requests the books for class 1 and the selected board. The response arrives later through
     * the handler, and only a parsed response leads to initData.
     */
    private fun getWebServices()
    {

        try {

            // Both the shared static list and this fragment's list are emptied before the request
            // is sent.
            StaticData.booksDs.clear()
            booksList.clear()
            val params = RequestParams().apply {
                put("ClassID", 1)
                put("BoardID", selectedBoardId)
            }


            AsyncHttpClient().get("https://apps.books-portal.example/getbooks",params,object : TextHttpResponseHandler() {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    try
                    {
                        val gson = Gson()
                        val type = object :
                            TypeToken<Collection<Collection<BooksDs?>?>?>() {}.type
                        // For example, [[A,B],[C]] adds A and C to booksList, in that order.
                        var bookGroups: Collection<Collection<BooksDs>> = gson.fromJson(responseString, type)

                        // Only the first book of each group is listed
                        bookGroups.forEach { group ->
                            group.forEachIndexed { index,  book ->
                                if (index==0)
                                    booksList.add(book)

                            }
                        }
                        // Runs only after the list is filled, so the empty check in initData sees
                        // the final count.
                        initData()
                    }catch (e:Exception)
                    {
                        // A parse failure leaves booksList empty, because it was cleared before
                        // the request, and initData is not called.
                        e.printStackTrace()
                    }
                }


                // Picks a toast by status code: 404, 500 or anything else. activity!! throws if
                // the fragment has been detached, and the catch below absorbs it.
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    try
                    {
                        if (statusCode==404)
                        {
                            Toast.makeText(activity!!.applicationContext,"Requested resource not found", Toast.LENGTH_LONG).show()
                        }
                        else if(statusCode==500)
                        {
                            // Includes the throwable and the raw response body in the toast.
                            Toast.makeText(activity!!.applicationContext,"Something went wrong at server end   "+throwable+" $responseString", Toast.LENGTH_LONG).show()
                        }
                        else
                        {
                            Toast.makeText(
                                activity!!.applicationContext,
                                "Network problem",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                    }

                }
            })
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }catch (t:Throwable)
        {
            t.printStackTrace()
        }

    }

    /**
     * A single list reused for every tap: it is cleared before each refill, and that same list
     * object is passed to each new bottom sheet.
     */
    private var chapterList=ArrayList<BooksDs>()
    private fun getAllChapterBySubject(subject: String)
    {

        // The dialog is shown before the request and dismissed in both callbacks. If building the
        // request throws, neither callback runs and the dialog stays on screen.
        val progressDialog= ProgressDialog(requireContext())
        progressDialog.setTitle("Loading")
        progressDialog.setMessage("Please wait...")
        progressDialog.show()
        try {
            // Strips quotes around the subject name.
            val surroundingQuotes="^\"+|\"+$"

            // For example, "\"Math\"" becomes Math, and "\"\"Physics\"" becomes Physics; quotes
            // inside the name are kept.
            val subjectName  = subject.replace(surroundingQuotes.toRegex(), "")
            val params = RequestParams().apply {
                put("ClassID", 1)
                put("BoardID", selectedBoardId)
                // The subject name is sent under the chapterName key.
                put("chapterName", subjectName)

            }


            AsyncHttpClient().get("https://apps.books-portal.example/getchapters",params,object : TextHttpResponseHandler() {
                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>,
                    responseString: String
                ) {
                    try
                    {
                        val gson = Gson()
                        val type = object : TypeToken<Collection<BooksDs?>?>() {}.type
                        var chapters: Collection<BooksDs> = gson.fromJson(responseString, type)

                        // Cleared first so chapters from an earlier tap do not carry over into
                        // this sheet.
                        chapterList.clear()
                        chapters.forEach { chapter ->
                            chapterList.add(chapter)
                        }
                        val customBooksBottomSheetFragment = CustomBooksBottomSheetFragment(chapterList)

                        // fragmentManager!! throws if the fragment is no longer attached; the
                        // catch absorbs it, and the dismiss below still runs.
                        customBooksBottomSheetFragment.show(fragmentManager!!,"customBooksBottomSheetFragkment")
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                    }
                    // Placed after the try so the dialog closes even when parsing or showing the
                    // sheet fails.
                    progressDialog.dismiss()
                }


                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseString: String?,
                    throwable: Throwable
                ) {
                    // As in the books request, the try catches activity!! throwing when the
                    // fragment is detached, so the dialog is still dismissed.
                    try
                    {
                        if (statusCode==404)
                        {
                            Toast.makeText(activity!!.applicationContext,"Requested resource not found", Toast.LENGTH_LONG).show()
                        }
                        else if(statusCode==500)
                        {
                            Toast.makeText(activity!!.applicationContext,"Something went wrong at server end   "+throwable+" $responseString", Toast.LENGTH_LONG).show()
                        }
                        else
                        {
                            // Used for every status other than 404 and 500.
                            Toast.makeText(activity!!.applicationContext,"Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]", Toast.LENGTH_LONG).show()
                        }
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                    }

                    // Closes the dialog on every failure path, whether or not a toast could be
                    // shown.
                    progressDialog.dismiss()
                }
            })
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }catch (t:Throwable)
        {
            t.printStackTrace()
        }

    }

}
