// Stand-in for the media player library's analytics listener.
package analytics;

public interface AnalyticsListener {
}
