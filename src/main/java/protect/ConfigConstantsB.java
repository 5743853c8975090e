/*
 * Gives a fixed literal xored with the shared seed, so it moves whenever seed moves.
 */
package protect;

public class ConfigConstantsB {
    /**
     * Yields 17 ^ -98 = -113 while ReflectionUtils.seed keeps -98.
     */
    public static int stateValue() {
        // 与 ReflectionUtils 的 seed 异或得出
        return 17 ^ ReflectionUtils.seed;
    }
}
