// Stand-in for the rating library's feedback callback: receives the text of the feedback form; DEFAULT logs it.
package feedback;

import android.util.Log;

public interface FeedbackCallbacks {
    FeedbackCallbacks DEFAULT = feedback -> Log.i("RatingDialog", "Feedback: " + feedback);

    void onFeedback(String feedback);
}
