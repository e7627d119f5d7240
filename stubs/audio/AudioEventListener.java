// Stand-in for the media player library's audio renderer event listener.
package audio;

public interface AudioEventListener {
    void onDisabled(decoder.DecoderStats counters);

    void onError(Exception error);

    void onDecoderReleased(String decoderName);

    final class Dispatcher {
        public final AudioEventListener listener;

        public Dispatcher(AudioEventListener listener) {
            this.listener = listener;
        }
    }
}
