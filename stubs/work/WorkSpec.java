// Stand-in for the background-work library's work spec.
package work;

public final class WorkSpec {
    // One stored work row as the work queries read it: its id and its state.
    public static final class WorkInfoPojo {
        public final String id;
        public final String state;

        public WorkInfoPojo(String id, String state) {
            this.id = id;
            this.state = state;
        }

        public WorkInfo toWorkInfo() {
            return new WorkInfo(java.util.UUID.fromString(id), state);
        }
    }
}
