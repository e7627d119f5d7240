// Stand-in for the ad SDK's internal ad display, keeping what it is given.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.internal.ContextReference;

public class AdDisplay {
    public static void a(ContextReference reference, ContextReference.a_2 listener) {
        reference.listener = listener;
    }
}
