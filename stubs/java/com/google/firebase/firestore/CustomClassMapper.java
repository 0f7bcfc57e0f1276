// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. Converts objects to stored values and back:
// stored values are only null, String, Boolean, Long, Double, List and Map<String, Object>.
package com.google.firebase.firestore;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomClassMapper {
    private CustomClassMapper() {}

    /** A deep copy of a stored value (maps and lists are copied, the rest is immutable). */
    static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) v) l.add(copy(x));
            return l;
        }
        return v;
    }

    /** Document data from a Map or a bean, as set() takes it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        Object v = serialize(data);
        if (!(v instanceof Map)) {
            throw new IllegalArgumentException("Un documento se guarda desde un Map o un objeto, no desde "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        return (Map<String, Object>) v;
    }

    /** Java value -> stored value (a new copy). */
    static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
        // Short and Byte are stored as long here, while Firestore rejects them with
        // IllegalArgumentException.
        if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            // A non-String key fails here with ClassCastException, where Firestore throws
            // IllegalArgumentException.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put((String) e.getKey(), serialize(e.getValue()));
            return m;
        }
        if (o instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<?>) o) l.add(serialize(x));
            return l;
        }
        if (o instanceof Number || o instanceof Character || o.getClass().isArray()) {
            throw new IllegalArgumentException("No se puede guardar un valor de tipo " + o.getClass().getName());
        }
        // Any other object, java.util.Date included, becomes a map of its getters, whereas
        // Firestore stores a Date as a Timestamp.
        Map<String, Object> m = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, Member[]> p : properties(o.getClass()).entrySet()) {
                if (isDocumentId(p.getValue())) continue; // the id is the document's, not a field
                Member read = p.getValue()[0];
                m.put(p.getKey(), serialize(read instanceof Method ? ((Method) read).invoke(o) : ((Field) read).get(o)));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No se pudo leer un objeto " + o.getClass().getName(), e);
        }
        return m;
    }

    /** Stored value -> value of the given type; beans get documentId in their @DocumentId property. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object deserialize(Object o, Type type, String documentId) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            type = ((ParameterizedType) type).getRawType();
            if (o instanceof List && Collection.class.isAssignableFrom((Class<?>) type)) {
                List<Object> l = new ArrayList<>();
                for (Object x : (List<?>) o) l.add(deserialize(x, args[0], documentId));
                return l;
            }
            if (o instanceof Map && Map.class.isAssignableFrom((Class<?>) type)) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put((String) e.getKey(), deserialize(e.getValue(), args[1], documentId));
                return m;
            }
        }
        Class<?> c = type instanceof Class ? (Class<?>) type : Object.class;
        if (o == null) return null;
        // Narrowing is silent here: a stored long outside int range wraps, where Firestore throws.
        if (c == int.class || c == Integer.class) return as(o, Number.class, c).intValue();
        if (c == long.class || c == Long.class) return as(o, Number.class, c).longValue();
        if (c == double.class || c == Double.class) return as(o, Number.class, c).doubleValue();
        if (c == float.class || c == Float.class) return as(o, Number.class, c).floatValue();
        if (c == boolean.class || c == Boolean.class) return as(o, Boolean.class, c);
        if (c == String.class) return as(o, String.class, c);
        if (c.isEnum()) return Enum.valueOf((Class) c, as(o, String.class, c));
        if (c == Object.class || Map.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c)) return as(copy(o), c, c);
        Map<?, ?> values = as(o, Map.class, c);
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Member[]> p : properties(c).entrySet()) {
                boolean isId = isDocumentId(p.getValue());
                if (!isId && !values.containsKey(p.getKey())) continue; // keeps the constructor's default
                // A stored field with the @DocumentId property's name is ignored and replaced by
                // the id, where Firestore throws.
                Object v = isId ? documentId : values.get(p.getKey());
                Method setter = (Method) p.getValue()[1];
                Field field = (Field) p.getValue()[2];
                Type t = setter != null ? setter.getGenericParameterTypes()[0] : field != null ? field.getGenericType() : null;
                if (t == null || (v == null && t instanceof Class && ((Class<?>) t).isPrimitive())) continue;
                if (setter != null) setter.invoke(bean, deserialize(v, t, documentId));
                else field.set(bean, deserialize(v, t, documentId));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No se puede crear un " + c.getName()
                    + ": le falta un constructor sin argumentos o propiedades que se puedan asignar", e);
        }
    }

    private static <V> V as(Object o, Class<V> k, Class<?> target) {
        if (!k.isInstance(o)) {
            throw new RuntimeException("No se puede convertir un " + o.getClass().getName()
                    + " a " + target.getSimpleName());
        }
        return k.cast(o);
    }

    /**
     * The bean properties of a class, found as Firestore does: public getters (getX / isX, named by
     * @PropertyName or by the getter) and public fields; then, through the class and its superclasses,
     * the setters and declared fields (private ones too, like a Kotlin val's) of those names.
     * Each value is {getter or public field, setter, field}.
     */
    private static Map<String, Member[]> properties(Class<?> c) {
        Map<String, Member[]> props = new LinkedHashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if ((n.startsWith("get") || n.startsWith("is")) && m.getDeclaringClass() != Object.class
                    && !Modifier.isStatic(m.getModifiers()) && m.getReturnType() != void.class && m.getParameterCount() == 0) {
                m.setAccessible(true);
                props.put(name(m, n.startsWith("is") ? 2 : 3), new Member[] {m, null, null});
            }
        }
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                props.putIfAbsent(name(f, 0), new Member[] {f, null, null});
            }
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (!m.getName().startsWith("set") || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers())) continue;
                Member[] p = props.get(name(m, 3));
                if (p != null && p[1] == null) {
                    m.setAccessible(true);
                    p[1] = m;
                }
            }
            for (Field f : k.getDeclaredFields()) {
                Member[] p = props.get(name(f, 0));
                if (p != null && p[2] == null && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    p[2] = f;
                }
            }
        }
        return props;
    }

    // @PropertyName's value, else the member name without its prefix and with its leading capitals lowered.
    private static String name(Member m, int prefixLength) {
        PropertyName annotation = ((AnnotatedElement) m).getAnnotation(PropertyName.class);
        if (annotation != null) return annotation.value();
        char[] chars = m.getName().substring(prefixLength).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }

    private static boolean isDocumentId(Member[] property) {
        for (Member m : property) {
            if (m != null && ((AnnotatedElement) m).isAnnotationPresent(DocumentId.class)) return true;
        }
        return false;
    }
}
