// Stand-in for the ad SDK's internal network result.
package com.fyber.fairbid;

public class u8_2 {
}
