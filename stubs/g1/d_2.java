// Stand-in for Room's table info: a table's columns and foreign keys, expected or read back from SQLite.
package g1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class d_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    /** Null when not read; then indices are not compared. */
    public final Set<?> indices;

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<?> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's columns and foreign keys from the database. */
    public static d_2 a(h1.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor c = db.query("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", table)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new a_2(c.getString(0), c.getString(1), c.getInt(2) != 0,
                        c.getInt(3), c.getString(4), 2));
            }
        }
        Map<Integer, List<String[]>> keys = new TreeMap<>();
        try (Cursor c = db.query("SELECT id, \"table\", \"from\", \"to\", on_delete, on_update FROM pragma_foreign_key_list(?) ORDER BY id, seq", table)) {
            while (c.moveToNext()) {
                keys.computeIfAbsent(c.getInt(0), k -> new ArrayList<>()).add(new String[] {
                        c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)});
            }
        }
        Set<b_2> foreignKeys = new HashSet<>();
        for (List<String[]> rows : keys.values()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (String[] row : rows) {
                from.add(row[1]);
                to.add(row[2]);
            }
            String[] first = rows.get(0);
            foreignKeys.add(new b_2(first[0], first[3], first[4], from, to));
        }
        return new d_2(table, columns, foreignKeys, null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** A column: its name, declared type, NOT NULL, position in the primary key and default. */
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return name.equals(other.name) && String.valueOf(type).equalsIgnoreCase(String.valueOf(other.type))
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition
                    && Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
                    + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key: the table it references, its actions and the columns on each side. */
    public static class b_2 {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete)
                    && onUpdate.equals(other.onUpdate) && columnNames.equals(other.columnNames)
                    && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames
                    + "}";
        }
    }
}
