/*
 * Implemented by screens that RefreshReceiver can tell to reload.
 */
package utils;

/**
 * A screen that reloads its list when told.
 */
public interface Refreshable {
    void refresh();
}
