package talvetra;

import com.craftrise.client.cz;
import com.craftrise.client.d0;
import com.craftrise.client.gD;

import cr.launcher.ResourceLocation;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class StringDecodingFontRenderer extends d0 {
   static String placeholderToken;
   public static Map<String, String> replacements;
   private static final String RANDOM_CHARS;
   private static final String[] stringTable;

   static {
      String[] table = new String[25];
      int index = 0;
      String data = "";
      int length = "".length();
      char chunkLength = '\u0002';
      int offset = -1;
      boolean secondPart = false;
      // Each entry is stored as a length character followed by its XOR-masked characters
      while (true) {
         offset++;
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;
         do {
            int mask;
            switch (pos % 7) {
               case 0:
                  mask = 74;
                  break;
               case 1:
                  mask = 44;
                  break;
               case 2:
                  mask = 37;
                  break;
               case 3:
                  mask = 54;
                  break;
               case 4:
                  mask = 56;
                  break;
               case 5:
                  mask = 16;
                  break;
               default:
                  mask = 69;
                  break;
            }
            chars[pos] = (char) (chars[pos] ^ mask);
            pos++;
         } while (pos < chars.length);

         table[index++] = new String(chars).intern();
         if ((offset += chunkLength) < length) {
            chunkLength = data.charAt(offset);
            continue;
         }

         if (secondPart) {
            break;
         }

         data = "";
         length = "".length();
         chunkLength = '\u0002';
         offset = -1;
         secondPart = true;
      }

      stringTable = table;
      RANDOM_CHARS = stringTable[12];
      String playerName = RenderUtil.getPlayerName(RenderUtil.getPlayer());
      placeholderToken = playerName.replace(stringTable[15], "").replace(stringTable[10], "").replace(stringTable[11], "")
            .replace(stringTable[18], "").replace(stringTable[7], "").replace(stringTable[16], "")
            .replace(stringTable[8], "").replace(stringTable[17], "").replace(stringTable[13], "")
            .replace(stringTable[2], "").replace(stringTable[23], "").replace(stringTable[21], "")
            .replace(stringTable[0], "").replace(stringTable[14], "").replace(stringTable[9], "")
            .replace(stringTable[3], "").replace(stringTable[19], "").replace(stringTable[5], "")
            .replace(stringTable[1], "").replace(stringTable[6], "").replace(stringTable[4], "")
            .replace(stringTable[22], "");
      replacements = new HashMap<>();
   }

   public static String randomString(int length) {
      int depth = ClickInterceptor.clickDepth;
      String moduleName = stringTable[24];
      if (depth != 0) {
         return moduleName;
      }

      if (!ModuleList.isModuleEnabled(moduleName)) {
         return placeholderToken;
      }

      SecureRandom random = new SecureRandom();
      StringBuilder builder = new StringBuilder(length);

      for (int i = 0; i < length; i++) {
         String chars = stringTable[20];
         builder.append(RANDOM_CHARS.charAt(random.nextInt(chars.length())));
         if (depth != 0) {
            return builder.toString();
         }
      }

      return builder.toString();
   }

   private String applyReplacements(String text) {
      for (Map.Entry<String, String> entry : replacements.entrySet()) {
         text = text.replace(entry.getKey(), entry.getValue());
      }

      return text;
   }

   public StringDecodingFontRenderer(cz context, ResourceLocation location, gD textureManager, boolean unicode) {
      super(context, location, textureManager, unicode);
      ReflectionUtil.copyFieldValues(this, RenderUtil.getFontRenderer(), d0.class, new Class[0]);
   }

   @Override
   public int a(String text, float x, float y, int color, long key) {
      return super.a(this.applyReplacements(text.replace(placeholderToken, randomString(placeholderToken.length()))), x, y, color, key);
   }

   @Override
   public int a(String text, float x, float y, int color, boolean shadow, long key) {
      return super.a(this.applyReplacements(text.replace(placeholderToken, randomString(placeholderToken.length()))), x, y, color, shadow, key);
   }

   @Override
   public int b(String text, float x, float y, int color, boolean shadow, boolean flag, long key) {
      return super.b(this.applyReplacements(text.replace(placeholderToken, randomString(placeholderToken.length()))), x, y, color, shadow, flag, key);
   }
}
