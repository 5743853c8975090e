/*
 * Combines a negative literal with ReflectionUtils.seed by xor, so it depends on seed.
 */
package protect;

public class ConfigConstantsC {
    /**
     * Yields 0xffffffa1 ^ -98 = 63 while ReflectionUtils.seed keeps -98.
     */
    public static int flagValue() {
        // 与 ReflectionUtils 的 seed 异或得出
        return 0xffffffa1 ^ ReflectionUtils.seed;
    }
}
