/*
 * Static helpers that turn the clock into HSB colors, blend colors, and draw text, rectangles,
 * rounded rectangles and a ring at an entity's position with immediate-mode GL11 calls. Each
 * animated color takes its hue from System.currentTimeMillis() plus a caller offset, so calls made
 * in the same frame with different offsets come out phase-shifted. The drawing methods set GL
 * state, emit vertices between glBegin and glEnd, then restore state. Their GL enums, shift
 * amounts and masks come from decodeInt, which reads keyTable as filled by the static initializer.
 * Text goes through RenderUtil.getFontRenderer(), and glMode is shared state read by
 * drawRoundedRectOutline.
 */
package talvetra;

import com.craftrise.m9;
import com.craftrise.client.bO;

import java.awt.Color;
import java.io.UnsupportedEncodingException;

import kill_your_self.ClientBootstrap;

import org.lwjgl.opengl.GL11;

public class RenderUtils {

    /**
     * Read only by hashHueColor, which multiplies it by 0.1 and adds it to the hue as a fraction
     * of a full turn.
     */
    private static int hueShift;
    /**
     * Public and mutable; drawRoundedRectOutline copies it into a local once, so a change made
     * while that method is drawing does not affect the current call.
     */
    public static int glMode;
    /**
     * Regex that stringWidth removes from the text with replaceAll before any character is
     * measured.
     */
    private static final String stripPattern;
    /**
     * Filled by the static block from 8-character slices, each read big-endian and XORed with a
     * fixed long; decodeInt XORs an entry again with its caller's key.
     */
    private static final long[] keyTable = new long[47];
    /**
     * Lazily filled and parallel to keyTable; a null entry means that index has not been resolved
     * yet, which is why boxed Integer is used instead of int.
     */
    private static final Integer[] keyCache = new Integer[keyTable.length];
    /**
     * Wraps the step counter in animatedBlend before it is folded and scaled.
     */
    private static final long hueModulus = 0x6348b66e7e920f6dL ^ 0x6348b66e7e920e05L;

