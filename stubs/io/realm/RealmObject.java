// Stand-in for the Realm base model class (io.realm.RealmObject): app models extend it so they can
// be stored in the in-memory store of io.realm.i.
package io.realm;

public abstract class RealmObject implements q {
}
