// Stand-in for the ad SDK's internal list loader.
package com.fyber.fairbid;

import java.util.List;

public class s3_2 {
    public static class a_2 {
        public List list;

        public static void a(a_2 target, List list) {
            target.list = list;
        }
    }
}
