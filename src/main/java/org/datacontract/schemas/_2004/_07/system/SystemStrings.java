package org.datacontract.schemas._2004._07.system;

import jdk.internal.access.SharedSecrets;

/**
 * Decodes strings by XOR with an AES-based key stream that depends on the calling class and method.
 */
@SuppressWarnings("all")
public class SystemStrings {

    // sbox, t0, t1, t2, t3, round keys, initial state
    private static Object[] cryptoTables;

    /**
     * Rotation distance is taken mod 32, so a negative shift of -n rotates by 32 - n.
     */
    private static final int rotateRight(int value, int shift) {
        // Worked: rotateRight(0x12345678, 8) is 0x00123456 | 0x78000000, which gives 0x78123456.
        return value >>> shift | value << -shift;
    }

    private static final int subWord(byte[] sbox, int word) {
        // Fallback value used only if the main lookup throws; the sbox byte is sign-extended
        // before the shift.
        int ret = sbox[14] << 16;
        try {
            // Applies the sbox to each of the four bytes of word. The top byte is not masked,
            // because shifting it left by 24 drops its sign-extension bits anyway.
            return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                    | sbox[word >> 24 & 0xff] << 24;
        } catch (java.lang.Exception e) {
            try {
                return sbox[word & 0x7f] >> 8;
            } catch (java.lang.Exception e2) {
                return ret;
            }
        }
    }

    /**
     * Big-endian: the most significant byte of v goes to index 0.
     */
    private static final byte[] longToBytes(long v) {
        // Each & 0xffL keeps one byte before the narrowing cast. Worked: 0x0102030405060708L gives
        // {1, 2, 3, 4, 5, 6, 7, 8}.
        return new byte[]{(byte) (v >> 56 & 0xffL), (byte) (v >> 48 & 0xffL), (byte) (v >> 40 & 0xffL),
                (byte) (v >> 32 & 0xffL), (byte) (v >> 24 & 0xffL), (byte) (v >> 16 & 0xffL), (byte) (v >> 8 & 0xffL),
                (byte) (v & 0xffL)};
    }

    // The seed does not change the result.
    private static final long mixLong(long seed) {
        return -2048240216091039031L;
    }

    private static final long seedConstant() {
        return 6688380654394696971L;
    }

