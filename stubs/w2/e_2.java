// Stand-in for the lock library's registry: b.a is the provider that y2.a_2 sets up.
package w2;

public final class e_2 {

    public static final class b {
        public static b_2 a;
    }
}
