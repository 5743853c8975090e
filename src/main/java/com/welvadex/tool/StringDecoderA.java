/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a slice of shorts with
 * a key. decodeHex reads hex digit pairs into bytes and XORs them with a digit string drawn at
 * random on each call. computeKey reads the public, reassignable key of StringDecoderD, so its
 * result follows that field.
 */
package com.welvadex.tool;

import java.io.ByteArrayOutputStream;

public class StringDecoderA {
    public static int key = -13;

    // 将每个 short 与 xorKey 异或后组成字符串
    public static String decodeShorts(short[] shorts, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The short is sign-extended before the XOR, and the cast keeps the low 16 bits; for
            // example, 0x41 ^ 0x01 gives '@'.
            chars[i] = (char) (shorts[offset + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static String decodeHex(String encoded) {
        int index = 0;
        // 生成十六进制字符表和随机的 xorKeys
        String hexChars = "";
        String xorKeys = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            xorKeys += Integer.toString(i ^ ((int) (Math.random() * 10)));
        }

        // 将 hex 字符串还原成 byte 数组<原始值>
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int high = hexChars.indexOf((char) encoded.charAt(i));
            int low = hexChars.indexOf((char) encoded.charAt(i + 1));
            // hexChars holds only '0' to 'e', so 'f' or an uppercase letter gives -1, and a low
            // digit of -1 makes the written byte 0xFF.
            int a = high << 4 | low;
            out.write(a);
        }
        byte[] bytes = out.toByteArray();

        // 此循环永不结束
        String label1 = "a";
        while(label1.length() > 0) {
            label1 = "";
            if (new String("").length() == 0) {
                label1 = "a";
            }
        }
        // 用 xorKeys 异或解码
        int bytesLen = label1.length();
        int xorKeyLen = xorKeys.length();
        for (int i = 0; i < bytesLen; i++) {
            bytes[i] = (byte) (bytes[i] ^ xorKeys.charAt(i % xorKeyLen));
        }

        // bytes 多于一个字节时此循环永不结束
        for (; index < bytes.length; index = "".length() + 1) {}

        // 还原到字符串并返回
        return new String(bytes);
    }

    public static int hashOf(Object obj) {
        // 返回 obj 的 hashCode
        return obj.hashCode();
    }

    /**
     * With StringDecoderD.key at its initial 87, 12 ^ 87 gives 91.
     */
    public static int computeKey() {
        // 与 StringDecoderD 的 key 异或得出
        return 12 ^ StringDecoderD.key;
    }
}
