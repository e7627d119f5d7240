// Stand-in for the support library's activity base under its second name; see compat.CompatActivity.
package g;

public class h_2 extends compat.CompatActivity {
}
