// Stand-in for the list library's observed item list.
package app.bundle;

public final class ItemList {
    public interface Observer {
        void onChanged();
    }
}
