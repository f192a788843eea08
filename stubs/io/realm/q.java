// Stand-in for the Realm model marker interface (io.realm.RealmModel): every class that can be
// stored in the in-memory store of io.realm.i implements it.
package io.realm;

public interface q {
}
