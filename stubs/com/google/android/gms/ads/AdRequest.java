// Stand-in for a mediated ad network's ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
    }
}
