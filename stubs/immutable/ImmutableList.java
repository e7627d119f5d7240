// Stand-in for the shared helpers' immutable list.
package immutable;

public abstract class ImmutableList<E> extends java.util.AbstractList<E> {
}
