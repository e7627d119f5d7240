// Stand-in for the media player library's message for a player target.
package player;

public final class PendingMessage {
}
