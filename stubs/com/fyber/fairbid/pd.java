// Stand-in for the ad SDK's internal placement data.
package com.fyber.fairbid;

public class pd {
}
