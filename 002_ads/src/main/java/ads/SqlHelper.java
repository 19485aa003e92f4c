package ads;

/**
 * SQL statement building helpers.
 */
public class SqlHelper {

    /**
     * Appends a double-quoted identifier to the builder.
     * Example: appendQuoted(sb, "column") -> sb.append("\"column\"")
     */
    public static StringBuilder appendQuoted(StringBuilder sb, String name) {
        sb.append('"').append(name).append('"');
        return sb;
    }

    /**
     * Appends a table-qualified quoted identifier.
     * Example: appendQualified(sb, "tablename", "column") -> sb.append("tablename.\"column\"")
     */
    public static StringBuilder appendQualified(StringBuilder sb, String table, String column) {
        sb.append(table).append(".\"").append(column).append('"');
        return sb;
    }

    /**
     * Appends a comma-separated list of quoted identifiers.
     * Example: appendQuotedList(sb, new String[]{"a","b"}) -> sb.append("\"a\",\"b\"")
     */
    public static StringBuilder appendQuotedList(StringBuilder sb, String[] names) {
        int count = names.length;
        for (int i = 0; i < count; i++) {
            sb.append('"').append(names[i]).append('"');
            if (i < count - 1) {
                sb.append(',');
            }
        }
        return sb;
    }

    /**
     * Appends comma-separated SQL placeholders (?, ?, ...) for the given count.
     * Example: appendPlaceholders(sb, 3) -> sb.append("?,?,?")
     */
    public static StringBuilder appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            if (i < count - 1) {
                sb.append("?,");
            } else {
                sb.append('?');
            }
        }
        return sb;
    }

    /**
     * Appends a comma-separated list of "column"=? assignments.
     */
    public static StringBuilder appendAssignments(StringBuilder sb, String[] columns) {
        for (int i = 0; i < columns.length; i++) {
            appendQuoted(sb, columns[i]).append("=?");
            if (i < columns.length - 1) {
                sb.append(',');
            }
        }
        return sb;
    }

    /**
     * Appends a comma-separated list of tableName."column"=? assignments.
     */
    public static StringBuilder appendQualifiedAssignments(StringBuilder sb, String table, String[] columns) {
        for (int i = 0; i < columns.length; i++) {
            appendQualified(sb, table, columns[i]).append("=?");
            if (i < columns.length - 1) {
                sb.append(',');
            }
        }
        return sb;
    }

    /**
     * Appends tableName."column"=? conditions joined with AND.
     */
    private static StringBuilder appendQualifiedConditions(StringBuilder sb, String table, String[] columns) {
        for (int i = 0; i < columns.length; i++) {
            appendQualified(sb, table, columns[i]).append("=?");
            if (i < columns.length - 1) {
                sb.append(" AND ");
            }
        }
        return sb;
    }

    /**
     * Builds an INSERT INTO statement.
     * Example: buildInsert("INSERT INTO ", "tablename", new String[]{"col1","col2"})
     *          -> "INSERT INTO \"tablename\" (\"col1\",\"col2\") VALUES (?,?)"
     */
    public static String buildInsert(String command, String table, String[] columns) {
        StringBuilder sb = new StringBuilder(command);
        sb.append('"').append(table).append('"')
          .append(" (");
        appendQuotedList(sb, columns);
        sb.append(") VALUES (");
        appendPlaceholders(sb, columns.length);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Builds a SQL DELETE statement.
     * Example: buildDelete("tablename", new String[]{"col"})
     *          -> "DELETE FROM \"tablename\" WHERE \"tablename\".\"col\"=?"
     */
    public static String buildDelete(String table, String[] whereColumns) {
        String quoted = '"' + table + '"';
        StringBuilder sb = new StringBuilder("DELETE FROM ");
        sb.append(quoted);
        if (whereColumns != null && whereColumns.length > 0) {
            sb.append(" WHERE ");
            appendQualifiedConditions(sb, quoted, whereColumns);
        }
        return sb.toString();
    }

    /**
     * Builds a SQL UPDATE statement.
     * Example: buildUpdate("tablename", new String[]{"col"}, null)
     *          -> "UPDATE \"tablename\" SET \"col\"=?"
     */
    public static String buildUpdate(String table, String[] setColumns, String[] whereColumns) {
        String quoted = '"' + table + '"';
        StringBuilder sb = new StringBuilder("UPDATE ");
        sb.append(quoted);
        sb.append(" SET ");
        appendAssignments(sb, setColumns);
        if (whereColumns != null && whereColumns.length > 0) {
            sb.append(" WHERE ");
            appendQualifiedConditions(sb, quoted, whereColumns);
        }
        return sb.toString();
    }
}
