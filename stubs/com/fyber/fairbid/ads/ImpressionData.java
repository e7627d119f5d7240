// Stand-in for the ad SDK's impression data, handed to the interstitial listeners; the app reads none of it.
package com.fyber.fairbid.ads;

public final class ImpressionData {
}