    static {
      // the strip pattern and the constant table are stored encoded
      char[] chars = "".toCharArray();
      int pos = 0;
      do {
        int key;
        // The XOR key cycles with period 7 over the character position, so position 8 uses the
        // same key as position 1.
        switch (pos % 7) {
          case 0:
            key = 97;
            break;
          case 1:
            key = 61;
            break;
          case 2:
            key = 107;
            break;
          case 3:
            key = 2;
            break;
          case 4:
            key = 71;
            break;
          case 5:
            key = 62;
            break;
          default:
            key = 65;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ key);
        pos++;
      } while (pos < chars.length);
      // Interned so every use shares one String instance for the regex.
      stripPattern = new String(chars).intern();

      try {
        int index = 0;
        // Each part is consumed in 8-character slices, so a length that is not a multiple of 8
        // makes substring throw; index keeps counting across parts into one table.
        for (String part : new String[] {"", ""}) {
          int offset = 0;
          do {
            byte[] bytes = part.substring(offset, offset + 8).getBytes("");
            offset += 8;
            keyTable[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                    | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                    | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ 2915347297845858950L;
          } while (offset < part.length());
        }
      } catch (UnsupportedEncodingException e) {
        // An unsupported charset turns into an initializer error, which leaves the whole class
        // unusable for the rest of the run.
        throw new ExceptionInInitializerError(e);
      }
    }

    /**
     * Hue is ((now + offset) mod period) / period, in [0, 1); for example period 2000 and now +
     * offset = 5500 give 1500 / 2000 = 0.75. A period of 0 throws ArithmeticException from the
     * long remainder.
     */
    public static Color rainbowColor(int offset, int period) {
      float hue = (float)((System.currentTimeMillis() + offset) % period);
      hue/= period;
      return Color.getHSBColor(hue, 0.7F, 1.0F);
    }

    /**
     * The hue advances one degree every 20 ms (rounded up) and wraps at 360, a full cycle every
     * 7.2 s; at now + offset = 7210 ms, ceil(360.5) = 361 wraps to 1, so the hue is 1/360.
     */
    public static int timedHueRgb(int offset) {
      double hue = Math.ceil((double)(System.currentTimeMillis() + offset) / 20.0);
      hue = hue % 360.0D;
      return Color.getHSBColor((float)(hue / 360.0D), 0.8F, 0.7F).getRGB();
    }

    /**
     * The parameter order is brightness before saturation, the reverse of getHSBColor, and the
     * values are swapped back in the call.
     */
    public static int timedHueRgbSatBright(int offset, float brightness, float saturation) {
      double hue = Math.ceil((double)(System.currentTimeMillis() + (long)offset) / 20.0D);
      hue %= 360.0D;
      return Color.getHSBColor((float)(hue / 360.0D), saturation, brightness).getRGB();
    }

    /**
     * The arguments are (period, offset), the reverse of rainbowColor's (offset, period), and the
     * color has full saturation and brightness.
     */
    public static int hueCycleRgb(int period, int offset) {
      float hue = (float)((System.currentTimeMillis() + (long)offset) % (long)period);
      hue/= period;
      return Color.getHSBColor(hue, 1.0F, 1.0F).getRGB();
    }

    public static int hueCycleRgbCustom(int period, int offset, float brightness, float saturation) {
      float hue = (float)((System.currentTimeMillis() + (long)offset) % (long)period);
      hue/= period;
      return Color.getHSBColor(hue, saturation, brightness).getRGB();
    }

    /**
     * The offset is added in degrees after the time is divided, not in milliseconds, so an offset
     * of 180 gives the opposite hue at the same moment.
     */
    public static int rainbowWithOffset(float offset, float saturation, float brightness) {
      double hue = Math.ceil((double)System.currentTimeMillis() / 20.0D + offset);
      hue %= 360.0D;
      return Color.getHSBColor((float)(hue / 360.0D), saturation, brightness).getRGB();
    }

    /**
     * Splits rgb into three channels using table-resolved shifts and a mask, rotates the hue and
     * wraps it with % 1.0F. The result comes back from HSBtoRGB with full alpha, so any alpha in
     * the input is dropped.
     */
    private static int shiftHue(int rgb, float shift) {
      float[] hsb = Color.RGBtoHSB(rgb >> decodeInt(6276, 374461212659827990L) & decodeInt(5828, 6491674562748959578L), rgb >> decodeInt(13205, 5696131382746967558L) & decodeInt(5828, 6491674562748959578L), rgb & decodeInt(5828, 6491674562748959578L), null);
      float hue = (hsb[0] + shift) % 1.0F;
      return Color.HSBtoRGB(hue, hsb[1], hsb[2]);
    }

    /**
     * For example seed 12345 and modulus 1000 give a hue of 345 / 1000 = 0.345 before hueShift is
     * applied.
     */
    private static int hashHueColor(long seed, int modulus) {
      float hue = (float)(seed % (long)modulus) / (float)modulus;
      int rgb = Color.HSBtoRGB(hue, 1.0F, 1.0F);
      return shiftHue(rgb, (float)hueShift * 0.1F);
    }

    /**
     * Delegates with a table-resolved period, so callers choose only the offset and whether to
     * blend in HSB.
     */
    public static Color blendAnimated(Color from, Color to, int offset, boolean flag) {
      return animatedBlend(decodeInt(813, 8227677486561844920L), offset, from, to, flag);
    }

    /**
     * t is clamped to [0, 1] and all four channels, alpha included, are blended; red to blue at t
     * = 0.5 gives 255 → 127 and 0 → 127, because lerpInt truncates 127.5.
     */
    public static Color lerpColor(Color from, Color to, float t) {
      t = Math.min(1.0F, Math.max(0.0F, t));
      return new Color(lerpInt(from.getRed(), to.getRed(), t), lerpInt(from.getGreen(), to.getGreen(), t), lerpInt(from.getBlue(), to.getBlue(), t), lerpInt(from.getAlpha(), to.getAlpha(), t));
    }

    /**
     * The counter rises once per period ms, shifted by offset. Values at or above one table
     * constant are subtracted from another, which folds the count back into a rising-then-falling
     * wave. The result is doubled and divided by 360 to give t, and the lerp methods clamp any t
     * above 1. A period of 0 throws on the division.
     */
    public static Color animatedBlend(int period, int offset, Color from, Color to, boolean hsb) {
      int hue = (int)((System.currentTimeMillis() / (long)period + (long)offset) % hueModulus);
      hue = (hue >= decodeInt(31409, 818632691344156470L) ? decodeInt(29348, 3611063776101019439L) - hue : hue) * 2;
      return hsb ? lerpHsbColor(from, to, (float)hue / 360.0F) : lerpColor(from, to, (float)hue / 360.0F);
    }

    /**
     * Hue is interpolated as a plain number with no wrap-around, so going from hue 0.9 to 0.1
     * passes through 0.5 rather than across 0. Alpha is blended separately because RGBtoHSB
     * ignores it.
     */
    public static Color lerpHsbColor(Color from, Color to, float t) {
      t = Math.min(1.0F, Math.max(0.0F, t));
      float[] fromHsb = Color.RGBtoHSB(from.getRed(), from.getGreen(), from.getBlue(), null);
      float[] toHsb = Color.RGBtoHSB(to.getRed(), to.getGreen(), to.getBlue(), null);
      Color mixed = Color.getHSBColor(lerpFloat(fromHsb[0], toHsb[0], t), lerpFloat(fromHsb[1], toHsb[1], t), lerpFloat(fromHsb[2], toHsb[2], t));
      return new Color(mixed.getRed(), mixed.getGreen(), mixed.getBlue(), lerpInt(from.getAlpha(), to.getAlpha(), t));
    }

    /**
     * t is not clamped here, so amount 2 extrapolates past target; the callers above clamp before
     * calling.
     */
    public static Double lerpDouble(double source, double target, double amount) {
      return source + (target - source) * amount;
    }

    /**
     * t is narrowed to float before use, so the blend uses float precision even though the
     * parameter is a double.
     */
    public static float lerpFloat(float start, float end, double t) {
      return lerpDouble(start, end, (float)t).floatValue();
    }

    /**
     * intValue truncates toward zero rather than rounding, which is where the 127 in the lerpColor
     * example comes from.
     */
    public static int lerpInt(int start, int end, double t) {
      return lerpDouble(start, end, (float)t).intValue();
    }

    /**
     * When shadow is true the color argument is ignored and replaced by a hue hashed from the
     * current time. Both branches pass true and ClientBootstrap.lastPulse to the renderer's a.
     */
    public static int drawTimedString(String str, int x, int y, int color, boolean shadow) {
      if (shadow) {
        long now = System.currentTimeMillis();
        int period = decodeInt(13441, 1399348916411459898L);
        int hashedColor = hashHueColor(now, period);
        return RenderUtil.getFontRenderer().a(str, x, y, hashedColor, true, ClientBootstrap.lastPulse);
      } else {
        return RenderUtil.getFontRenderer().a(str, x, y, color, true, ClientBootstrap.lastPulse);
      }
    }

    /**
     * Five passes, each 0.5 units further down and to the right, with alpha lowered by i times a
     * table step, stack up behind the text. Color.hashCode returns the same packed ARGB value as
     * getRGB. The text itself is drawn last so it lands on top. The return value is a table
     * constant, not a width.
     */
    public static int drawShadowedString(String text, double x, double y, int color) {
      for(int i = 0; i < 5; ++i) {
        RenderUtil.getFontRenderer().a(text, (float)x + 0.5F * (float)i, (float)y + 0.5F * (float)i, (new Color(0, 0, 0, decodeInt(20341, 3154532437460357829L) - i * decodeInt(15868, 1210476683052343366L))).hashCode(), false, 1L);
      }

      RenderUtil.getFontRenderer().a(text, (float)x, (float)y, color, false, 1L);
      return decodeInt(4883, 795872356640181935L);
    }

    /**
     * One dark copy offset by 0.6 units is drawn first, then the text in color over it; the return
     * value is a table constant.
     */
    public static int drawStringShadow(String text, double x, double y, int color) {
      RenderUtil.getFontRenderer().a(text, (float)x + 0.6F, (float)y + 0.6F, (new Color(0, 0, 0, decodeInt(9835, 3357096425710615519L))).hashCode(), false, 1L);
      RenderUtil.getFontRenderer().a(text, (float)x, (float)y, color, false, 1L);
      return decodeInt(19599, 3200265982321234185L);
    }

    public static int drawString(String str, int x, int y, int color) {
      return RenderUtil.getFontRenderer().a(str, x, y, color, true, ClientBootstrap.lastPulse);
    }

    /**
     * The color comes from ThemeColor.phasedColor for this index in ARRAYLIST mode, so consecutive
     * indices get phased colors; 0L is passed where drawString passes lastPulse.
     */
    public static int drawModuleString(String text, int x, int y, int index) {
      Color color = ThemeColor.phasedColor(index, ThemeMode.ARRAYLIST);
      return RenderUtil.getFontRenderer().a(text, x, y, color.getRGB(), true, 0L);
    }

    /**
     * A null color leaves whatever GL color is current. Outlines use mode 1, GL_LINES, so the
     * vertices pair up into top, bottom, left and right edges, in that order. setupRenderState and
     * restoreRenderState bracket the glBegin/glEnd pair.
     */
    public static void drawRect(double x, double y, double width, double height, boolean filled, Color color) {
      setupRenderState();
      if (color != null) {
         setGlColor(color);
      }

        int mode = filled ? decodeInt(865, 7965817893192851168L) : 1;
      beginGl(mode);
      glVertex(x, y);
      glVertex(x + width, y);
      glVertex(x + width, y + height);
      glVertex(x, y + height);
      if (!filled) {
         glVertex(x, y);
         glVertex(x, y + height);
         glVertex(x + width, y);
         glVertex(x + width, y + height);
      }

      endGl();
      restoreRenderState();
   }

   public static void beginGl(int mode) {
      GL11.glBegin(mode);
   }

   public static void glVertex(double x, double y) {
      GL11.glVertex2d(x, y);
   }

   /**
    * Must be followed by restoreRenderState after endGl; the two methods toggle different
    * table-resolved capabilities.
    */
   public static void setupRenderState() {
      enableGl(decodeInt(16121, 7858345873494631273L));
      GL11.glBlendFunc(decodeInt(29849, 309275508494051609L), decodeInt(18332, 2397253188983691818L));
      disableGl(decodeInt(23945, 2470993189816631318L));
      disableGl(decodeInt(26870, 6888132053454304634L));
   }

   public static void enableGl(int state) {
      GL11.glEnable(state);
   }

   public static void disableGl(int state) {
      GL11.glDisable(state);
   }

   public static void endGl() {
      GL11.glEnd();
   }

   /**
    * Ends by setting the GL color to white, so callers that tint later draws must set a color
    * again.
    */
   public static void restoreRenderState() {
      enableGl(decodeInt(21890, 5376644119449339964L));
      enableGl(decodeInt(22024, 5244532593569401777L));
      disableGl(decodeInt(28752, 1414487644848106965L));
      setGlColor(Color.white);
   }

   /**
    * A null color falls back to white, and channels are scaled from 0–255 to 0–1 for glColor4d.
    */
   public static void setGlColor(Color color) {
      if (color == null) {
         color = Color.white;
      }

      setGlColorRgba((float)color.getRed() / 255.0F, (float)color.getGreen() / 255.0F, (float)color.getBlue() / 255.0F, (float)color.getAlpha() / 255.0F);
   }

   public static void setGlColorRgb(double red, double green, double blue) {
      setGlColorRgba(red, green, blue, 1.0D);
   }

   public static void setGlColorRgba(double red, double green, double blue, double alpha) {
      GL11.glColor4d(red, green, blue, alpha);
   }

   /**
    * Widths are summed one character at a time from the renderer's b after stripPattern matches
    * are removed; a null text throws NullPointerException from replaceAll.
    */
   public static int stringWidth(String text) {
      int width = 0;
      String stripped = text.replaceAll(stripPattern, "");
      char[] chars = stripped.toCharArray();
      int count = chars.length;

      for(int index = 0; index < count; ++index) {
        char ch = chars[index];
         width += RenderUtil.getFontRenderer().b(ch, ClientBootstrap.lastPulse);
      }

      return width;
   }

   /**
    * Unpacks ARGB with table-resolved shifts and a mask. The modelview is scaled by 0.5 and every
    * coordinate doubled, so vertices land at the same place with twice the resolution; glScaled(2)
    * near the end undoes this. width and height are used as the right and bottom edges, not as
    * extents.
    */
   public static void drawRoundedRectFilled(double x, double y, double width, double height, double radius, int color) {
    float alpha = (float)(color >> decodeInt(28503, 3451203163128083149L) & decodeInt(5828, 6491674562748959578L)) / 255.0F;
    float red = (float)(color >> decodeInt(6276, 374461212659827990L) & decodeInt(5828, 6491674562748959578L)) / 255.0F;
    float green = (float)(color >> decodeInt(13205, 5696131382746967558L) & decodeInt(5828, 6491674562748959578L)) / 255.0F;
    float blue = (float)(color & decodeInt(5828, 6491674562748959578L)) / 255.0F;
      GL11.glPushAttrib(0);
      GL11.glScaled(0.5D, 0.5D, 0.5D);
      x *= 2.0D;
      y *= 2.0D;
      width *= 2.0D;
      height *= 2.0D;
      GL11.glEnable(decodeInt(28752, 1414487644848106965L));
      GL11.glDisable(decodeInt(22024, 5244532593569401777L));
      GL11.glColor4f(red, green, blue, alpha);
      GL11.glEnable(decodeInt(17729, 1264756047231359222L));
      GL11.glBegin(decodeInt(2100, 4573779205857957303L));

      // The corner at (x + radius, y + radius) is traced with sin and cos negated, stepping 3
      // degrees at a time.
      for(int ix = 0; ix <= decodeInt(17349, 9135633680660799057L); ix += 3) {
         GL11.glVertex2d(x + radius + Math.sin((double)ix * Math.PI / 180.0D) * (radius * -1.0D), y + radius + Math.cos((double)ix * Math.PI / 180.0D) * (radius * -1.0D));
      }

      for(int ix = decodeInt(17349, 9135633680660799057L); ix <= decodeInt(31409, 818632691344156470L); ix += 3) {
         GL11.glVertex2d(x + 0.0D + Math.sin((double)ix * Math.PI / 180.0D) * -0.0D, height - 0.0D + Math.cos((double)ix * Math.PI / 180.0D) * -0.0D);
      }

      for(int ix = 0; ix <= decodeInt(17349, 9135633680660799057L); ix += 3) {
         GL11.glVertex2d(width - 0.0D + Math.sin((double)ix * Math.PI / 180.0D) * -0.0D, height - 0.0D + Math.cos((double)ix * Math.PI / 180.0D) * -0.0D);
      }

      // The corner at (width − radius, y + radius) uses positive sin and cos, mirroring the first
      // loop.
      for(int ix = decodeInt(17349, 9135633680660799057L); ix <= decodeInt(31409, 818632691344156470L); ix += 3) {
         GL11.glVertex2d(width - radius + Math.sin((double)ix * Math.PI / 180.0D) * radius, y + radius + Math.cos((double)ix * Math.PI / 180.0D) * radius);
      }

      GL11.glEnd();
      GL11.glEnable(decodeInt(22024, 5244532593569401777L));
      GL11.glDisable(decodeInt(28752, 1414487644848106965L));
      GL11.glDisable(decodeInt(17729, 1264756047231359222L));
      GL11.glDisable(decodeInt(28752, 1414487644848106965L));
      GL11.glEnable(decodeInt(22024, 5244532593569401777L));
      GL11.glScaled(2.0D, 2.0D, 2.0D);
      GL11.glPopAttrib();
   }

   public static void drawRoundedRectOutline(double x, double y, double width, double height, double radius, int color) {
       // Channels are unpacked with a separate set of table entries from the filled variant; the
       // scaling and state handling that follow are the same.
       float alpha = (float)(color >> decodeInt(12290, 4368899905207168396L) & decodeInt(28210, 3304683348354610106L)) / 255.0F;
       float red = (float)(color >> decodeInt(18128, 6215048338965666649L) & decodeInt(5828, 6491674562748959578L)) / 255.0F;
       int mode = glMode;
       float green = (float)(color >> decodeInt(1394, 5843673990123575529L) & decodeInt(5828, 6491674562748959578L)) / 255.0F;
       float blue = (float)(color & decodeInt(5828, 6491674562748959578L)) / 255.0F;
      GL11.glPushAttrib(0);
      GL11.glScaled(0.5D, 0.5D, 0.5D);
      x *= 2.0D;
      y *= 2.0D;
      width *= 2.0D;
      height *= 2.0D;
      GL11.glEnable(decodeInt(28752, 1414487644848106965L));
      GL11.glDisable(decodeInt(22024, 5244532593569401777L));
      GL11.glColor4f(red, green, blue, alpha);
      GL11.glEnable(decodeInt(31825, 4167813486702109133L));
      GL11.glBegin(decodeInt(11385, 5319314967300239841L));

      // a non-zero glMode stops each corner after its first vertex
      int ix = 0;
      while (true) {
          if (ix <= decodeInt(11162, 3193999868925670923L)) {
              GL11.glVertex2d(x + radius + Math.sin((double)ix * Math.PI / 180.0D) * (radius * -1.0D), y + radius + Math.cos((double)ix * Math.PI / 180.0D) * (radius * -1.0D));
              ix += 3;
              if (mode != 0) {
                  break;
              }
              if (mode == 0) {
                  continue;
              }
              Module.interactGuard = !Module.interactGuard;
          }
          // After the first corner, ix jumps to the table start angle used by the second corner.
          ix = decodeInt(17349, 9135633680660799057L);
          break;
      }

      while (true) {
          // Once this corner passes its end angle, ix resets to 0 as the start for the third
          // corner.
          if (ix > decodeInt(15381, 1415185004817146282L)) {
              ix = 0;
              break;
          }
          GL11.glVertex2d(x + radius + Math.sin((double)ix * Math.PI / 180.0D) * (radius * -1.0D), height - radius + Math.cos((double)ix * Math.PI / 180.0D) * (radius * -1.0D));
          ix += 3;
          if (mode != 0) {
              break;
          }
      }

      while (true) {
          // The third corner leaves ix at the start angle for the fourth corner, at the top-right.
          if (ix > decodeInt(17349, 9135633680660799057L)) {
              ix = decodeInt(17349, 9135633680660799057L);
              break;
          }
          GL11.glVertex2d(width - radius + Math.sin((double)ix * Math.PI / 180.0D) * radius, height - radius + Math.cos((double)ix * Math.PI / 180.0D) * radius);
          ix += 3;
          if (mode != 0) {
              break;
          }
      }

      while (true) {
          if (ix > decodeInt(31409, 818632691344156470L)) {
              break;
          }
          GL11.glVertex2d(width - radius + Math.sin((double)ix * Math.PI / 180.0D) * radius, y + radius + Math.cos((double)ix * Math.PI / 180.0D) * radius);
          ix += 3;
          if (mode != 0) {
              return;
          }
      }

      GL11.glEnd();
      GL11.glEnable(decodeInt(22024, 5244532593569401777L));
      GL11.glDisable(decodeInt(28752, 1414487644848106965L));
      GL11.glDisable(decodeInt(17729, 1264756047231359222L));
      GL11.glDisable(decodeInt(28752, 1414487644848106965L));
      GL11.glEnable(decodeInt(22024, 5244532593569401777L));
      GL11.glScaled(2.0D, 2.0D, 2.0D);
      GL11.glPopAttrib();
   }

   /**
    * Outline with radius 0, so each corner loop collapses onto the rectangle's corner point.
    */
   public static void drawRoundedRect(double x, double y, double width, double height, int color) {
      drawRoundedRectOutline(x, y, width, height, 0.0D, color);
   }

   /**
    * Halves x + width and y + height, treating them as opposite edges. With x = 10, width = 110
    * and strWidth = 41, out[0] = 60 − 20 = 40, since 41 / 2 is integer division. The vertical
    * position sits 4 units above the midpoint.
    */
   public static int[] centerStringPos(int strWidth, double x, double y, double width, double height) {
      int[] out = new int[2];
      out[0] = (int)((x + width) / 2.0D - (double)(strWidth / 2));
      out[1] = (int)((y + height) / 2.0D - 4.0D);
      return out;
   }

   /**
    * Edges count as inside; the non-short-circuit & evaluates all four comparisons, with the same
    * result as &&.
    */
   public static boolean isInside(double mouseX, double mouseY, double left, double top, double right, double bottom) {
      return mouseX >= left & mouseX <= right & mouseY >= top & mouseY <= bottom;
   }

   /**
    * new Color(int) ignores the top byte, so the color starts opaque and its alpha becomes 255 ×
    * alpha.
    */
   public static int withAlphaRgb(int rgb, float alpha) {
      Color color = new Color(rgb);
      return withAlpha(color, alpha).getRGB();
   }

   /**
    * Scales the existing alpha rather than replacing it; alpha 200 with t = 0.5 gives 100.
    */
   public static Color withAlpha(Color color, float t) {
      t = Math.min(1.0F, Math.max(0.0F, t));
      return new Color(color.getRed(), color.getGreen(), color.getBlue(), (int)((float)color.getAlpha() * t));
   }

   /**
    * Brightens by dividing each channel by fraction, so fraction should lie in (0, 1). Small
    * non-zero channels are first raised to 1 / (1 − fraction). With fraction 0.7 that floor is 3:
    * pure black becomes (3, 3, 3), and a channel of 2 becomes 3, then 3 / 0.7 = 4. Each channel is
    * capped by a table constant.
    */
   public static Color brighten(Color color, float fraction) {
    int r = color.getRed();
    int g = color.getGreen();
    int b = color.getBlue();
    int alpha = color.getAlpha();
    int minValue = (int)(1.0D/(1.0D - fraction));
      if (r == 0 && g == 0 && b == 0) {
         return new Color(minValue, minValue, minValue, alpha);
      } else {
         if (r > 0 && r < minValue) {
            r = minValue;
         }

         if (g > 0 && g < minValue) {
            g = minValue;
         }

         if (b > 0 && b < minValue) {
            b = minValue;
         }

         return new Color(Math.min((int)((float)r / fraction), decodeInt(5828, 6491674562748959578L)), Math.min((int)((float)g / fraction), decodeInt(5828, 6491674562748959578L)), Math.min((int)((float)b / fraction), decodeInt(5828, 6491674562748959578L)), alpha);
      }
   }

   public static void drawEntityCircle(m9 entity, double radius, boolean filled) {
      try {
         GL11.glPushMatrix();
         GL11.glDisable(decodeInt(22024, 5244532593569401777L));
         GL11.glEnable(decodeInt(17729, 1264756047231359222L));
         GL11.glEnable(decodeInt(20687, 2358822821416111442L));
         GL11.glEnable(decodeInt(28752, 1414487644848106965L));
         GL11.glBlendFunc(decodeInt(11432, 4756197460179284266L), decodeInt(30594, 7377096499793734164L));
         GL11.glHint(decodeInt(9409, 2571315975534213451L), decodeInt(31582, 8102504571773265607L));
         GL11.glHint(decodeInt(25682, 2418126716101769703L), decodeInt(19979, 4781142227508663172L));
         GL11.glHint(decodeInt(23231, 6411366000432777010L), decodeInt(19979, 4781142227508663172L));
         GL11.glDepthMask(false);
         bO.a(decodeInt(28991, 1945374343181511822L), 0.0F);
         if (filled) {
            GL11.glShadeModel(decodeInt(2875, 2325613656495150783L));
         }
         bO.K();
         GL11.glBegin(5);
         // Each axis is interpolated 0.9 of the way between the entity's paired fields, minus the
         // render manager's matching offset; y also bobs by sin(time / 200) + 1.
         double x = entity.a6 + (entity.bE - entity.a6) * 0.8999999761581421D - RenderUtil.getRenderManager().j;
         double y = entity.h + (entity.aY - entity.h) * 0.8999999761581421D - RenderUtil.getRenderManager().t + Math.sin((double)System.currentTimeMillis() / 200.0D) + 1.0D;
         double z = entity.G + (entity.bH - entity.G) * 0.8999999761581421D - RenderUtil.getRenderManager().c;

         // The step is 2π/64, so the ring has about 64 points; the float accumulator can add or
         // drop one at the end.
         for(float i = 0.0F; i < 6.283185307179586D; i = (float)((double)i + 0.09817477042468103D)) {
            double pointX = x + radius * Math.cos((double)i);
            double pointZ = z + radius * Math.sin((double)i);
            Color color = new Color(decodeInt(5828, 6491674562748959578L), decodeInt(5828, 6491674562748959578L), decodeInt(5828, 6491674562748959578L), decodeInt(5828, 6491674562748959578L));

            // When filled, each ring point is preceded by a lower vertex with alpha 0, so the
            // triangle strip forms a band fading downward. The second glColor4f leaves alpha at
            // 0.85 for the ring vertex.
            if (filled) {
               GL11.glColor4f((float)color.getRed() / 255.0F, (float)color.getGreen() / 255.0F, (float)color.getBlue() / 255.0F, 0.0F);
               GL11.glVertex3d(pointX, y - Math.cos((double)System.currentTimeMillis() / 200.0D) / 2.0D, pointZ);
               GL11.glColor4f((float)color.getRed() / 255.0F, (float)color.getGreen() / 255.0F, (float)color.getBlue() / 255.0F, 0.85F);
            }

            GL11.glVertex3d(pointX, y, pointZ);
         }

         GL11.glEnd();
         if (filled) {
            GL11.glShadeModel(decodeInt(19784, 8498954570066301151L));
         }

         GL11.glDepthMask(true);
         GL11.glEnable(decodeInt(3366, 6614537188419129502L));
         bO.a(decodeInt(19361, 8941810187234547218L), 0.1F);
         bO.q();
         GL11.glDisable(decodeInt(17729, 1264756047231359222L));
         GL11.glDisable(decodeInt(17729, 1264756047231359222L));
         GL11.glEnable(decodeInt(1260, 4976383548197198161L));
         GL11.glEnable(decodeInt(22024, 5244532593569401777L));
         GL11.glPopMatrix();
         GL11.glColor3f(255.0F, 255.0F, 255.0F);
      } catch (Exception e) {
         // Any exception is reported through sendChatError as its toString rather than propagated,
         // so one failed draw does not abort the caller's frame.
         RenderUtil.sendChatError(e.toString());
      }

   }

   // resolves an encoded int constant from the decoded table, caching the result
   private static int decodeInt(int id, long key) {
      // The index comes from id XOR the key's low 15 bits XOR a fixed value, and must land in 0–46
      // or the array access throws. The first call per index XORs the table entry with the full
      // key and keeps the low 32 bits; later calls return the cached value.
      int index = id ^ (int)(key & 0x7fffL) ^ 0x5d9d;
      if (keyCache[index] == null) {
         keyCache[index] = (int)(keyTable[index] ^ key);
      }
      return keyCache[index];
   }
}
