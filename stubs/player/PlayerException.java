// Stand-in for the media player library's player error.
package player;

public class PlayerException extends Exception {
}
