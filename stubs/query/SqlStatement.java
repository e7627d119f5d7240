// Stand-in for Room's query holder: SQL with its bound values.
package query;

public final class SqlStatement {
    public final String sql;
    public String[] args;

    private SqlStatement(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlStatement acquire(String sql, int argCount) {
        return new SqlStatement(sql, argCount);
    }

    /** Binds value to the index-th placeholder, counting from 1. */
    public void bind(int index, Object value) {
        // A null value becomes the text "null" here, not an SQL NULL.
        args[index - 1] = String.valueOf(value);
    }

    /** Drops the bound values; the statement is not used again. */
    public void release() {
        args = null;
    }
}
