// Stand-in for io.realm.Case (Realm Java): whether RealmQuery.contains tells upper from lower case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