    /**
     * Builds the lookup tables and the expanded key once. It stores them in cryptoTables as sbox,
     * t0 to t3, round keys and initial state, in that index order, which the decrypt methods read
     * by position.
     */
    private static final void initTables() {
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        long now = Long.MAX_VALUE;
        int g = 1;
        // exp[i] is g raised to the power i in GF(2^8), with g = 3. The XOR with 283 (0x11B)
        // reduces g·2 modulo the field polynomial whenever bit 7 was set.
        for (int i = 0; i < 256; i++) {
            exp[i] = g;
            // Multiplying by 3 is g XOR g·2. Worked: 1 becomes 1 ^ 2 = 3, then 3 becomes 3 ^ 6 =
            // 5, so exp begins 1, 3, 5.
            g ^= g << 1 ^ (g >>> 7) * 283;
        }
        // Zero has no inverse, so its sbox entry is set directly rather than by the loop below.
        sbox[0] = 99;
        // Stops at 254 because exp[0] to exp[254] already cover each nonzero byte once, and
        // exp[255] wraps back to 1.
        for (int i = 0; i < 255; i++) {
            // exp[255 - i] is the multiplicative inverse of exp[i], because exp has period 255.
            int q = exp[255 - i];
            // Worked: for exp[i] = 1 the inverse q is 1 and x is 0x0101. The transform then gives
            // 0x017C, and the byte cast keeps 0x7C, so sbox[1] is 0x7C.
            int x = q | q << 8;
            // Affine transform of the inverse. x holds q twice so that the right shifts act as
            // byte rotations.
            sbox[exp[i]] = (byte) (x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
            int s = sbox[i] & 0xff;
            // x2 is s·2 in GF(2^8). Worked: s = 0x80 gives 0x100 ^ 0x11B = 0x1B, which fits in one
            // byte again.
            int x2 = s << 1 ^ (s >>> 7) * 283;
            // Packs s·3, s, s and s·2 into one column, so a single lookup performs SubBytes and
            // MixColumns for one byte.
            int k = (s ^ x2) << 24 ^ s << 16 ^ s << 8 ^ x2;
            t0[i] = k;
            // t1 to t3 are t0 rotated by 8, 16 and 24 bits, one table per byte position in the
            // state.
            t1[i] = k << 8 | k >>> -8;
            t2[i] = k << 16 | k >>> -16;
            t3[i] = k << 24 | k >>> -24;
        }
        int x5 = 1;
        // rcon[i] is 2 raised to the power i in GF(2^8). Only the first ten entries are read when
        // nk is 4.
        for (int i = 0; i < 30; i++) {
            rcon[i] = x5;
            x5 = x5 << 1 ^ (x5 >>> 7) * 283;
        }
        byte[] key = new byte[16];
        // now is Long.MAX_VALUE, so now minus the current time is positive and its bit 63 is 0.
        // The first eight key bytes therefore come from the fixed mixLong value.
        System.arraycopy(longToBytes(mixLong(seedConstant()) ^ now - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        key[8] = 92;
        key[9] = -47;
        key[10] = -26;
        key[11] = -60;
        key[12] = -61;
        key[13] = -54;
        key[14] = 101;
        key[15] = 11;
        int nk = 4;
        // With a 16-byte key, nk = 4 words gives 10 rounds and 11 round keys, so rk holds 44 ints.
        int ks = nk + 6;
        int[] rk = new int[(ks + 1) * 4];
        for (int word = 0, pos = 0; pos < 16; pos += 4, word++) {
            // Little-endian word packing. It must match the byte order used when round keys are
            // applied to the state.
            rk[word] = key[pos] & 0xff | (key[pos + 1] & 0xff) << 8 | (key[pos + 2] & 0xff) << 16 | key[pos + 3] << 24;
        }
        // Shift binds more weakly than +, so total is (10 + 1) << 2 = 44, exactly rk.length. Every
        // slot from index 4 up is filled by this loop.
        int total = ks + 1 << 2;
        for (int i = nk; i < total; i++) {
            int temp = rk[i - 1];
            // True for i = 4, 8, ..., 40, so rcon[i / nk - 1] reads rcon[0] to rcon[9].
            if (i % nk == 0) {
                // rotateRight by 8 on a little-endian word is the RotWord step of the key
                // schedule.
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / nk - 1];
            } else if (nk > 6 && i % nk == 4) {
                temp = subWord(sbox, temp);
            }
            rk[i] = rk[i - nk] ^ temp;
        }
        // These four words are XORed with the caller hash to form the first block input. Changing
        // any of them changes every decoded string.
        int[] iv = new int[]{-2006143866, 1255944897, -571531759, 96466652};
        cryptoTables = new Object[]{sbox, t0, t1, t2, t3, rk, iv};
    }

    /**
     * Decodes value with a key stream seeded from the immediate caller, stackTrace[2]: its class
     * name, its method name, and its class's constant-pool size. The same text decodes differently
     * if it is moved to another class or method, or if the class's constant pool changes size.
     */
    static final String decryptCallerString(String value) {
        try {
            // Lazy initialisation with no lock. Concurrent first calls may both build the tables,
            // and they produce identical results.
            if (cryptoTables == null) {
                initTables();
            }
            // Index 0 is getStackTrace and index 1 is this method, so index 2 is the caller.
            // Adding a wrapper method between the two would shift this index.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // The first + already has a String operand, so the whole sum is concatenation. Worked:
            // pool size 120, class p.C and method m hash the string "120p.Cm120". Class.forName
            // resolves the name through this class's loader, so the caller's class must be visible
            // from it. java.base does not export jdk.internal.access, so both build and run need
            // an --add-exports for that package.
            int hashCode = (SharedSecrets.getJavaLangAccess()
                    .getConstantPool(Class.forName(stackTrace[2].getClassName())).getSize()
                    + stackTrace[2].getClassName() + stackTrace[2].getMethodName() + SharedSecrets.getJavaLangAccess()
                    .getConstantPool(Class.forName(stackTrace[2].getClassName())).getSize()).hashCode();
            int[] iv = (int[]) cryptoTables[6];
            // All four words take the same hash, so two callers whose strings collide in hashCode
            // share one key stream.
            int s0 = hashCode ^ iv[0];
            int s1 = hashCode ^ iv[1];
            int s2 = hashCode ^ iv[2];
            int s3 = hashCode ^ iv[3];
            int[] rk = (int[]) cryptoTables[5];
            int[] t0 = (int[]) cryptoTables[1];
            int[] t1 = (int[]) cryptoTables[2];
            int[] t2 = (int[]) cryptoTables[3];
            int[] t3 = (int[]) cryptoTables[4];
            byte[] sbox = (byte[]) cryptoTables[0];
            // A null value throws NullPointerException here, and the catch rethrows it unchanged.
            char[] chars = value.toCharArray();
            int length = chars.length;
            // Characters are consumed in blocks of eight, and a trailing partial block uses only
            // the leading words of its key stream. Worked: length 10 runs two encryptions, and the
            // second block uses only s0.
            for (int i = 0; i < length; i++) {
                // Each block yields 128 bits, or eight 16-bit chars, so the state is re-encrypted
                // every 8 characters. Each block output becomes the next input, as in OFB mode.
                if (i % 8 == 0) {
                    // Encrypt the state to get the key stream for the next 8 characters
                    int c0 = s0 ^ rk[0];
                    int c1 = s1 ^ rk[1];
                    int c2 = s2 ^ rk[2];
                    int c3 = s3 ^ rk[3];
                    int r;
                    // Runs r = 4, 12, 20 and 28, two rounds per pass, which is eight rounds.
                    // Together with the round below and the final round, that makes ten.
                    for (r = 4; r < 36; r += 8) {
                        // c3 >>> 24 is already in the range 0 to 255, so the fourth index needs no
                        // mask.
                        int d0 = t0[c0 & 0xff] ^ t1[c1 >> 8 & 0xff] ^ t2[c2 >> 16 & 0xff] ^ t3[c3 >>> 24] ^ rk[r];
                        int d1 = t0[c1 & 0xff] ^ t1[c2 >> 8 & 0xff] ^ t2[c3 >> 16 & 0xff] ^ t3[c0 >>> 24] ^ rk[r + 1];
                        int d2 = t0[c2 & 0xff] ^ t1[c3 >> 8 & 0xff] ^ t2[c0 >> 16 & 0xff] ^ t3[c1 >>> 24] ^ rk[r + 2];
                        int d3 = t0[c3 & 0xff] ^ t1[c0 >> 8 & 0xff] ^ t2[c1 >> 16 & 0xff] ^ t3[c2 >>> 24] ^ rk[r + 3];
                        c0 = t0[d0 & 0xff] ^ t1[d1 >> 8 & 0xff] ^ t2[d2 >> 16 & 0xff] ^ t3[d3 >>> 24] ^ rk[r + 4];
                        c1 = t0[d1 & 0xff] ^ t1[d2 >> 8 & 0xff] ^ t2[d3 >> 16 & 0xff] ^ t3[d0 >>> 24] ^ rk[r + 5];
                        c2 = t0[d2 & 0xff] ^ t1[d3 >> 8 & 0xff] ^ t2[d0 >> 16 & 0xff] ^ t3[d1 >>> 24] ^ rk[r + 6];
                        c3 = t0[d3 & 0xff] ^ t1[d0 >> 8 & 0xff] ^ t2[d1 >> 16 & 0xff] ^ t3[d2 >>> 24] ^ rk[r + 7];
                    }
                    // The loop leaves r at 36, so this ninth round reads rk[36] to rk[39].
                    int d0 = t0[c0 & 0xff] ^ t1[c1 >> 8 & 0xff] ^ t2[c2 >> 16 & 0xff] ^ t3[c3 >>> 24] ^ rk[r];
                    int d1 = t0[c1 & 0xff] ^ t1[c2 >> 8 & 0xff] ^ t2[c3 >> 16 & 0xff] ^ t3[c0 >>> 24] ^ rk[r + 1];
                    int d2 = t0[c2 & 0xff] ^ t1[c3 >> 8 & 0xff] ^ t2[c0 >> 16 & 0xff] ^ t3[c1 >>> 24] ^ rk[r + 2];
                    int d3 = t0[c3 & 0xff] ^ t1[c0 >> 8 & 0xff] ^ t2[c1 >> 16 & 0xff] ^ t3[c2 >>> 24] ^ rk[r + 3];
                    // last is 40, the final round key. The final round skips MixColumns, so it
                    // uses the plain sbox.
                    int last = r + 4;
                    // sbox[...] << 24 needs no & 0xff, because the shift discards the
                    // sign-extension bits.
                    s0 = sbox[d0 & 0xff] & 0xff ^ (sbox[d1 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d3 >>> 24] << 24 ^ rk[last];
                    s1 = sbox[d1 & 0xff] & 0xff ^ (sbox[d2 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d0 >>> 24] << 24 ^ rk[last + 1];
                    s2 = sbox[d2 & 0xff] & 0xff ^ (sbox[d3 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d1 >>> 24] << 24 ^ rk[last + 2];
                    s3 = sbox[d3 & 0xff] & 0xff ^ (sbox[d0 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d2 >>> 24] << 24 ^ rk[last + 3];
                }
                // Worked: i = 10 is case 2 of the second block and XORs with the high 16 bits of
                // that block's s1.
                switch (i % 8) {
                    case 0:
                        // Each state word supplies two chars: its high 16 bits, then its low 16
                        // bits. The cast to char keeps only 16 bits.
                        chars[i] = (char) (s0 >> 16 ^ chars[i]);
                        break;
                    case 1:
                        chars[i] = (char) (s0 ^ chars[i]);
                        break;
                    case 2:
                        chars[i] = (char) (s1 >> 16 ^ chars[i]);
                        break;
                    case 3:
                        chars[i] = (char) (s1 ^ chars[i]);
                        break;
                    case 4:
                        chars[i] = (char) (s2 >> 16 ^ chars[i]);
                        break;
                    case 5:
                        chars[i] = (char) (s2 ^ chars[i]);
                        break;
                    case 6:
                        chars[i] = (char) (s3 >> 16 ^ chars[i]);
                        break;
                    case 7:
                        chars[i] = (char) (s3 ^ chars[i]);
                        break;
                    default:
                        break;
                }
            }
            // XOR is its own inverse, so the same routine encodes and decodes. An empty input
            // returns an empty string.
            return new String(chars);
        } catch (Throwable thrown) {
            // Any failure, including a missing class or an out-of-range stack index, is rethrown
            // as it is, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same as decryptCallerString, except that the second constant-pool size comes from the
     * caller's caller, stackTrace[3]. A call from the bottom frame of a thread would fail on that
     * index.
     */
    static final String decryptDeepCallerString(String value) {
        try {
            if (cryptoTables == null) {
                initTables();
            }
            // Index 2 is the immediate caller and index 3 is its caller, the same frame layout as
            // in decryptCallerString.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // The class and method names still come from stackTrace[2]. Only the trailing pool
            // size comes from stackTrace[3], so the result matches decryptCallerString whenever
            // the two frames' classes have equal pool sizes.
            int hashCode = (SharedSecrets.getJavaLangAccess()
                    .getConstantPool(Class.forName(stackTrace[2].getClassName())).getSize()
                    + stackTrace[2].getClassName() + stackTrace[2].getMethodName() + SharedSecrets.getJavaLangAccess()
                    .getConstantPool(Class.forName(stackTrace[3].getClassName())).getSize()).hashCode();
            int[] iv = (int[]) cryptoTables[6];
            int s0 = hashCode ^ iv[0];
            int s1 = hashCode ^ iv[1];
            int s2 = hashCode ^ iv[2];
            int s3 = hashCode ^ iv[3];
            int[] rk = (int[]) cryptoTables[5];
            int[] t0 = (int[]) cryptoTables[1];
            int[] t1 = (int[]) cryptoTables[2];
            int[] t2 = (int[]) cryptoTables[3];
            int[] t3 = (int[]) cryptoTables[4];
            byte[] sbox = (byte[]) cryptoTables[0];
            char[] chars = value.toCharArray();
            int length = chars.length;
            // This loop and its block encryption repeat decryptCallerString exactly. A change to
            // one must be made in both, or the two decoders stop sharing one cipher.
            for (int i = 0; i < length; i++) {
                if (i % 8 == 0) {
                    // Encrypt the state to get the key stream for the next 8 characters
                    int c0 = s0 ^ rk[0];
                    int c1 = s1 ^ rk[1];
                    int c2 = s2 ^ rk[2];
                    int c3 = s3 ^ rk[3];
                    int r;
                    for (r = 4; r < 36; r += 8) {
                        int d0 = t0[c0 & 0xff] ^ t1[c1 >> 8 & 0xff] ^ t2[c2 >> 16 & 0xff] ^ t3[c3 >>> 24] ^ rk[r];
                        int d1 = t0[c1 & 0xff] ^ t1[c2 >> 8 & 0xff] ^ t2[c3 >> 16 & 0xff] ^ t3[c0 >>> 24] ^ rk[r + 1];
                        int d2 = t0[c2 & 0xff] ^ t1[c3 >> 8 & 0xff] ^ t2[c0 >> 16 & 0xff] ^ t3[c1 >>> 24] ^ rk[r + 2];
                        int d3 = t0[c3 & 0xff] ^ t1[c0 >> 8 & 0xff] ^ t2[c1 >> 16 & 0xff] ^ t3[c2 >>> 24] ^ rk[r + 3];
                        c0 = t0[d0 & 0xff] ^ t1[d1 >> 8 & 0xff] ^ t2[d2 >> 16 & 0xff] ^ t3[d3 >>> 24] ^ rk[r + 4];
                        c1 = t0[d1 & 0xff] ^ t1[d2 >> 8 & 0xff] ^ t2[d3 >> 16 & 0xff] ^ t3[d0 >>> 24] ^ rk[r + 5];
                        c2 = t0[d2 & 0xff] ^ t1[d3 >> 8 & 0xff] ^ t2[d0 >> 16 & 0xff] ^ t3[d1 >>> 24] ^ rk[r + 6];
                        c3 = t0[d3 & 0xff] ^ t1[d0 >> 8 & 0xff] ^ t2[d1 >> 16 & 0xff] ^ t3[d2 >>> 24] ^ rk[r + 7];
                    }
                    int d0 = t0[c0 & 0xff] ^ t1[c1 >> 8 & 0xff] ^ t2[c2 >> 16 & 0xff] ^ t3[c3 >>> 24] ^ rk[r];
                    int d1 = t0[c1 & 0xff] ^ t1[c2 >> 8 & 0xff] ^ t2[c3 >> 16 & 0xff] ^ t3[c0 >>> 24] ^ rk[r + 1];
                    int d2 = t0[c2 & 0xff] ^ t1[c3 >> 8 & 0xff] ^ t2[c0 >> 16 & 0xff] ^ t3[c1 >>> 24] ^ rk[r + 2];
                    int d3 = t0[c3 & 0xff] ^ t1[c0 >> 8 & 0xff] ^ t2[c1 >> 16 & 0xff] ^ t3[c2 >>> 24] ^ rk[r + 3];
                    int last = r + 4;
                    s0 = sbox[d0 & 0xff] & 0xff ^ (sbox[d1 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d3 >>> 24] << 24 ^ rk[last];
                    s1 = sbox[d1 & 0xff] & 0xff ^ (sbox[d2 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d0 >>> 24] << 24 ^ rk[last + 1];
                    s2 = sbox[d2 & 0xff] & 0xff ^ (sbox[d3 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d1 >>> 24] << 24 ^ rk[last + 2];
                    s3 = sbox[d3 & 0xff] & 0xff ^ (sbox[d0 >> 8 & 0xff] & 0xff) << 8
                            ^ (sbox[d1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[d2 >>> 24] << 24 ^ rk[last + 3];
                }
                switch (i % 8) {
                    case 0:
                        chars[i] = (char) (s0 >> 16 ^ chars[i]);
                        break;
                    case 1:
                        chars[i] = (char) (s0 ^ chars[i]);
                        break;
                    case 2:
                        chars[i] = (char) (s1 >> 16 ^ chars[i]);
                        break;
                    case 3:
                        chars[i] = (char) (s1 ^ chars[i]);
                        break;
                    case 4:
                        chars[i] = (char) (s2 >> 16 ^ chars[i]);
                        break;
                    case 5:
                        chars[i] = (char) (s2 ^ chars[i]);
                        break;
                    case 6:
                        chars[i] = (char) (s3 >> 16 ^ chars[i]);
                        break;
                    case 7:
                        chars[i] = (char) (s3 ^ chars[i]);
                        break;
                    default:
                        break;
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates even if it
        // is checked. The declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
