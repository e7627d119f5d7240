// Stand-in for the shared helpers' immutable list.
package immutable;

public abstract class ImmutableList<E> extends java.util.AbstractList<E> {
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator();

    public static final class IndexedIterator {
    }
}
