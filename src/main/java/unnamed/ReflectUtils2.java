package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field, private or not, declared by a given class of an object.
 */
public class ReflectUtils2 {

    /**
     * @return the field's value, or null when the object is null or the field cannot be read
     */
    public static Object getFieldValue(Object target, Class<?> declaringClass, String fieldName) {
        if (target == null || declaringClass == null) {
            return null;
        }
        try {
            Field field = declaringClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
