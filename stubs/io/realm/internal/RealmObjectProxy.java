// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java): the interface of Realm's generated managed
// subclasses. This store hands out plain model objects, so no object implements it.
package io.realm.internal;

/**
 * Realm Java's RealmObjectProxy also declares realmGet$proxyState().
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
