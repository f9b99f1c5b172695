// Stand-in for io.realm.Sort (Realm Java): the order RealmQuery.sort takes.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
