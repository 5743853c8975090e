/*
 * Xors the literal 115 with the shared seed, so it changes when seed changes.
 */
package protect;

public class ConfigConstantsD {
    /**
     * Yields 115 ^ -98 = -19 while ReflectionUtils.seed keeps -98.
     */
    public static int guardValue() {
        // 与 ReflectionUtils 的 seed 异或得出
        return 115 ^ ReflectionUtils.seed;
    }
}
