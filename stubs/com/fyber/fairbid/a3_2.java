// Stand-in for the ad SDK's internal value callback.
package com.fyber.fairbid;

public interface a3_2 {
    void a_6(Object value);
}
