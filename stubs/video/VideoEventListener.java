// Stand-in for the media player library's video renderer event listener.
package video;

public interface VideoEventListener {
    void onDisabled(decoder.DecoderStats counters);

    void onDecoderReleased(String decoderName);

    final class Dispatcher {
        public final VideoEventListener listener;

        public Dispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
