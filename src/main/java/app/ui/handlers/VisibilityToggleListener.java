/*
 * Listener for a compound button that hides a text view once the button becomes checked.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

// Listener that hides the text view once the button is checked
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView textView;

    public VisibilityToggleListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Hide the textView when isChecked is true
        if (isChecked) {
            textView.setVisibility(View.GONE);
        }
    }
}
