/*
 * Lazily compiles and keeps one insert, one delete and one update SQLiteStatement for a single
 * table, built by SqlHelper from the given insert and where column lists. Each getter compiles its
 * statement on first use and returns the same object on every later call, so all callers share it.
 */
package ads;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * 轻量预编译语句缓存（懒加载）。
 */
public class SqlStatementCache {
    private final SQLiteDatabase database;
    private final String tableName;
    private final String[] insertColumns;
    private final String[] whereColumns;
    
    private SQLiteStatement insertStatement;
    private SQLiteStatement deleteStatement;
    private SQLiteStatement updateStatement;
    
    public SqlStatementCache(SQLiteDatabase database, String tableName,
                      String[] insertColumns, String[] whereColumns) {
        this.database = database;
        this.tableName = tableName;
        this.insertColumns = insertColumns;
        this.whereColumns = whereColumns;
    }
    
    public SQLiteStatement getInsertStatement() {
        // The null check runs without the lock, so two threads may both compile. The synchronized
        // block then stores only the first result.
        if (insertStatement == null) {
            String sql = SqlHelper.buildInsert("INSERT INTO ", tableName, insertColumns);
            SQLiteStatement stmt = database.compileStatement(sql);
            synchronized (this) {
                if (insertStatement == null) insertStatement = stmt;
            }
            // A thread whose statement lost the race closes its own copy and returns the stored
            // one, so the extra compiled statement is not left open.
            if (insertStatement != stmt) stmt.close(); // 竞态复制关闭
        }
        return insertStatement;
    }
    public SQLiteStatement getDeleteStatement() {
        if (deleteStatement == null) {
            String sql = SqlHelper.buildDelete(tableName, whereColumns);
            SQLiteStatement stmt = database.compileStatement(sql);
            synchronized (this) {
                if (deleteStatement == null) deleteStatement = stmt;
            }
            if (deleteStatement != stmt) stmt.close();
        }
        return deleteStatement;
    }
    public SQLiteStatement getUpdateStatement() {
        if (updateStatement == null) {
            // The update statement uses insertColumns as the columns to set and whereColumns as
            // the condition.
            String sql = SqlHelper.buildUpdate(tableName, insertColumns, whereColumns);
            SQLiteStatement stmt = database.compileStatement(sql);
            synchronized (this) {
                if (updateStatement == null) updateStatement = stmt;
            }
            if (updateStatement != stmt) stmt.close();
        }
        return updateStatement;
    }
}
