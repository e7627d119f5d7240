// Stand-in for the ad SDK's internal activity reference.
package com.fyber.fairbid.internal;

public class ContextReference {
    public a_2 listener;

    public static class a_2 {
    }
}
