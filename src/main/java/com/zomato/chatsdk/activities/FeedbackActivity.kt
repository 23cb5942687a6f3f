/*
 * Keeps the chosen feedback rating in a repository that the view model reads through, and hands
 * submitted CSAT bodies to observers via LiveData. submitFeedback uses postValue, so it can run
 * off the main thread, and observers may see only the last of several quick submissions.
 */
package com.zomato.chatsdk.activities

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackData
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT

// The chat's feedback (CSAT) screen, with only the members its submit listener uses; nothing opens it yet.
class FeedbackActivity : AppCompatActivity() {

    var ratingContainer: LinearLayout? = null
    var viewModel: FeedbackViewModel? = null
    var feedbackId: String? = null
    var csatId: String? = null

    class FeedbackViewModel(val repo: FeedbackRepo) : ViewModel() {
        /**
         * Null when the repository holds no feedback or no rating has been chosen.
         */
        fun currentRating(): FeedbackRating? = repo.feedback?.selectedFeedbackRating
    }

    class FeedbackRepo(var feedback: FeedbackData? = null) {
        val submittedFeedback = MutableLiveData<SubmitCSAT>()

        fun submitFeedback(body: SubmitCSAT) {
            submittedFeedback.postValue(body)
        }
    }
}
