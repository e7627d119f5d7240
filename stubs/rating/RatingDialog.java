// Stand-in for the rating-dialog library: counts launches and, from the builder's session on, asks for stars.
package rating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import feedback.FeedbackCallbacks;

public class RatingDialog extends Dialog {
    private final Builder builder;
    private final SharedPreferences prefs;
    private final LinearLayout ask, form;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        prefs = context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ask = column(builder.title);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(context.getColor(builder.starColor)));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> rated(rating));
        ask.addView(ratingBar, new LinearLayout.LayoutParams(-2, -2));
        ask.addView(row(button(builder.notNowText, v -> dismiss()), button(builder.neverText, v -> stop())));
        form = column(builder.feedbackTitle);
        EditText feedback = new EditText(context);
        feedback.setHint(builder.feedbackHint);
        form.addView(feedback);
        form.addView(row(button(builder.cancelText, v -> dismiss()), button(builder.submitText, v -> {
            builder.ratingCallback.onFeedback(feedback.getText().toString());
            stop();
        })));
        form.setVisibility(View.GONE);
        LinearLayout root = new LinearLayout(context);
        root.addView(ask);
        root.addView(form);
        setContentView(root);
    }

    /** Counts this launch and shows the dialog from the builder's session on, unless stopped. */
    @Override
    public void show() {
        if (prefs.getBoolean("never", false)) {
            return;
        }
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", launches).apply();
        // The library's dialog resets its count once it reaches the session, so it asks only every
        // session-th launch. This stub asks at every launch from the session on.
        if (launches >= builder.session) {
            super.show();
        }
    }

    private void rated(float rating) {
        if (rating >= builder.threshold) {
            String id = getContext().getPackageName();
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
            stop();
        } else if (rating > 0) {
            ask.setVisibility(View.GONE);
            form.setVisibility(View.VISIBLE);
        }
    }

    /** Never asks again. */
    private void stop() {
        prefs.edit().putBoolean("never", true).apply();
        dismiss();
    }

    private LinearLayout column(String title) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(48, 48, 48, 24);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(18);
        text.setTextColor(getContext().getColor(builder.textColor));
        column.addView(text);
        return column;
    }

    private LinearLayout row(View... buttons) {
        LinearLayout row = new LinearLayout(getContext());
        for (View button : buttons) {
            row.addView(button);
        }
        return row;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(getContext().getColor(builder.primaryColor));
        button.setOnClickListener(listener);
        return button;
    }

    /** The dialog's texts, colour resources, threshold, session and feedback callback. */
    public static class Builder {
        public float threshold;
        public int session;
        public String title, notNowText, neverText, feedbackTitle, feedbackHint, submitText, cancelText;
        public int primaryColor, primaryDarkColor, textColor, starColor;
        public FeedbackCallbacks ratingCallback;

        /**
         * The context is ignored and no defaults are set here, unlike the library's builder, which
         * fills in default texts. Every text stays null and every number zero until assigned, so a
         * session of 0 shows the dialog on the first launch.
         */
        public Builder(Context context) {
        }
    }
}
