// Stand-in for the media player library's decoder counters.
package decoder;

public final class DecoderStats {
}
