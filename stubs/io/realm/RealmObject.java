// Stand-in for io.realm.RealmObject (Realm Java): the base class of the stored model classes.
package io.realm;

/**
 * Unlike Realm Java's RealmObject, it has no instance methods such as isValid() or
 * deleteFromRealm().
 */
public abstract class RealmObject implements RealmModel {
    public RealmObject() {
    }
}
