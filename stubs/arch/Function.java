// Stand-in for the background-work library's function.
package arch;

public interface Function {
    Object apply(Object input);
}
