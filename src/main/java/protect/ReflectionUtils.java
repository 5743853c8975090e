/*
 * The reflection helpers each run one java.lang.reflect or ReflectionLookup call only when a check
 * on a ConfigConstants value passes, returning null or doing nothing otherwise. Arguments arrive
 * as Object and are cast to Class, Field, Method or String, so a wrong type throws
 * ClassCastException. labelOne to labelThree return fixed strings under the same kind of check.
 * computeFlags runs a state machine keyed by ReflectionLookup.stateCode to build an int.
 */
package protect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static int seed = -98;

    /**
     * The checks differ per method: toClass and getSuperclassOf need a value below zero, while
     * most others accept zero. With guardValue() at 0, toClass returns null while getFieldsOf
     * still runs.
     */
    public static Class toClass(Object obj) {
        if (ConfigConstantsD.guardValue() < 0) {
            return ReflectionLookup.findClass((String) obj);
        }
        return null;
    }

    public static Field[] getFieldsOf(Object c) {
        if (ConfigConstantsD.guardValue() <= 0) {
            return ((Class) c).getFields();
        }
        return null;
    }

    public static void setMethodAccessible(Object method, boolean flag) {
        if (ConfigConstantsA.checkValue() < 0) {
            ((Method) method).setAccessible(flag);
        }
    }

    public static String labelOne() {
        if (ConfigConstantsB.stateValue() <= 0) {
            return "\u06e2\u06d6\u06e0";
        }
        return null;
    }

    public static String labelTwo() {
        if (ConfigConstantsD.guardValue() <= 0) {
            return "\u06e0\u06d8\u06e0";
        }
        return null;
    }

    public static String labelThree() {
        if (ConfigConstantsC.flagValue() > 0) {
            return "\u06e1\u06ec\u06d6";
        }
        return null;
    }

    public static Class getSuperclassOf(Object c) {
        if (ConfigConstantsD.guardValue() < 0) {
            return ((Class) c).getSuperclass();
        }
        return null;
    }

    public static Object readFieldValue(Object field, Object obj) throws IllegalAccessException {
        if (ConfigConstantsA.checkValue() <= 0) {
            // Field.get ignores obj for a static field; an instance field needs a matching
            // non-null obj.
            return ((Field) field).get(obj);
        }
        return null;
    }

    public static void setFieldAccessible(Object field, boolean flag) {
        if (ConfigConstantsD.guardValue() <= 0) {
            ((Field) field).setAccessible(flag);
        }
    }

    // 将每个 short 与 xorKey 异或后组成字符串
    public static String decodeShortsF(short[] shorts, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static Object invokeLookup(Object owner, Object name, Object descriptor) {
        if (ConfigConstantsD.guardValue() <= 0) {
            // owner must be a Class and name and descriptor Strings, or the casts throw
            // ClassCastException.
            return ReflectionLookup.findMember((Class) owner, (String) name, (String) descriptor);
        }
        return null;
    }

    // 按状态字符串的状态码逐步运算，直到得出结果
    public static int computeFlags() {
        int masked = 0;
        String state = "\u06d8\u06df\u06e7";
        int low = 0;
        int value = 0;
        int stateSeed = 0;
        // Each pass maps the current state string to a code, runs that case's step and moves to
        // the next state; only code 1754449 leaves the loop, returning value.
        while (true) {
            switch (ReflectionLookup.stateCode(state)) {
                case 1738715:
                    masked = value & stateSeed;
                    state = "\u06e8\u06e4\u06e5";
                    continue;
                case 1739154:
                    value = ~stateSeed;
                    state = "\u06d9\u06eb\u06eb";
                    continue;
                case 1741305:
                    low = value & ~0x1ac6e8;
                    state = "\u06e2\u06dc\u06da";
                    continue;
                case 1749472:
                    value = 1754856;
                    state = "\u06d7\u06d6\u06da";
                    continue;
                case 1754449:
                    return value;
                case 1755497:
                    // masked keeps the bits of value that stateSeed has set, and low keeps those
                    // outside 0x1ac6e8, each taken from the value current when its case ran.
                    value = masked | low;
                    state = "\u06e7\u06e1\u06eb";
                    continue;
                default:
                    // The default case sets stateSeed from the code of a fixed string; cases
                    // 1739154 and 1738715 read it.
                    stateSeed = ReflectionLookup.stateCode("\u06e7\u06ec\u06e6");
                    state = "\u06d7\u06e4\u06df";
                    continue;
            }
        }
    }
}
