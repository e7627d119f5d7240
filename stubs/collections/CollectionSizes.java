// Stand-in for the shared helpers' collection size helper.
package collections;

public final class CollectionSizes {
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        // A non-collection gives a fixed 10 here, while Kotlin's collectionSizeOrDefault returns a
        // default its caller passes.
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : 10;
    }
}
