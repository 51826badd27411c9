/*
 * Produces an animated Color for a UI theme mode. The color is cached in static state and reloaded
 * from the Settings theme name at most once per refresh interval. The static initializer fills a
 * string table and a long table. Every numeric constant and theme-name comparison below goes
 * through those tables via decodeInt, so they must be filled before anything calls it.
 * computeColor does the work; the other public methods are thin wrappers that fix the phase or the
 * scale. The result depends on wall-clock time, so repeated calls return a changing color.
 */
package talvetra;

import java.awt.Color;

public class ThemeColor {

    /**
     * Shared by all callers; it gates how often themeName and currentColor are reloaded in
     * computeColor.
     */
    private static final TickTimer refreshTimer = new TickTimer();
    /**
     * This is the interval passed to hasElapsed, formed as the XOR of two long literals and folded
     * at compile time.
     */
    private static final long refreshInterval = 0x46ef8f4dd5db88c5L ^ 0x46ef8f4dd5db883fL;
    private static final long[] lookupKeys;
    private static final String[] lookupStrings;
    /**
     * It has 29 slots to match the 29 longs decoded into lookupKeys, and it memoizes decodeInt per
     * table index.
     */
    private static final Integer[] decodeCache = new Integer[29];

    static {
        // The tables are built before startColor and endColor because those constructors call
        // decodeInt, which reads lookupKeys.
        try {
            // Decode the string table: each segment's characters are XOR-ed with a seven-entry key
            String[] strings = new String[26];
            // This is the write position into the 26-slot string array; it advances once per
            // decoded segment across both blocks.
            int keyIndex = 0;
            String data = "";
            int length = "".length();
            int unit = 7;
            // pos starts at -1 so the pre-increment at the loop top lands on 0 for the first
            // segment.
            int pos = -1;
            // The value -1 marks the first block; it is set to 0 once the second block starts, so
            // the loop ends after that block.
            int firstPart = -1;

            while (true) {
                pos++;
                // A segment is unit characters starting at pos; the first one has a fixed length
                // of 7.
                String segment = data.substring(pos, pos + unit);
                char[] chars = segment.toCharArray();
                int charIndex = 0;

                do {
                    int key;
                    switch (charIndex % 7) {
                        case 0:
                            key = 91;
                            break;
                        case 1:
                            key = 124;
                            break;
                        case 2:
                            key = 103;
                            break;
                        case 3:
                            key = 77;
                            break;
                        case 4:
                            key = 12;
                            break;
                        case 5:
                            key = 117;
                            break;
                        default:
                            key = 101;
                            break;
                    }
                    chars[charIndex] = (char) (chars[charIndex] ^ key);
                    charIndex++;
                } while (charIndex < chars.length);

                // Decoded strings are stored in segment order, and that order fixes which index
                // computeColor compares against each theme name.
                strings[keyIndex++] = new String(chars).intern();
                // The character right after a segment holds the next segment's length. For
                // example, with pos 0 and unit 7, pos becomes 7, unit is read from charAt(7), and
                // the pre-increment starts the next segment at 8.
                if ((pos += unit) < length) {
                    unit = data.charAt(pos);
                    continue;
                }
                if (firstPart != 0) {
                    // switch over to the second encoded block
                    data = "";
                    length = "".length();
                    unit = 7;
                    pos = -1;
                    firstPart = 0;
                    continue;
                }
                break;
            }
            lookupStrings = strings;

            // Decode the key table: every 8 bytes form one big-endian long XOR-ed with a mask
            long seedVal = 3818730150220929323L;
            long[] dest = new long[29];
            int valueIndex = 0;
            String encodedData = "";
            int encodedLength = "".length();
            int offset = 0;
            int firstBlock = -1;

            while (true) {
                int blockStart = offset;
                offset += 8;
                byte[] block = encodedData.substring(blockStart, offset).getBytes("");
                // Byte 0 is the most significant. For example, bytes 01 02 03 04 05 06 07 08 give
                // 0x0102030405060708L before masking.
                long encoded = (block[0] & 0xFFL) << 56 | (block[1] & 0xFFL) << 48
                        | (block[2] & 0xFFL) << 40 | (block[3] & 0xFFL) << 32
                        | (block[4] & 0xFFL) << 24 | (block[5] & 0xFFL) << 16
                        | (block[6] & 0xFFL) << 8 | (block[7] & 0xFFL);
                dest[valueIndex++] = encoded ^ seedVal;
                // offset has already moved 8 past this block; decoding continues while bytes
                // remain.
                if (offset < encodedLength) {
                    continue;
                }
                if (firstBlock != 0) {
                    encodedData = "";
                    encodedLength = "".length();
                    offset = 0;
                    firstBlock = 0;
                    continue;
                }
                break;
            }
            lookupKeys = dest;

            // These are the two endpoints of the theme index 9 gradient in computeColor. They are
            // assigned here even though they are declared after this block.
            startColor = new Color(decodeInt(18207, 3529988584415895538L), decodeInt(5795, 5266987034681462362L), decodeInt(8073, 956188559971239790L));
            endColor = new Color(decodeInt(32726, 4543871802085517111L), decodeInt(5788, 5941658742803910263L), decodeInt(32476, 319546021995030061L));
        } catch (Throwable thrown) {
            // rethrow passes the original throwable on unchanged, so a failure here fails class
            // initialization.
            throw rethrow(thrown);
        }
    }

