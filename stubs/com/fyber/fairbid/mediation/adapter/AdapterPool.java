// Stand-in for the ad SDK's internal adapter pool.
package com.fyber.fairbid.mediation.adapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterPool {
    public final List<com.fyber.fairbid.sa_2> entries = new ArrayList<>();

    public static void a(AdapterPool pool, com.fyber.fairbid.sa_2 entry) {
        pool.entries.add(entry);
    }
}
