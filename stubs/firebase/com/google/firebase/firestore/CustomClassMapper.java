// Stand-in for Firebase's Firestore object mapper (plain, in-process): turns maps, lists and beans into stored values and back, honouring @Exclude.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CustomClassMapper {
    private CustomClassMapper() {}

    /** A stored value: integers as Long, Date as Timestamp, FieldValues resolved, beans as maps of their getters. */
    static Object encode(Object o) {
        return encode(o, false);
    }

    /** As encode; inArray marks a value inside an array, where Firestore refuses every FieldValue. */
    static Object encode(Object o, boolean inArray) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Long || o instanceof Double || o instanceof Timestamp) return o;
        if (o instanceof Float) return ((Float) o).doubleValue();
        // This stub turns every other Number into a long, so a BigDecimal loses its fraction.
        // Firebase's mapper accepts only int, long, float and double and throws on other number
        // types.
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Date) return new Timestamp((Date) o);
        if (o instanceof FieldValue && inArray) throw new IllegalArgumentException("Invalid data. FieldValue is not currently supported inside arrays");
        // A server timestamp becomes this device's clock reading at encode time, unlike Firestore,
        // which fills in the server's time when the write is committed.
        if (o instanceof FieldValue) return ((FieldValue) o).apply(null);
        Map<String, Object> map = new LinkedHashMap<>();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) map.put((String) e.getKey(), encode(e.getValue(), inArray));
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object x : (Collection<?>) o) list.add(encode(x, true));
            return list;
        }
        try {
            for (Method m : o.getClass().getMethods()) {
                String name = property(m, "get", "is");
                if (name != null && m.getParameterCount() == 0 && !m.isAnnotationPresent(Exclude.class)) map.put(name, encode(m.invoke(o), inArray));
            }
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) map.putIfAbsent(f.getName(), encode(f.get(o), inArray));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize object of type " + o.getClass().getName(), e);
        }
        // A bean with no properties gives an empty map here, where Firebase's mapper throws
        // because it finds no properties to serialize.
        return map;
    }

    /** A new T (no-arg constructor) filled through its setters, or its fields where it has none. */
    static <T> T toBean(Class<T> type, Map<String, Object> data) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T bean = ctor.newInstance();
            Set<String> excluded = new HashSet<>();
            Map<String, Method> setters = new HashMap<>();
            for (Method m : type.getMethods()) {
                String getter = m.getParameterCount() == 0 ? property(m, "get", "is") : null;
                String setter = m.getParameterCount() == 1 ? property(m, "set") : null;
                if (m.isAnnotationPresent(Exclude.class)) {
                    if (getter != null) excluded.add(getter);
                    if (setter != null) excluded.add(setter);
                } else if (setter != null) setters.put(setter, m);
            }
            for (Map.Entry<String, Object> e : data.entrySet()) {
                if (excluded.contains(e.getKey())) continue;
                Method setter = setters.get(e.getKey());
                Field field = setter == null ? field(type, e.getKey()) : null;
                if (setter == null && (field == null || field.isAnnotationPresent(Exclude.class))) continue;
                Type target = setter != null ? setter.getGenericParameterTypes()[0] : field.getGenericType();
                Object value = decode(e.getValue(), target);
                if (value == null && target instanceof Class && ((Class<?>) target).isPrimitive()) continue;
                if (setter != null) setter.invoke(bean, value);
                else {
                    field.setAccessible(true);
                    field.set(bean, value);
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + type.getName(), e);
        }
    }

    private static Object decode(Object v, Type type) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (v == null) return null;
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            type = ((ParameterizedType) type).getRawType();
            if (v instanceof List && Collection.class.isAssignableFrom((Class<?>) type)) {
                List<Object> list = new ArrayList<>();
                for (Object x : (List<?>) v) list.add(decode(x, args[0]));
                return list;
            }
            if (v instanceof Map && Map.class.isAssignableFrom((Class<?>) type)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put((String) e.getKey(), decode(e.getValue(), args[1]));
                return map;
            }
        }
        if (!(type instanceof Class)) return v;
        Class<?> c = (Class<?>) type;
        if (c.isInstance(v) || (c == boolean.class && v instanceof Boolean)) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
        }
        if (c == Date.class && v instanceof Timestamp) return ((Timestamp) v).toDate();
        if (v instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) v;
            return toBean(c, map);
        }
        throw new RuntimeException("Could not deserialize object. Can't convert a value of type " + v.getClass().getName() + " to type " + c.getName());
    }

    private static Field field(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) return f;
        }
        return null;
    }

    /** The property a getter/setter stands for: "getUserId" gives "userId" (leading capitals lowered). */
    private static String property(Method m, String... prefixes) {
        if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) return null;
        for (String p : prefixes) {
            if (m.getName().startsWith(p) && m.getName().length() > p.length()) {
                char[] ch = m.getName().substring(p.length()).toCharArray();
                for (int i = 0; i < ch.length && Character.isUpperCase(ch[i]); i++) ch[i] = Character.toLowerCase(ch[i]);
                return new String(ch);
            }
        }
        return null;
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, then anything else. */
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        // Double.compare puts NaN after every other number, while Firestore sorts NaN before all
        // other numbers.
        if (ra == 2) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 1 || ra == 3 || ra == 4) {
            @SuppressWarnings("unchecked") Comparable<Object> ca = (Comparable<Object>) a;
            return ca.compareTo(b);
        }
        // Lists, maps and every other value all tie here, while Firestore orders blobs,
        // references, geopoints, arrays and maps among themselves.
        return 0;
    }

    private static int rank(Object o) {
        return o == null ? 0 : o instanceof Boolean ? 1 : o instanceof Number ? 2 : o instanceof Timestamp ? 3 : o instanceof String ? 4 : 5;
    }
}
