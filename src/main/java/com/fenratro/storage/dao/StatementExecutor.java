/*
 * Runs one caller-supplied SQL statement on the connection given to invoke, with a leading text
 * value and a list of further text values as its parameters, and returns Unit. The statement is
 * prepared, bound, stepped once and closed within a single invoke, so nothing is kept between
 * calls.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Binds the first argument at index 1, each list value from index 2 on, then runs the statement.
public final class StatementExecutor implements Function1 {
    /**
     * Selects a branch in invoke; modes 0 through 6 and the default all prepare, bind, step and
     * close in the same way.
     */
    public final int mode;
    /**
     * Should hold one placeholder more than values has elements, since binding stops at index
     * values.size() + 1; SQLite rejects an index past the last placeholder, and a placeholder left
     * unbound reads as NULL.
     */
    public final String sql;
    public final String firstArg;
    /**
     * Each element is cast to String while binding, so a non-String element throws
     * ClassCastException after the earlier ones are bound; the statement is still closed.
     */
    public final ArrayList values;

    /**
     * Keeps the list reference it is given, so changes made to that list before invoke runs are
     * what gets bound.
     */
    public StatementExecutor(int mode, String sql, String firstArg, ArrayList values) {
        this.mode = mode;
        this.sql = sql;
        this.firstArg = firstArg;
        this.values = values;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        String sql = this.sql;
        String firstArg = this.firstArg;
        ArrayList values = this.values;
        // The connection arrives as invoke's raw argument; a wrong type fails here, before
        // anything is prepared.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    // Index 1 belongs to firstArg, so the list starts at 2; with values ["a", "b"]
                    // the loop binds "a" to 2 and "b" to 3, leaving index at 4.
                    int index = 2;
                    // An empty list binds only firstArg.
                    for (Object value : values) {
                        // nextIndex is computed first, but the bind still uses the current index,
                        // so each value lands one position after the previous one.
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    // One step runs the statement; its result is not read, so only the statement's
                    // effect on the database matters.
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
            case 1: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    int index = 2;
                    for (Object value : values) {
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
            case 2: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    int index = 2;
                    for (Object value : values) {
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
            case 3: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    int index = 2;
                    for (Object value : values) {
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
            case 4: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    int index = 2;
                    for (Object value : values) {
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
            case 5: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    int index = 2;
                    for (Object value : values) {
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
            case 6: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    int index = 2;
                    for (Object value : values) {
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
            default: {
                SQLiteStatement prepare = sQLiteConnection.prepare(sql);
                try {
                    prepare.bindText(1, firstArg);
                    int index = 2;
                    for (Object value : values) {
                        int nextIndex = index + 1;
                        prepare.bindText(index, (String) value);
                        index = nextIndex;
                    }
                    prepare.step();
                    return unit;
                } finally {
                    prepare.close();
                }
            }
        }
    }
}
