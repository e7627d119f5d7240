// Stand-in for the shared helpers' consumer.
package util;

public interface Consumer {
    void accept(Object obj);
}
