/*
 * Exercises ReflectionUtils against the Sample and SampleBase classes declared at the end: class
 * resolution, lookup by name and descriptor, opening access, reading fields, listing fields and
 * superclasses, and fixed labels and flags. The last test flips the shared static seed and checks
 * that every helper then gives null or leaves access closed. It restores seed in finally so that
 * other tests see its usual value.
 */
package protect;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ReflectionUtilsTest {
    /**
     * The binary name of Sample in package protect, which toClass must resolve.
     */
    private static final String SAMPLE = "protect.Sample";

    @Test
    void toClassResolvesKnownNamesOnly() {
        assertSame(Sample.class, ReflectionUtils.toClass(SAMPLE));
        assertNull(ReflectionUtils.toClass("protect.NoSuchClass"));
    }

    @Test
    void invokeLookupFindsPrivateMembersToUse() throws Exception {
        Sample sample = new Sample();
        Object secret = ReflectionUtils.invokeLookup(Sample.class, "secret", "I");
        // Looking a member up does not open it, so reading the private field first must throw.
        assertThrows(IllegalAccessException.class,
                () -> ReflectionUtils.readFieldValue(secret, sample));
        ReflectionUtils.setFieldAccessible(secret, true);
        assertEquals(7, ReflectionUtils.readFieldValue(secret, sample));

        Object shared = ReflectionUtils.invokeLookup(Sample.class, "shared", "Ljava/lang/String;");
        ReflectionUtils.setFieldAccessible(shared, true);
        // shared is static, so null is passed as the target.
        assertEquals("s", ReflectionUtils.readFieldValue(shared, null));

        Object twice = ReflectionUtils.invokeLookup(Sample.class, "twice", "(I)Ljava/lang/String;");
        ReflectionUtils.setMethodAccessible(twice, true);
        // twice joins n to itself as text, so 6 gives "66".
        assertEquals("66", ((Method) twice).invoke(sample, 6));

        assertNull(ReflectionUtils.invokeLookup(Sample.class, "missing", "I"));
        // A known name with the wrong descriptor still misses: J asks for a long, but secret is an
        // int.
        assertNull(ReflectionUtils.invokeLookup(Sample.class, "secret", "J"));
        assertNull(ReflectionUtils.invokeLookup(Sample.class, "twice", "(J)Ljava/lang/String;"));
    }

    @Test
    void fieldsAndSuperclass() {
        String[] names = Arrays.stream(ReflectionUtils.getFieldsOf(Sample.class))
                .map(Field::getName).sorted().toArray(String[]::new);
        // Only public fields come back, own and inherited, so the private secret and shared are
        // absent.
        assertArrayEquals(new String[] {"inherited", "open"}, names);
        assertSame(SampleBase.class, ReflectionUtils.getSuperclassOf(Sample.class));
        // Object has no superclass, so null is expected.
        assertNull(ReflectionUtils.getSuperclassOf(Object.class));
    }

    @Test
    void labelsAndFlags() {
        assertEquals("\u06e2\u06d6\u06e0", ReflectionUtils.labelOne());
        assertEquals("\u06e0\u06d8\u06e0", ReflectionUtils.labelTwo());
        assertEquals("\u06e1\u06ec\u06d6", ReflectionUtils.labelThree());
        assertEquals(-74, ReflectionUtils.computeFlags());
    }

    @Test
    void flippedSeedTurnsEveryGuard() throws Exception {
        Sample sample = new Sample();
        Field secret = Sample.class.getDeclaredField("secret");
        Method twice = Sample.class.getDeclaredMethod("twice", int.class);
        int saved = ReflectionUtils.seed;
        // The bitwise complement differs from saved in every bit, so it can never equal the usual
        // seed.
        ReflectionUtils.seed = ~saved;
        try {
            assertNull(ReflectionUtils.toClass(SAMPLE));
            assertNull(ReflectionUtils.getFieldsOf(Sample.class));
            assertNull(ReflectionUtils.getSuperclassOf(Sample.class));
            assertNull(ReflectionUtils.invokeLookup(Sample.class, "secret", "I"));
            assertNull(ReflectionUtils.labelOne());
            assertNull(ReflectionUtils.labelTwo());
            assertNull(ReflectionUtils.labelThree());
            ReflectionUtils.setFieldAccessible(secret, true);
            ReflectionUtils.setMethodAccessible(twice, true);
            // Under the flipped seed both setters must leave the members closed.
            assertFalse(secret.canAccess(sample));
            assertFalse(twice.canAccess(sample));
            // Access is opened directly here so that a null from readFieldValue can only come from
            // the flipped seed, not from an access failure.
            secret.setAccessible(true);
            assertNull(ReflectionUtils.readFieldValue(secret, sample));
        } finally {
            ReflectionUtils.seed = saved;
        }
    }
}

class SampleBase {
    /**
     * The only public field that Sample inherits, expected in getFieldsOf.
     */
    public int inherited;
}

class Sample extends SampleBase {
    public String open;
    /**
     * Private and set to 7, so reading it needs opened access and must give 7.
     */
    private int secret = 7;
    private static String shared = "s";

    private String twice(int n) {
        return "" + n + n;
    }
}
