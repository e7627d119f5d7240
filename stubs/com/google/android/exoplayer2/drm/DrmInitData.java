// Stand-in for the media player library's DRM initialisation data.
package com.google.android.exoplayer2.drm;

public class DrmInitData {
}
