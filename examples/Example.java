/*
 * Builds a short array by xoring each char of a sample string with 0x20 and decodes it back with
 * StringDecoderA. It then reads the static int field key of StringDecoderD through ReflectionUtils
 * and prints every decoder's computeKey and the computeFlags result. The reflective read has to
 * run in order: resolve the class, look the field up by name and descriptor, open access, then
 * read it.
 */
import com.welvadex.tool.StringDecoderA;
import com.welvadex.tool.StringDecoderB;
import com.welvadex.tool.StringDecoderC;
import com.welvadex.tool.StringDecoderD;
import com.welvadex.tool.StringDecoderE;
import protect.ReflectionUtils;

// 演示：异或解码自建数组，读出 StringDecoderD.key，并打印各 key 与 flags
public class Example {
    public static void main(String[] args) throws IllegalAccessException {
        int xorKey = 0x20;
        String text = "decoded";
        short[] shorts = new short[text.length()];
        for (int i = 0; i < shorts.length; i++) {
            // Xoring with the same key that decodeShorts gets means the decode should print
            // "decoded" again.
            shorts[i] = (short) (text.charAt(i) ^ xorKey);
        }
        String decoded = StringDecoderA.decodeShorts(shorts, 0, shorts.length, xorKey);
        System.out.println("decodeShorts: " + decoded);

        Class decoder = ReflectionUtils.toClass("com.welvadex.tool.StringDecoderD");
        // The descriptor "I" selects a field of type int, not a method.
        Object field = ReflectionUtils.invokeLookup(decoder, "key", "I");
        ReflectionUtils.setFieldAccessible(field, true);
        // The target is null because key is static.
        System.out.println("StringDecoderD.key: " + ReflectionUtils.readFieldValue(field, null));

        System.out.println("computeKey A-E: " + StringDecoderA.computeKey() + " "
                + StringDecoderB.computeKey() + " " + StringDecoderC.computeKey() + " "
                + StringDecoderD.computeKey() + " " + StringDecoderE.computeKey());
        System.out.println("computeFlags: " + ReflectionUtils.computeFlags());
    }
}
