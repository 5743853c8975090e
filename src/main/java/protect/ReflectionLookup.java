/*
 * Holds the raw lookups behind ReflectionUtils. They load a class by binary name, find a member
 * declared by a class by its name and JVM descriptor, and map a state string to its hash code.
 */
package protect;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The lookups behind ReflectionUtils. Each gives null where nothing matches, so callers must
 * handle null.
 */
public class ReflectionLookup {

    // 按二进制名加载类，找不到时返回 null
    static Class findClass(String name) {
        try {
            // Only ClassNotFoundException becomes null; errors from linking or static
            // initialization still propagate.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // 按名称和描述符查找 owner 自身声明的方法或字段
    static Object findMember(Class owner, String name, String descriptor) {
        // A descriptor such as "(I)Ljava/lang/String;" names a method; any other, such as "I",
        // names a field of that type.
        if (descriptor.startsWith("(")) {
            // Only methods that owner declares itself are searched, so inherited methods are never
            // found.
            for (Method method : owner.getDeclaredMethods()) {
                if (!method.getName().equals(name)) {
                    continue;
                }
                // The descriptor is rebuilt from the return and parameter types. For example,
                // String twice(int) gives (I)Ljava/lang/String;, so overloads are told apart.
                MethodType type =
                        MethodType.methodType(method.getReturnType(), method.getParameterTypes());
                if (type.toMethodDescriptorString().equals(descriptor)) {
                    return method;
                }
            }
            return null;
        }
        try {
            Field field = owner.getDeclaredField(name);
            // A field with the right name but another type gives null. For example, an int field
            // asked for with J misses.
            return field.getType().descriptorString().equals(descriptor) ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    // 状态码即状态字符串的 hashCode，与 computeFlags 的 case 标签一一对应
    static int stateCode(String state) {
        return state.hashCode();
    }
}
