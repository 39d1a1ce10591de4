/*
 * A RecyclerView header holder that shows top scores from the activity-scoped
 * QuizLandingViewModel. On construction it replaces any earlier observer on topScoresLiveData with
 * its own. Each emission either feeds the scores into TopScoresAdapter and attaches the adapter,
 * or shows the error message in a toast, and then hides the loading view.
 */
package com.telmero.ninthclass.onlinePrepration.test

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.telmero.ninthclass.R
import com.telmero.ninthclass.api.ResponseBody
import com.telmero.ninthclass.onlinePrepration.test.landing.QuizLandingViewModel
import com.telmero.ninthclass.onlinePrepration.test.landing.TopScoresAdapter

class CommentsHeaderVH(view: View) : RecyclerView.ViewHolder(view) {
    private val mTopScoresRecyclerView: RecyclerView = itemView.findViewById(R.id.subject_top_scores_rv)
    private val mLoadingView: RelativeLayout = itemView.findViewById(R.id.top_scores_loading_view)
    /**
     * The view's context must be a FragmentActivity or this cast throws; that activity is both the
     * lifecycle owner and the ViewModel scope.
     */
    private val lifeCycleOwner: FragmentActivity = view.context as FragmentActivity
    /**
     * Activity scope means every holder created in the same activity gets the same ViewModel and
     * LiveData.
     */
    private val viewModel: QuizLandingViewModel =
        ViewModelProviders.of(lifeCycleOwner).get(QuizLandingViewModel::class.java)
    private val topScoresAdapter = TopScoresAdapter()

    init {

        // Observers are tied to the activity's lifecycle, not the holder's, so a new holder
        // takes over from the observers of the holders before it.
        viewModel.topScoresLiveData.removeObservers(lifeCycleOwner)
        viewModel.topScoresLiveData.observe(lifeCycleOwner, object : Observer<ResponseBody<TopScoresResponse>> {
            override fun onChanged(topScoresResponse: ResponseBody<TopScoresResponse>) {
                val body = topScoresResponse.body
                // A null body counts as failure; the toast text is null too when error is also
                // missing.
                if (body != null) {
                    topScoresAdapter.submitList(body.topScores)
                    // Attaching the adapter here leaves the list without one until the first
                    // successful response.
                    initRecyclerView()
                } else {
                    Toast.makeText(view.context, topScoresResponse.error?.message, Toast.LENGTH_SHORT).show()
                }
                // Runs after both branches, so the loading view goes away on success and on error.
                mLoadingView.visibility = View.GONE
            }
        })
    }

    private fun initRecyclerView() {
        mTopScoresRecyclerView.adapter = topScoresAdapter
        // Tells RecyclerView that item changes never resize it, so it can skip full relayouts.
        mTopScoresRecyclerView.setHasFixedSize(true)
    }

}
