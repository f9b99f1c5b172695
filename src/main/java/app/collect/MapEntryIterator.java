/*
 * Iterates in one of two modes chosen by the constructor. For a CompactList it yields the list's
 * single element once, comparing the list's modification count with the one captured at
 * construction before returning or removing it. For a SortedArrayMap it walks the parallel keys
 * and values arrays from a start index, wrapping each pair in an immutable entry, and refuses
 * removal.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import sortedmap.SortedArrayMap;

public final class MapEntryIterator
        implements Iterator {
    // 0: single element of a CompactList, otherwise entries of a SortedArrayMap
    public final int kind;
    public final Iterable source;
    // Expected mod count for kind 0, current index otherwise
    public int counter;
    // Element already returned for kind 0, reverse order otherwise
    public boolean visitedOrReverse;

    public MapEntryIterator(CompactList list) {
        this.kind = 0;
        this.source = list;
        this.counter = CompactList.readModCount(list);
    }

    /**
     * The map constructor always starts forward; the walk goes backward only once the flag is
     * changed.
     */
    public MapEntryIterator(SortedArrayMap map, int index) {
        this.kind = 1;
        this.source = map;
        this.visitedOrReverse = false;
        this.counter = index;
    }

    public void checkForComodification() {
        CompactList list = (CompactList) this.source;
        int current = CompactList.currentModCount(list);
        int expected = this.counter;
        if (current != expected) {
            throw new ConcurrentModificationException("ModCount: " + CompactList.reportedModCount(list) + "; expected: " + expected);
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return !this.visitedOrReverse;
            default:
                // Forward iteration stops at keys.length and reverse at index -1; for example
                // three keys started at index 1 forward yield indices 1 and 2, then hasNext is
                // false at 3.
                return this.visitedOrReverse
                        ? this.counter >= 0
                        : this.counter < ((SortedArrayMap) this.source).keys.length;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.visitedOrReverse) {
                    throw new NoSuchElementException();
                }
                // The visited flag is set before the modification check, so even after a failed
                // check hasNext already reports false.
                this.visitedOrReverse = true;
                checkForComodification();
                return ((CompactList) this.source).element;
            default:
                SortedArrayMap map = (SortedArrayMap) this.source;
                int index = this.counter;
                Object key = map.keys[index];
                Object value = map.values[index];
                if (this.visitedOrReverse) {
                    index--;
                } else {
                    index++;
                }
                this.counter = index;
                return new AbstractMap.SimpleImmutableEntry(key, value);
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                ((CompactList) this.source).clear();
                return;
            default:
                throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
        }
    }
}
