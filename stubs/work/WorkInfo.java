// Stand-in for the background-work library's public view of one work item.
package work;

import java.util.UUID;

public final class WorkInfo {
    public final UUID id;
    public final String state;

    public WorkInfo(UUID id, String state) {
        this.id = id;
        this.state = state;
    }
}
