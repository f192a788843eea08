// Stand-in for the Realm database (io.realm.Realm), kept in memory: one store per configuration
// name, shared by the whole process and emptied by i.a(Context). An instance looks its store up
// by name on every call, so instances made before a re-init see the fresh store. Transactions
// run synchronously on the calling thread.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i {
    private static final Map<String, Map<Class<?>, List<q>>> STORES = new HashMap<>();
    private static m defaultConfiguration;

    private final m configuration;
    private Map<Class<?>, List<q>> snapshot;
    private boolean inTransaction;

    private i(m configuration) {
        this.configuration = configuration;
    }

    /**
     * init: starts with empty stores and the default configuration.
     */
    public static void a(Context context) {
        synchronized (STORES) {
            // Realm.init keeps data already on disk; here every store is emptied.
            STORES.clear();
            defaultConfiguration = new m.a_2().a();
        }
    }

    /**
     * setDefaultConfiguration.
     */
    public static void c(m configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            defaultConfiguration = configuration;
        }
    }

    /**
     * getDefaultInstance.
     */
    public static i l() {
        synchronized (STORES) {
            // Realm throws here unless Realm.init ran first; this falls back to a default
            // configuration.
            return new i(defaultConfiguration != null ? defaultConfiguration : new m.a_2().a());
        }
    }

    /**
     * where: a query over the stored objects of exactly this class.
     */
    public <E extends q> RealmQuery<E> a(Class<E> clazz) {
        // Realm runs the query at findAll time; this copies the objects now, so ones stored after
        // where() are not seen.
        List<E> items = new ArrayList<>();
        synchronized (STORES) {
            List<q> stored = store().get(clazz);
            if (stored != null) {
                for (q item : stored) {
                    items.add(clazz.cast(item));
                }
            }
        }
        return new RealmQuery<>(clazz, items);
    }

    /**
     * beginTransaction.
     */
    public void b() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        synchronized (STORES) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<q>> entry : store().entrySet()) {
                snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
        inTransaction = true;
    }

    /**
     * commitTransaction.
     */
    public void c() {
        checkInTransaction();
        snapshot = null;
        inTransaction = false;
    }

    /**
     * cancelTransaction: puts the store back as it was at beginTransaction.
     */
    private void cancel() {
        checkInTransaction();
        synchronized (STORES) {
            store().clear();
            store().putAll(snapshot);
        }
        snapshot = null;
        inTransaction = false;
    }

    /**
     * delete(Class): removes every stored object of this class. Only inside a transaction.
     */
    public void b(Class<? extends q> clazz) {
        checkInTransaction();
        synchronized (STORES) {
            store().remove(clazz);
        }
    }

    /**
     * copyToRealm: stores the object (the object itself, no copy is made) and returns it. Only
     * inside a transaction.
     */
    public <E extends q> E c(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (STORES) {
            List<q> items = store().get(object.getClass());
            if (items == null) {
                items = new ArrayList<>();
                store().put(object.getClass(), items);
            }
            // Realm stores a copy and returns a managed object, so later changes to the argument
            // are not saved; here they show in the store.
            items.add(object);
        }
        return object;
    }

    /**
     * executeTransactionAsync, run at once on the calling thread: the transaction gets its own
     * instance and runs inside begin/commit, then onSuccess is called. If the transaction throws,
     * its changes are undone and onError gets the exception.
     */
    public void a(a_2 transaction, a_2.b_2 onSuccess, a_2.a_3 onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // Realm runs the transaction on a background thread and calls onSuccess or onError later
        // on the caller's thread.
        i realm = new i(configuration);
        realm.b();
        try {
            transaction.a(realm);
            realm.c();
        } catch (Throwable error) {
            realm.cancel();
            if (onError != null) {
                onError.a(error);
            }
            return;
        }
        if (onSuccess != null) {
            onSuccess.a();
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The store of this instance's configuration; callers hold the STORES lock.
     */
    private Map<Class<?>, List<q>> store() {
        Map<Class<?>, List<q>> store = STORES.get(configuration.name);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(configuration.name, store);
        }
        return store;
    }

    /**
     * Realm.Transaction: a(realm) does the writes.
     */
    public interface a_2 {
        void a(i realm);

        /**
         * Realm.Transaction.OnSuccess.
         */
        interface b_2 {
            void a();
        }

        /**
         * Realm.Transaction.OnError.
         */
        interface a_3 {
            void a(Throwable error);
        }
    }
}