    private static final Color startColor;
    private static final Color endColor;

    /**
     * Phase 0 and scale 1.
     */
    public static Color colorOf(ThemeMode mode) { return computeColor(0, mode, 1.0F); }

    /**
     * The hash follows the animated color, so it changes over time.
     */
    public static int modeHash(ThemeMode mode) { return colorOf(mode).hashCode(); }

    public static int phasedModeHash(float phaseOffset, ThemeMode mode) { return computeColor(phaseOffset, mode, 1.0F).hashCode(); }

    public int scaledModeHash(float phaseOffset, ThemeMode mode, float scale) { return computeColor(phaseOffset, mode, scale).hashCode(); }

    public static Color phasedColor(float phaseOffset, ThemeMode mode) { return computeColor(phaseOffset, mode, 1.0F); }

    /**
     * On a refresh it reloads the theme name and resets currentColor to a base color. For START
     * and END modes it then maps the theme name to an index that picks a brightened, rainbow,
     * gradient or fixed color. The result is stored in the shared currentColor field and returned.
     */
    public static Color computeColor(float phaseOffset, ThemeMode mode, float scale) {
        // The flag is read once, so the refresh check and the early return see the same value.
        int flag = Flags.state;
        // a non-zero flag forces a refresh and returns the refreshed color directly
        if (flag != 0 || refreshTimer.hasElapsed(refreshInterval)) {
            // The timer is reset first, so the next interval counts from this refresh.
            refreshTimer.resetNano();
            themeName = Settings.instance.getThemeName();
            // Every refresh overwrites any earlier animated color with this base color; the
            // branches below may replace it again.
            currentColor = new Color(decodeInt(24473, 7306971955983779708L), decodeInt(11186, 923470980762792770L), decodeInt(4293, 8119369129927329847L));
        }
        // If no refresh has happened yet, themeName and currentColor are still null and null is
        // returned.
        if (themeName == null || flag != 0 || currentColor == null) return currentColor;
        // The value 1 leaves the phase unscaled for modes other than GENERAL and for names that
        // match no case.
        float divisor = 1.0F;
        if (mode == ThemeMode.GENERAL) {
            int themeIndex = -1;
            // The hash narrows the candidates and equals confirms the match, so a name that only
            // shares a hash leaves themeIndex at -1.
            switch (themeName.hashCode()) {
                case 2547433:
                    if (themeName.equals(lookupStrings[5])) themeIndex = 0;
                    break;
                case 79940188:
                    if (themeName.equals(lookupStrings[25])) themeIndex = 1;
                    break;
                case -1680114260:
                    if (themeName.equals(lookupStrings[0])) themeIndex = 2;
                    break;
                case -1595926131:
                    if (themeName.equals(lookupStrings[8])) themeIndex = 3;
                    break;
                case 1919939689:
                    if (themeName.equals(lookupStrings[13])) themeIndex = 4;
                    break;
                case 1578611551:
                    if (themeName.equals(lookupStrings[21])) themeIndex = 5;
                    break;
                case 846126882:
                    if (themeName.equals(lookupStrings[2])) themeIndex = decodeInt(28812, 8580937177354086510L);
                    break;
                case -1295119869:
                    if (themeName.equals(lookupStrings[7])) themeIndex = decodeInt(17988, 8150525508624490174L);
                    break;
                case 917719263:
                    if (themeName.equals(lookupStrings[4])) themeIndex = decodeInt(31381, 6270096978784035453L);
                    break;
                case 2546937:
                    if (themeName.equals(lookupStrings[12])) themeIndex = decodeInt(7547, 7820927982331938207L);
                    break;
                case 849323755:
                    if (themeName.equals(lookupStrings[10])) themeIndex = decodeInt(22978, 9023354845101293878L);
                    break;
                case -754708422:
                    if (themeName.equals(lookupStrings[23])) themeIndex = decodeInt(12568, 4619385607209085422L);
                    break;
                case 341866153:
                    if (themeName.equals(lookupStrings[24])) themeIndex = decodeInt(32763, 4223473060134594324L);
                    break;
            }
            // Maps the index to a phase multiplier; -1 and unlisted values keep 1. For example,
            // index 3 gives 2.2, so a phaseOffset of 1 becomes 2.2.
            switch (themeIndex) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    divisor = 2.2F;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    divisor = 5.0F;
                    break;
                case 9:
                case 10:
                case 11:
                    divisor = 2.5F;
                    break;
            }
        }

