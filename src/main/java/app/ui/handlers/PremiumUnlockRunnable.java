/*
 * Runs on Home's UI thread after a verified payment: it writes isPremiumUnlocked = true and then
 * relaunches Home with the intent that originally started it.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import io.wapp.warecovery.R;
import io.wapp.warecovery.ui.Home;

// Runnable that stores the premium flag and restarts the Home activity
public final class PremiumUnlockRunnable implements Runnable {
    public final Home home;

    public PremiumUnlockRunnable(Home home) {
        this.home = home;
    } // constructor for PremiumUnlockRunnable

    @Override
    public final void run() {
        // Get the shared preferences and set the isPremiumUnlocked to true

        Context context = this.home;
        // The preference file is named after the app_name string resource, so any code reading the
        // flag must open that same name.
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isPremiumUnlocked", true);
        // apply() commits the change in memory at once and writes it to disk in the background, so
        // the flag is visible to readers before finish() runs.
        editor.apply();
        this.home.finish();
        Home home = this.home;
        // Starting a fresh Home with the same intent, after finishing this one, makes the screen
        // rebuild.
        home.startActivity(home.getIntent());
        
    } // run()
}
