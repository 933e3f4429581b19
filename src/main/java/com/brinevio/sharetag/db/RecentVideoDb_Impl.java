/*
 * Concrete database that buildDatabase loads by name. c builds the open helper. Its callback b
 * creates the recent_video table, and its callback a compares the live table's columns, foreign
 * keys and indices against the expected schema, returning an invalid result with both schemas when
 * they differ. The remaining overrides tell buildDatabase that there are no migrations, no
 * auto-migration specs and no type converters for RecentVideoDao, and getRecentVideoDao hands out
 * one lazily created RecentVideoDaoImpl.
 */
package com.brinevio.sharetag.db;

import android.content.Context;
import android.database.Cursor;

import dao.RecentVideoDao;
import dao.RecentVideoDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y0.f_2;
import y0.k_2;
import y0.q_2;

public final class RecentVideoDb_Impl extends RecentVideoDb {
    /**
     * volatile, so the double-checked read in getRecentVideoDao sees a fully built DAO.
     */
    public volatile RecentVideoDaoImpl videoDao;

    @Override
    public final c1.b_2 c(f_2 configuration) {

        q_2 openHelper = new q_2(configuration, new q_2.a_2() {

            @Override
            public final q_2.b_2 a(d1.a_2 db) {
                // Expected columns: four non-null TEXT columns and a non-null INTEGER id as
                // primary key at position 1; position 0 marks a column that is not part of the
                // key.
                HashMap<String, a1.c.a_2> hashMap = new HashMap<>(5);
                hashMap.put("videoId", new a1.c.a_2("videoId", "TEXT", true, 0, null, 1));
                hashMap.put("videoTitle", new a1.c.a_2("videoTitle", "TEXT", true, 0, null, 1));
                hashMap.put("channelName", new a1.c.a_2("channelName", "TEXT", true, 0, null, 1));
                hashMap.put("thumbUrl", new a1.c.a_2("thumbUrl", "TEXT", true, 0, null, 1));
                hashMap.put("id", new a1.c.a_2("id", "INTEGER", true, 1, null, 1));
                // The expected schema has no foreign keys and no indices.
                HashSet<a1.c.b_2> hashSet = new HashSet<>(0);
                HashSet hashSet2 = new HashSet(0);
                a1.c tableInfo = new a1.c(hashMap, hashSet, hashSet2);
                // SQLite's table_info returns one row per column with its name, type, notnull
                // flag, default value and primary-key position; each row becomes an entry keyed by
                // column name.
                Cursor cursor = db.n("PRAGMA table_info(`recent_video`)");
                HashMap hashMap2 = new HashMap();
                try {
                    // A cursor with no columns leaves the map of found columns empty.
                    if (cursor.getColumnCount() > 0) {
                        int columnIndex = cursor.getColumnIndex("name");
                        int columnIndex2 = cursor.getColumnIndex("type");
                        int columnIndex3 = cursor.getColumnIndex("notnull");
                        int columnIndex4 = cursor.getColumnIndex("pk");
                        int columnIndex5 = cursor.getColumnIndex("dflt_value");
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(columnIndex);
                            String string2 = cursor.getString(columnIndex2);
                            boolean notNull = cursor.getInt(columnIndex3) != 0;
                            int primaryKeyPosition = cursor.getInt(columnIndex4);
                            String string3 = cursor.getString(columnIndex5);
                            hashMap2.put(string, new a1.c.a_2(string, string2, notNull, primaryKeyPosition, string3, 2));
                        }
                    }
                } finally {
                    // Closed in finally, so the cursor is released even when reading a row throws.
                    cursor.close();
                }
                HashSet hashSet3 = new HashSet();
                // SQLite's foreign_key_list returns one row per column of each key, and seq counts
                // the columns within that key.
                Cursor foreignKeyCursor = db.n("PRAGMA foreign_key_list(`recent_video`)");
                try {
                    int columnIndex6 = foreignKeyCursor.getColumnIndex("id");
                    int columnIndex7 = foreignKeyCursor.getColumnIndex("seq");
                    int columnIndex8 = foreignKeyCursor.getColumnIndex("table");
                    int columnIndex9 = foreignKeyCursor.getColumnIndex("on_delete");
                    int columnIndex10 = foreignKeyCursor.getColumnIndex("on_update");
                    ArrayList keyColumns = a1.c.a(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int position = 0; position < count; position++) {
                        foreignKeyCursor.moveToPosition(position);
                        // A key is built once, at its seq 0 row, from every entry in keyColumns
                        // whose id matches, collecting two values from each.
                        if (foreignKeyCursor.getInt(columnIndex7) == 0) {
                            int keyId = foreignKeyCursor.getInt(columnIndex6);
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            Iterator it = keyColumns.iterator();
                            while (it.hasNext()) {
                                a1.c.c_2 column = (a1.c.c_2) it.next();
                                if (column.d == keyId) {
                                    arrayList.add(column.f);
                                    arrayList2.add(column.g);
                                }
                            }
                            hashSet3.add(new a1.c.b_2(foreignKeyCursor.getString(columnIndex8), foreignKeyCursor.getString(columnIndex9), foreignKeyCursor.getString(columnIndex10), arrayList, arrayList2));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }
                // Only indices whose origin is "c" are compared; these are made with CREATE INDEX,
                // not by SQLite for UNIQUE or PRIMARY KEY constraints.
                Cursor indexCursor = db.n("PRAGMA index_list(`recent_video`)");
                // Stays null when the index list cannot be read completely.
                HashSet hashSet4 = null;
                try {
                    int columnIndex11 = indexCursor.getColumnIndex("name");
                    int columnIndex12 = indexCursor.getColumnIndex("origin");
                    int columnIndex13 = indexCursor.getColumnIndex("unique");
                    if (columnIndex11 != -1 && columnIndex12 != -1 && columnIndex13 != -1) {
                        HashSet indices = new HashSet();
                        boolean complete = true;
                        while (indexCursor.moveToNext()) {
                            if ("c".equals(indexCursor.getString(columnIndex12))) {
                                // A unique value of 1 marks a unique index.
                                a1.c.d_2 index = a1.c.b(db, indexCursor.getString(columnIndex11), indexCursor.getInt(columnIndex13) == 1);
                                if (index == null) {
                                    complete = false;
                                    break;
                                }
                                indices.add(index);
                            }
                        }
                        if (complete) {
                            hashSet4 = indices;
                        }
                    }
                } finally {
                    indexCursor.close();
                }
                a1.c tableInfo2 = new a1.c(hashMap2, hashSet3, hashSet4);
                // E.g. if the live thumbUrl column allows NULL, its found entry has notNull false
                // where the expected entry has true.
                if (!tableInfo.equals(tableInfo2)) {
                    return new q_2.b_2("recent_video(com.brinevio.sharetag.db.RecentVideoData).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2, false);
                }
                // A null message with true marks the schema as valid.
                return new q_2.b_2(null, true);
            }

            @Override
            public final void b(d1.a_2 db) {
                // Creates the table that a checks, when the database file is new.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_video` (`videoId` TEXT NOT NULL, `videoTitle` TEXT NOT NULL, `channelName` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            }
        });
        Context context = configuration.b;
        String name = configuration.c;
        // The context is checked before the helper is created with it.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        ((d1.c) configuration.a).getClass();
        return new d1.b_2(context, name, openHelper, false);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> f() {
        HashMap hashMap = new HashMap();
        // Maps RecentVideoDao to an empty list of converters, so buildDatabase requires none and
        // rejects any converter in the configuration.
        hashMap.put(RecentVideoDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final k_2 b() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new k_2(this, hashMap, hashMap2, "recent_video");
    }

    @Override
    public final List d() {
        // No migrations, so the migration loop in buildDatabase adds nothing.
        return Arrays.asList(new z0.b_2[0]);
    }

    @Override
    public final Set<Class<? extends z0.a_2>> e() {
        // No required auto-migration specs, so buildDatabase accepts only a configuration that has
        // no specs.
        return new HashSet<>();
    }

    @Override
    public final RecentVideoDao getRecentVideoDao() {
        // The unlocked read serves the common case, and the second check under the lock ensures
        // only one RecentVideoDaoImpl is ever created.
        if (this.videoDao != null) {
            return this.videoDao;
        }
        synchronized (this) {
            if (this.videoDao == null) {
                this.videoDao = new RecentVideoDaoImpl(this);
            }
            return this.videoDao;
        }
    }
}
