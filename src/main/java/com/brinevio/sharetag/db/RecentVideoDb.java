/*
 * Provides the app's single recent-video database. getInstance builds it once under a lock and
 * caches it in INSTANCE. To build it, buildDatabase assembles a configuration, loads the generated
 * RecentVideoDb_Impl by name through reflection, and then checks the class's auto-migration specs,
 * migrations and type converters against that configuration before returning the instance.
 * Subclasses supply the DAO through getRecentVideoDao.
 */
package com.brinevio.sharetag.db;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;

import kotlin.jvm.internal.Intrinsics;

import dao.RecentVideoDao;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import y0.f_2;
import y0.p_2;
import y0.s_2;
import y0.v_2;

public abstract class RecentVideoDb extends p_2 {
    /**
     * volatile, so a thread that reads a non-null value also sees the fully built database; it is
     * written only inside getInstance's lock.
     */
    public static volatile RecentVideoDb INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract RecentVideoDao getRecentVideoDao();

    public static final class Companion {

        /**
         * Uses the application context rather than the activity, so the built database does not
         * keep the activity alive.
         */
        public static RecentVideoDb buildDatabase(AppCompatActivity context) {
            Context applicationContext = context.getApplicationContext();
            p_2.b_2 migrationContainer = new p_2.b_2();
            // The check runs after getApplicationContext, so it rejects an activity that returns
            // no application context.
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // The same IO executor is passed for both executor arguments of the configuration
            // below.
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            d1.c openHelperFactory = new d1.c();
            // Starts false, so a missing ActivityManager is treated the same as a low-RAM device.
            boolean notLowRamDevice = false;
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null && !activityManager.isLowRamDevice()) {
                notLowRamDevice = true;
            }
            // The journal mode value is 3 on devices that are not low-RAM and 2 on low-RAM
            // devices; it is read again later as databaseConfiguration.g.
            f_2 databaseConfiguration = new f_2(applicationContext, "recent_video_database", openHelperFactory, migrationContainer, notLowRamDevice ? 3 : 2, executor, executor);
            // For com.brinevio.sharetag.db.RecentVideoDb this gives "RecentVideoDb", then
            // "RecentVideoDb_Impl". Dots of nested names become underscores.
            String name = RecentVideoDb.class.getPackage().getName();
            String canonicalName = RecentVideoDb.class.getCanonicalName();
            // An empty package means the default package: no prefix is stripped, and the class is
            // loaded by implName alone.
            if (!name.isEmpty()) {
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            String implName = canonicalName.replace('.', '_') + "_Impl";
            try {
                // Loads and initialises the generated subclass, then calls its no-argument
                // constructor; the lookup and access failures are turned into RuntimeExceptions in
                // the catch blocks.
                p_2 database = (p_2) Class.forName(name.isEmpty() ? implName : name + "." + implName, true, RecentVideoDb.class.getClassLoader()).newInstance();
                // The result of c is stored in d, which the steps below read.
                database.d = database.c(databaseConfiguration);
                // Each required spec class must match an instance in the configuration's list f.
                // The search runs from the end, so the last match wins, and its index is marked in
                // bitSet.
                Set<Class<? extends z0.a_2>> requiredAutoMigrationSpecs = database.e();
                BitSet bitSet = new BitSet();
                for (Class<? extends z0.a_2> specClass : requiredAutoMigrationSpecs) {
                    int size = databaseConfiguration.f.size() - 1;
                    int index = -1;
                    while (true) {
                        if (size < 0) {
                            break;
                        }
                        if (specClass.isAssignableFrom(databaseConfiguration.f.get(size).getClass())) {
                            bitSet.set(size);
                            index = size;
                            break;
                        }
                        size--;
                    }
                    if (index < 0) {
                        throw new IllegalArgumentException(new StringBuilder("A required auto migration spec (").append(specClass.getCanonicalName()).append(") is missing in the database configuration.").toString());
                    }
                    // Stores the matched spec instance under its spec class in h.
                    database.h.put(specClass, (z0.a_2) databaseConfiguration.f.get(index));
                }
                // Any spec in f that no required class matched is rejected; e.g. with two specs
                // where only index 1 matched, index 0 is unmarked and this throws.
                int size2 = databaseConfiguration.f.size() - 1;
                while (size2 >= 0) {
                    if (!bitSet.get(size2)) {
                        throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                    }
                    size2--;
                }
                // Each migration is filed under key 0 in both maps. The first insert adds key 0 to
                // the same container map that the check reads, so only the first migration is
                // stored. For RecentVideoDb_Impl, d returns an empty list, so nothing is added.
                Iterator it = database.d().iterator();
                while (it.hasNext()) {
                    z0.b_2 migration = (z0.b_2) it.next();
                    Map unmodifiableMap = Collections.unmodifiableMap(databaseConfiguration.d.a);
                    if (!unmodifiableMap.containsKey(0)) {
                        p_2.b_2 container = databaseConfiguration.d;
                        container.getClass();
                        z0.b_2[] migrations = {migration};
                        for (int i = 0; i < 1; i++) {
                            z0.b_2 current = migrations[i];
                            HashMap<Integer, TreeMap<Integer, z0.b_2>> hashMap2 = container.a;
                            Integer version = 0;
                            TreeMap<Integer, z0.b_2> treeMap = hashMap2.get(version);
                            if (treeMap == null) {
                                treeMap = new TreeMap<>();
                                hashMap2.put(version, treeMap);
                            }
                            z0.b_2 existing = treeMap.get(version);
                            if (existing != null) {
                                Log.w("ROOM", "Overriding migration " + existing + " with " + current);
                            }
                            treeMap.put(version, current);
                        }
                    }
                }
                s_2 roomOpenDelegate = (s_2) p_2.k(s_2.class, database.d);
                if (roomOpenDelegate != null) {
                    roomOpenDelegate.d = databaseConfiguration;
                }
                if (((y0.a_2) p_2.k(y0.a_2.class, database.d)) != null) {
                    database.e.getClass();
                    throw null;
                }
                int journalMode = databaseConfiguration.g;
                // Write-ahead logging is on only for journal mode 3; e.g. a low-RAM device gets 2
                // in buildDatabase, so it stays off.
                database.d.setWriteAheadLoggingEnabled(journalMode == 3);
                database.g = null;
                database.b = databaseConfiguration.h;
                database.c_3 = new v_2(databaseConfiguration.i);
                database.f = false;
                // For RecentVideoDb_Impl, f maps RecentVideoDao to an empty list, so no converter
                // is looked up, and any converter in e fails the check that follows.
                Map<Class<?>, List<Class<?>>> requiredTypeConverters = database.f();
                BitSet bitSet2 = new BitSet();
                for (Map.Entry<Class<?>, List<Class<?>>> entry : requiredTypeConverters.entrySet()) {
                    Class<?> key = entry.getKey();
                    for (Class<?> converterClass : entry.getValue()) {
                        int size3 = databaseConfiguration.e.size() - 1;
                        while (true) {
                            if (size3 < 0) {
                                // -1 marks that no converter in e matched, and it triggers the
                                // exception below.
                                size3 = -1;
                                break;
                            }
                            if (converterClass.isAssignableFrom(databaseConfiguration.e.get(size3).getClass())) {
                                bitSet2.set(size3);
                                break;
                            }
                            size3--;
                        }
                        if (size3 < 0) {
                            throw new IllegalArgumentException("A required type converter (" + converterClass + ") for " + key.getCanonicalName() + " is missing in the database configuration.");
                        }
                        database.l.put(converterClass, databaseConfiguration.e.get(size3));
                    }
                }
                // Every converter in e must have been matched by some required class; an unmatched
                // one throws.
                int size4 = databaseConfiguration.e.size() - 1;
                while (size4 >= 0) {
                    if (!bitSet2.get(size4)) {
                        Object obj = databaseConfiguration.e.get(size4);
                        throw new IllegalArgumentException("Unexpected type converter " + obj + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                    }
                    size4--;
                }
                return (RecentVideoDb) database;
            } catch (ClassNotFoundException exception) {
                throw new RuntimeException(new StringBuilder("cannot find implementation for ").append(RecentVideoDb.class.getCanonicalName()).append(". ").append(implName).append(" does not exist").toString());
            } catch (IllegalAccessException exception) {
                throw new RuntimeException(new StringBuilder("Cannot access the constructor").append(RecentVideoDb.class.getCanonicalName()).toString());
            } catch (InstantiationException exception) {
                throw new RuntimeException(new StringBuilder("Failed to create an instance of ").append(RecentVideoDb.class.getCanonicalName()).toString());
            }
        }

        /**
         * Returns the cached database and builds it only on the first call; later calls ignore
         * their context argument.
         */
        public final RecentVideoDb getInstance(AppCompatActivity context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The null check happens outside the lock and again inside it, and the lock covers
            // building and storing.
            if (RecentVideoDb.INSTANCE == null) {
                synchronized (this) {
                    if (RecentVideoDb.INSTANCE == null) {
                        RecentVideoDb recentVideoDb = buildDatabase(context);
                        RecentVideoDb.INSTANCE = recentVideoDb;
                    }
                }
            }
            RecentVideoDb instance = RecentVideoDb.INSTANCE;
            // Cannot fail here, because INSTANCE is only ever assigned a database returned by
            // buildDatabase.
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
