/*
 * Xors a fixed literal with ReflectionUtils.seed, so the result follows any change to seed.
 */
package protect;

public class ConfigConstantsA {
    /**
     * Yields 12 ^ -98 = -110 while ReflectionUtils.seed keeps -98.
     */
    public static int checkValue() {
        // 与 ReflectionUtils 的 seed 异或得出
        return 12 ^ ReflectionUtils.seed;
    }
}
