/*
 * Null-safe emptiness test over common value types, checked in a fixed order.
 */
package com.dorromex.xdkhgl.util.currency;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /** null, "", empty containers/arrays and a numeric 0 count as empty. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        // Reflection covers primitive arrays too, such as an int[] of length 0.
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        // 0, 0L and 0.0 all count as empty; NaN does not, since NaN == 0 is false.
        if (obj instanceof Number) return ((Number) obj).doubleValue() == 0;
        // Any other object, such as a Boolean, is never empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
