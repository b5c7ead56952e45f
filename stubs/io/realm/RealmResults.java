/* Stand-in for Realm's io.realm.RealmResults: the objects a query found, sortable by fields. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    private RealmResults<E> sort(String[] fieldNames, Sort[] orders) {
        Comparator<E> comparator = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String field = fieldNames[i];
            // valueOf runs only when two items are compared, so with fewer than two items a wrong
            // field name goes unnoticed, while Realm checks the name when sort is called.
            Comparator<E> byField = (a, b) -> compare(RealmObject.valueOf(a, field), RealmObject.valueOf(b, field));
            comparator = comparator.thenComparing(orders[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(comparator);
        return new RealmResults<>(sorted);
    }

    /** Nulls first; numbers by value, strings as text, booleans false first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
