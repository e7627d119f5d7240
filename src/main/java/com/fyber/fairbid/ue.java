package com.fyber.fairbid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.wapp.warecovery.ui.Home;

import java.util.Objects;

// Privacy button of the notification consent dialog: opens the policy link of Home's GDPR setup
public final class ue implements View.OnClickListener {
    public final int variant;
    public final Home home;

    public ue(Home home, int i) {
        this.variant = i;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        Home home = this.home;
        Objects.requireNonNull(home);
        home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(home.gdprSetup.policyLink)));
    }
}
