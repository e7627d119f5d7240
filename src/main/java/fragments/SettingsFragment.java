/*
 * Inflates the settings screen and makes its app lock item start Lock with a "fromSettings" extra.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.wapp.warecovery.R;
import io.wapp.warecovery.ui.Lock;

/**
 * The settings list. Its app lock item opens Lock with "fromSettings", so Lock returns here.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.app_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Lock.class);
                // The flag is the String "true", not a boolean, so Lock must read it with
                // getStringExtra to see it.
                intent.putExtra("fromSettings", "true");
                startActivity(intent);
            }
        });
        return view;
    }
}
