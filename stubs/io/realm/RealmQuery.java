// Stand-in for the Realm query (io.realm.RealmQuery) over the in-memory store of io.realm.i:
// a(field, value) is equalTo, a() is findAll.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends q> {
    private final Class<E> clazz;
    private final List<E> candidates;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> candidates) {
        this.clazz = clazz;
        this.candidates = candidates;
    }

    /**
     * equalTo: keeps objects whose field named fieldName (declared on the class or a superclass)
     * has a value whose toString() equals value. Several calls are combined with AND.
     */
    public RealmQuery<E> a(String fieldName, String value) {
        fields.add(findField(fieldName));
        values.add(value);
        return this;
    }

    /**
     * findAll: the objects that pass every condition, in insertion order.
     */
    public s<E> a() {
        List<E> matches = new ArrayList<>();
        for (E item : candidates) {
            if (matchesAll(item)) {
                matches.add(item);
            }
        }
        return new s<>(matches);
    }

    private boolean matchesAll(E item) {
        for (int k = 0; k < fields.size(); k++) {
            Object fieldValue;
            try {
                fieldValue = fields.get(k).get(item);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String value = values.get(k);
            // Realm's equalTo with a String value throws unless the field is a String; here any
            // field type matches through toString(), so an int 5 matches "5".
            boolean equal = fieldValue == null ? value == null
                    : value != null && value.equals(fieldValue.toString());
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    private Field findField(String fieldName) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in "
                + clazz.getSimpleName());
    }
}
