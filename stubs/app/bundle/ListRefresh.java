// Stand-in for the list library's refresh step.
package app.bundle;

public final class ListRefresh {
    public final ItemList.Observer observer;

    public ListRefresh(ItemList.Observer observer) {
        this.observer = observer;
    }
}
