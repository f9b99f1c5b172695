/*
 * Part of the Cloud Firestore stand-in (firebase-firestore, not served here): turns the app's objects into
 * stored fields and back, through bean getters and setters. A @PropertyName on the getter, setter or
 * field renames the field; a null @ServerTimestamp Date is written as the current time. Stored values are
 * String, Boolean, Long, Double, Date, DocumentReference, List and Map; fields with no setter are
 * skipped when reading.
 */
package com.google.firebase.firestore;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BeanMapper {
    private BeanMapper() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("A document must be a Map or a bean, not " + data);
        }
        return (Map<String, Object>) encoded;
    }

    static Map<String, Object> encodeMap(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys of any type are turned into strings here, while the library's mapper rejects
            // maps with non-string keys.
            result.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
        }
        return result;
    }

    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            return encodeMap((Map<?, ?>) value);
        }
        // Any Collection, a Set included, is written as a list here, while the library's mapper
        // accepts only Lists and throws for other collections.
        if (value instanceof Collection) {
            List<Object> result = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                result.add(encode(element));
            }
            return result;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Method getter : value.getClass().getMethods()) {
            String property = getterProperty(getter);
            if (property == null) {
                continue;
            }
            try {
                Object propertyValue = getter.invoke(value);
                if (propertyValue == null && getter.getReturnType() == Date.class
                        && annotation(getter, property, ServerTimestamp.class) != null) {
                    // A null @ServerTimestamp Date gets this device's current time at once here,
                    // while the library writes a server-timestamp sentinel that the server fills
                    // in.
                    propertyValue = new Date();
                }
                PropertyName name = annotation(getter, property, PropertyName.class);
                result.put(name != null ? name.value() : property, encode(propertyValue));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize " + property, e);
            }
        }
        return result;
    }

    static <T> T decode(Map<String, Object> data, Class<T> valueType) {
        T object;
        try {
            object = valueType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(valueType.getName() + " has no no-argument constructor", e);
        }
        for (Method setter : valueType.getMethods()) {
            String property = setterProperty(setter);
            if (property == null) {
                continue;
            }
            PropertyName name = annotation(setter, property, PropertyName.class);
            if (name == null) {
                Method getter = findGetter(valueType, property);
                name = getter == null ? null : annotation(getter, property, PropertyName.class);
            }
            String field = name != null ? name.value() : property;
            if (!data.containsKey(field)) {
                continue;
            }
            try {
                setter.invoke(object, convert(data.get(field), setter.getGenericParameterTypes()[0], field));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not deserialize " + field, e);
            }
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type, String field) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (value == null) {
            if (raw.isPrimitive()) {
                throw new IllegalArgumentException("Field " + field + " is null but " + raw + " can't be");
            }
            return null;
        }
        if (value instanceof Date && raw.isAssignableFrom(Date.class)) {
            return new Date(((Date) value).getTime());
        }
        if (raw == Object.class || raw.isInstance(value) && !(value instanceof Collection) && !(value instanceof Map)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) {
                // A number out of int range is truncated silently here, while the library's mapper
                // throws for it.
                return number.intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return number.longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return number.doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return number.floatValue();
            }
        }
        if (raw == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (raw.isEnum() && value instanceof String) {
            return Enum.valueOf((Class<Enum>) raw, (String) value);
        }
        if (value instanceof List && Collection.class.isAssignableFrom(raw)) {
            Type elementType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> result = new ArrayList<>();
            for (Object element : (List<?>) value) {
                result.add(convert(element, elementType, field));
            }
            return result;
        }
        if (value instanceof Map) {
            if (Map.class.isAssignableFrom(raw)) {
                // The map is copied as stored, so its values are not converted to the declared
                // value type as the library's mapper does.
                return new LinkedHashMap<>((Map<?, ?>) value);
            }
            return decode((Map<String, Object>) value, raw);
        }
        throw new IllegalArgumentException("Failed to convert value of type " + value.getClass().getName()
                + " to " + raw.getName() + " (found in field " + field + ")");
    }

    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String setterProperty(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1
                || !name.startsWith("set") || name.length() <= 3) {
            return null;
        }
        return decapitalize(name.substring(3));
    }

    private static Method findGetter(Class<?> type, String property) {
        for (Method method : type.getMethods()) {
            if (property.equals(getterProperty(method))) {
                return method;
            }
        }
        return null;
    }

    /** The annotation on the accessor, or else on the field of the same name (Kotlin's @field: targets). */
    private static <A extends Annotation> A annotation(Method accessor, String property, Class<A> type) {
        A found = accessor.getAnnotation(type);
        for (Class<?> c = accessor.getDeclaringClass(); found == null && c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(property);
                found = field.getAnnotation(type);
            } catch (NoSuchFieldException e) {
                // not declared here; look in the superclass
            }
        }
        return found;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