        phaseOffset *= divisor;
        // This works out to millis × 0.004 × scale, so at scale 1 the sine argument advances 4
        // radians per second, and at scale 2 it advances 8.
        double currentTime = (System.currentTimeMillis() / 1e8 * scale) * 400000L;
        // Shifts the sine from [-1,1] into [0,1] for use as a blend weight; a sine of 0 gives 0.5.
        double modeSin = (Math.sin(currentTime + (phaseOffset * 0.55F)) + 1.0D) * 0.5D;
        // Only START and END recompute the color. Other modes return the shared currentColor as
        // last set, either the refresh base color or an earlier START or END result.
        switch (mode) {
            case START:
            case END: {
                int themeIndex = -1;
                // Uses the same hash buckets as the GENERAL lookup but compares against different
                // table entries.
                switch (themeName.hashCode()) {
                    case 2547433:
                        if (themeName.equals(lookupStrings[20])) themeIndex = 0;
                        break;
                    case 79940188:
                        if (themeName.equals(lookupStrings[3])) themeIndex = 1;
                        break;
                    case -1680114260:
                        if (themeName.equals(lookupStrings[1])) themeIndex = 2;
                        break;
                    case -1595926131:
                        if (themeName.equals(lookupStrings[18])) themeIndex = 3;
                        break;
                    case 1919939689:
                        if (themeName.equals(lookupStrings[16])) themeIndex = 4;
                        break;
                    case 1578611551:
                        if (themeName.equals(lookupStrings[14])) themeIndex = 5;
                        break;
                    case 846126882:
                        if (themeName.equals(lookupStrings[22])) themeIndex = decodeInt(1305, 6047474225155038707L);
                        break;
                    case -1295119869:
                        if (themeName.equals(lookupStrings[6])) themeIndex = decodeInt(13958, 684100801110208106L);
                        break;
                    case 917719263:
                        if (themeName.equals(lookupStrings[17])) themeIndex = decodeInt(3406, 7358286421020431798L);
                        break;
                    case 2546937:
                        if (themeName.equals(lookupStrings[19])) themeIndex = decodeInt(17139, 1691274835881990685L);
                        break;
                    case 849323755:
                        if (themeName.equals(lookupStrings[11])) themeIndex = decodeInt(15353, 6725245902606131984L);
                        break;
                    case -754708422:
                        if (themeName.equals(lookupStrings[9])) themeIndex = decodeInt(18361, 1714012432583171918L);
                        break;
                    case 341866153:
                        if (themeName.equals(lookupStrings[15])) themeIndex = decodeInt(18948, 3366685817471406820L);
                        break;
                }
                switch (themeIndex) {
                    case 0:
                        // The brighten factor is |sin|/2 + 1, so it stays between 1.0 and 1.5. The
                        // four-argument Color takes red, green, blue and alpha.
                        currentColor = RenderUtils.brighten(new Color(0, decodeInt(7369, 1577607330501346358L), decodeInt(13624, 4925298128771706307L), decodeInt(2144, 8961248486421549187L)), (float) (Math.abs(Math.sin(currentTime + (phaseOffset * 0.45))) / 2.0) + 1.0F);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        currentColor = RenderUtils.brighten(new Color(decodeInt(32610, 5953895021915121559L), decodeInt(4293, 8119369129927329847L), decodeInt(7369, 1577607330501346358L)), (float) (Math.abs(Math.sin(currentTime + (phaseOffset * 0.45))) / 2.0) + 1.0F);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // The offset grows more negative as phaseOffset rises; the int result from
                        // the helper is wrapped as a Color.
                        currentColor = new Color(RenderUtils.rainbowWithOffset(-(1.0F + (phaseOffset * 1.7F)), 0.7F, 1.0F));
                        break;
                    case 9:
                        // Blends between the two endpoints built in the static initializer,
                        // weighted by modeSin.
                        currentColor = RenderUtils.lerpColor(startColor, endColor, (float) modeSin);
                        break;
                    case 10:
                        currentColor = RenderUtils.lerpColor(Color.WHITE, Color.RED, (float) modeSin);
                        break;
                    case 11:
                        // Blends two RGBA colors by modeSin.
                        currentColor = RenderUtils.lerpColor(new Color(decodeInt(16367, 7015390126498932508L), 0, decodeInt(7369, 1577607330501346358L), decodeInt(7369, 1577607330501346358L)), new Color(0, decodeInt(1783, 2787342094639521297L), decodeInt(7369, 1577607330501346358L), decodeInt(7369, 1577607330501346358L)), (float) modeSin);
                        break;
                    case 12:
                        // Fixed color with no animation.
                        currentColor = Color.WHITE;
                        break;
                }
                break;
            }
        }
        return currentColor;
    }

    private static Color currentColor;
    private String label = "";
    private static String themeName;
    private boolean enabled;

    /**
     * The table index is seed XOR the key's low 15 bits XOR 22755, and it must fall in 0..28. The
     * cached value is lookupKeys[index] XOR key, truncated to int. After the first call for an
     * index, later calls return the cached value whatever key they pass.
     */
    private static int decodeInt(int seed, long key) {
        int index = seed ^ (int) (key & 32767L) ^ 22755;

        if (decodeCache[index] == null) {
            decodeCache[index] = (int) (lookupKeys[index] ^ key);
        }

        return decodeCache[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
