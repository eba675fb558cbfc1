/*
 * Runs one SQL statement with text arguments against a connection supplied at invoke time, binding
 * each argument in list order and stepping once; kind 0 and every other kind do the same.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementBatchAction implements Function1 {
    public final int kind;
    public final String sql;
    public final ArrayList<String> args;

    public StatementBatchAction(int i, String str, ArrayList<String> arrayList) {
        this.kind = i;
        this.sql = str;
        this.args = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // SQLite parameters are numbered from 1, so the first argument goes to ?1; args ["a", "b"]
        // bind ?1 = a and ?2 = b.
        int index = 1;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0: {
                SQLiteStatement statement = connection.prepare(this.sql);
                try {
                    // With an empty list nothing is bound, and SQLite treats unbound parameters as
                    // NULL.
                    for (String arg : this.args) {
                        statement.bindText(index, arg);
                        index++;
                    }
                    // A single step executes the statement; any rows it would return are not read.
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            default: {
                SQLiteStatement statement = connection.prepare(this.sql);
                try {
                    for (String arg : this.args) {
                        statement.bindText(index, arg);
                        index++;
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
