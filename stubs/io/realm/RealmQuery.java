// Stand-in for io.realm.RealmQuery (Realm Java): conditions on the stored objects of one class, evaluated
// by Realm (see Realm.java for the store). As in Realm, consecutive conditions are joined by AND, or()
// joins the conditions before and after it by OR (AND binds tighter), beginGroup()/endGroup() bracket a
// sub-expression (an empty group holds for every object) and and() is the implicit join made explicit.
// Field names may be link paths ("question.classId"); a null link on the way fails the condition.
// Numbers compare by value whatever their boxed type (an Int field equals a Long argument).
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(object -> equal(Realm.read(object, fieldName), value, fieldName));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(object -> equal(Realm.read(object, fieldName), value, fieldName));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(object -> equal(Realm.read(object, fieldName), value, fieldName));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(object -> equal(Realm.read(object, fieldName), value, fieldName));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values);
    }

    /**
     * Any stored type is matched through its toString(), where Realm Java accepts contains only on
     * String fields and throws IllegalArgumentException otherwise. With Case.INSENSITIVE this
     * folds case for all of Unicode by Locale.ROOT, while Realm Java folds case only for Latin
     * characters up to U+024F.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        boolean sensitive = casing == Case.SENSITIVE;
        String wanted = sensitive ? value : value.toLowerCase(Locale.ROOT);
        return add(object -> {
            Object stored = Realm.read(object, fieldName);
            if (stored == null) {
                return false;
            }
            String text = sensitive ? stored.toString() : stored.toString().toLowerCase(Locale.ROOT);
            return text.contains(wanted);
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(object -> Realm.read(object, fieldName) != null);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        return add(group::test);
    }

    public RealmQuery<E> or() {
        groups.peek().terms.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        this.sortFields.addAll(Arrays.asList(fieldNames));
        this.sortOrders.addAll(Arrays.asList(sortOrders));
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup() in the query");
        }
        Group conditions = groups.peek();
        List<E> found = new ArrayList<>();
        for (E object : realm.rows(clazz)) {
            if (conditions.test(object)) {
                found.add(object);
            }
        }
        if (!sortFields.isEmpty()) {
            found.sort(ordering());
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- evaluation ----

    private interface Condition {
        boolean test(Object object);
    }

    /** OR of terms, each term an AND of conditions. */
    private static final class Group implements Condition {
        final List<List<Condition>> terms = new ArrayList<>();

        Group() {
            terms.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object object) {
            boolean anyCondition = false;
            for (List<Condition> term : terms) {
                if (term.isEmpty()) {
                    continue;
                }
                anyCondition = true;
                boolean all = true;
                for (Condition condition : term) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return !anyCondition;
        }
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> terms = groups.peek().terms;
        terms.get(terms.size() - 1).add(condition);
        return this;
    }

    /**
     * An empty values array gives a condition that no object meets, where Realm Java's in() throws
     * IllegalArgumentException. A null among the values never matches a null field here, where
     * Realm Java's in() matches null fields for it.
     */
    private RealmQuery<E> inValues(String fieldName, Object[] values) {
        Set<Object> wanted = new HashSet<>();
        for (Object value : values) {
            wanted.add(normalize(value));
        }
        return add(object -> {
            Object stored = Realm.read(object, fieldName);
            return stored != null && wanted.contains(normalize(stored));
        });
    }

    private static boolean equal(Object stored, Object value, String fieldName) {
        if (value == null || stored == null) {
            return value == null && stored == null;
        }
        if (stored instanceof Number != value instanceof Number
                || stored instanceof String != value instanceof String
                || stored instanceof Boolean != value instanceof Boolean) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + value.getClass().getSimpleName() + ", expected " + stored.getClass().getSimpleName() + ".");
        }
        return normalize(stored).equals(normalize(value));
    }

    /** Whole numbers as Long, so that Int, Long and Short values compare by value. */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private Comparator<E> ordering() {
        return (left, right) -> {
            for (int i = 0; i < sortFields.size(); i++) {
                int result = compare(Realm.read(left, sortFields.get(i)), Realm.read(right, sortFields.get(i)));
                if (result != 0) {
                    return sortOrders.get(i) == Sort.DESCENDING ? -result : result;
                }
            }
            return 0;
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object left, Object right) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        return ((Comparable) left).compareTo(right);
    }
}
