// Stand-in for the media player library's metadata entries.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
