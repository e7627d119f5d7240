// Stand-in for the ad SDK's internal predicate.
package com.fyber.fairbid;

public interface h3_2 {
    boolean a(Object value);
}
