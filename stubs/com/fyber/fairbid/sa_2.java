// Stand-in for the ad SDK's internal adapter entry.
package com.fyber.fairbid;

public class sa_2 {
}
