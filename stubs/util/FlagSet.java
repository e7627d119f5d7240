// Stand-in for the shared helpers' set of int flags.
package util;

public final class FlagSet {
}
