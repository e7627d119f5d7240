// Stand-in for the media player library's internal player, keeping what it is given.
package player;

import java.util.ArrayList;
import java.util.List;

public class PlayerInternal {
    public final List<PendingMessage> delivered = new ArrayList<>();

    /**
     * Only collects the message; the library hands it to its target.
     */
    public void deliverMessage(PendingMessage message) throws PlayerException {
        delivered.add(message);
    }

    public static final class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean hasDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyReason;
        public int playWhenReadyReason;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
