package talvetra;

import com.craftrise.b3;
import com.craftrise.gM;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

public class CombatModule extends TimedModule {
   public static int[] helmetIds;
   public static int[] chestplateIds;
   public static int[] leggingsIds;
   public static int[] bootsIds;
   public byte slotIndex;
   public static int mode;
   private static final String moduleName;
   private static final long[] intKeys;
   private static final Integer[] intCache;
   private static final long[] longKeys;
   private static final Long[] longCache;

   static {
      try {
         // decode the module name
         char[] chars = "".toCharArray();
         int index = 0;
         do {
            int key;
            switch (index % 7) {
               case 0:
                  key = 32;
                  break;
               case 1:
                  key = 52;
                  break;
               case 2:
                  key = 101;
                  break;
               case 3:
                  key = 106;
                  break;
               case 4:
                  key = 100;
                  break;
               case 5:
                  key = 24;
                  break;
               default:
                  key = 100;
                  break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
         } while (index < chars.length);
         moduleName = new String(chars).intern();

         // keys for the encoded int constants, stored across two strings
         long intMask = 2158428230073469390L;
         long[] decodedIntKeys = new long[29];
         int keyIndex = 0;
         String part = "";
         int partLength = "".length();
         int offset = 0;
         boolean lastPart = false;
         while (true) {
            int start = offset;
            offset += 8;
            byte[] bytes = part.substring(start, offset).getBytes("");
            decodedIntKeys[keyIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ intMask;
            if (offset >= partLength) {
               if (lastPart) {
                  break;
               }
               part = "";
               partLength = "".length();
               offset = 0;
               lastPart = true;
            }
         }
         intKeys = decodedIntKeys;
         intCache = new Integer[29];

         // keys for the encoded long constants
         long longMask = 5138965438113371392L;
         long[] decodedLongKeys = new long[2];
         int longIndex = 0;
         String longPart = "";
         int longPartLength = "".length();
         int longOffset = 0;
         do {
            int start = longOffset;
            longOffset += 8;
            byte[] bytes = longPart.substring(start, longOffset).getBytes("");
            decodedLongKeys[longIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                  | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                  | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ longMask;
         } while (longOffset < longPartLength);
         longKeys = decodedLongKeys;
         longCache = new Long[2];

         int[] helmets = new int[decodeInt(25897, 6285395213361516142L)];
         helmets[0] = decodeInt(25720, 8817099357909684017L);
         helmets[1] = decodeInt(28123, 4831120047623440020L);
         helmets[2] = decodeInt(17747, 1070386373318684167L);
         helmets[3] = decodeInt(30653, 7907915593933724903L);
         helmets[4] = decodeInt(3977, 2418328252157322444L);
         helmets[5] = decodeInt(8400, 2861592659823053716L);
         helmetIds = helmets;
         int[] chestplates = new int[decodeInt(11448, 7341315737278531565L)];
         chestplates[0] = decodeInt(12902, 6626689915156191547L);
         chestplates[1] = decodeInt(24790, 556772067762965376L);
         chestplates[2] = decodeInt(20546, 1722930163680328469L);
         chestplates[3] = decodeInt(15136, 5528535594636726379L);
         chestplates[4] = decodeInt(25953, 3455987609540234787L);
         chestplates[5] = decodeInt(30666, 5655299258127195284L);
         chestplateIds = chestplates;
         int[] leggings = new int[decodeInt(11448, 7341315737278531565L)];
         leggings[0] = decodeInt(30488, 7713585873400929368L);
         leggings[1] = decodeInt(10087, 5193461960650902570L);
         leggings[2] = decodeInt(5495, 4406197876229471796L);
         leggings[3] = decodeInt(9299, 6914130731272425237L);
         leggings[4] = decodeInt(17816, 1605443941589659348L);
         leggings[5] = decodeInt(24570, 4269983131032630435L);
         leggingsIds = leggings;
         int[] boots = new int[decodeInt(11448, 7341315737278531565L)];
         boots[0] = decodeInt(16645, 271933911893912153L);
         boots[1] = decodeInt(268, 6812317661315852866L);
         boots[2] = decodeInt(1083, 5040119356941037411L);
         boots[3] = decodeInt(22709, 4120986916945572846L);
         boots[4] = decodeInt(12802, 4526171746848561480L);
         boots[5] = decodeInt(28956, 9082006686598273629L);
         bootsIds = boots;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public CombatModule() {
      super(moduleName, Category.COMBAT, 0, 0);
   }

   @Override
   public void onEnable() {
      this.slotIndex = -1;
      super.onEnable();
   }

   public static String stackTraceToString(Exception e) {
       StringWriter sw = new StringWriter();
       PrintWriter pw = new PrintWriter(sw);
       e.printStackTrace(pw);
       return sw.toString();
   }

   @Override
   public void tickTimer() {
      try {
         if (!this.isEnabled()) {
            return;
         }
         if (RenderUtil.getOpenScreen() != null) {
            return;
         }
         if (this.slotIndex < 3) {
            this.slotIndex++;
         } else {
            this.slotIndex = 0;
         }

         gM armorStack = InventorySlots.getArmorStack(3 - this.slotIndex);
         int armorId = 0;
         if (armorStack != null) {
            try {
               Method getItem = ReflectionUtil.findMethod(b3.class, gM.class, new Class[0]);
               Method getItemId = ReflectionUtil.findMethod(int.class, b3.class, new Class[]{b3.class});
               b3 item = (b3) getItem.invoke(armorStack);
               armorId = (Integer) getItemId.invoke(null, item);
            } catch (Exception e) {
               RenderUtil.sendChatError(stackTraceToString(e));
            }
         }

         int[] ids;
         if (this.slotIndex == 0) {
            ids = helmetIds;
         } else if (this.slotIndex == 1) {
            ids = chestplateIds;
         } else if (this.slotIndex == 2) {
            ids = leggingsIds;
         } else {
            ids = bootsIds;
         }

         // already wearing the first listed piece
         if (ids[0] == armorId) {
            if (armorStack == null) {
               return;
            }
            if (!armorStack.h(decodeLong(30417, 4453237474077164849L))) {
               return;
            }
         }

         int bestSlot = -1;
         boolean bestFlag = false;
         if (armorId > 0) {
            bestFlag = armorStack.h(decodeLong(7532, 4886982569719279245L));
         }

         // position of the worn piece in the list, lower is better
         int bestTier;
         for (bestTier = 0; bestTier < ids.length; bestTier++) {
            if (armorId == ids[bestTier]) {
               break;
            }
         }
         if (bestTier == ids.length) {
            bestTier = decodeInt(11448, 7341315737278531565L);
         }

         for (int slot = 0; slot < decodeInt(515, 4510304531486927179L); slot++) {
            gM stack = InventorySlots.getMainStack(slot);
            if (stack == null) {
               continue;
            }
            int stackId = 0;
            try {
               Method getItem = ReflectionUtil.findMethod(b3.class, gM.class, new Class[0]);
               Method getItemId = ReflectionUtil.findMethod(int.class, b3.class, new Class[]{b3.class});
               b3 item = (b3) getItem.invoke(stack);
               stackId = (Integer) getItemId.invoke(null, item);
            } catch (Exception e) {
               RenderUtil.sendChatError(stackTraceToString(e));
            }

            for (int tier = 0; tier < ids.length; tier++) {
               if (stackId != ids[tier]) {
                  continue;
               }
               boolean flag = stack.h(decodeLong(7532, 4886982569719279245L));
               if (tier < bestTier || tier == bestTier && flag && !bestFlag) {
                  bestSlot = slot;
                  bestTier = tier;
                  bestFlag = flag;
               }
               break;
            }

            // nothing can beat the first listed piece with the flag set
            if (bestTier == 0 && bestFlag) {
               break;
            }
         }

         if (bestSlot == -1) {
            return;
         }

         RenderUtil.getController().a(Player.getInventoryContainer().i, 5 + this.slotIndex, 0, 1, RenderUtil.getPlayer(), 0L);
         RenderUtil.getController().a(Player.getInventoryContainer().i,
               bestSlot < decodeInt(12427, 2596083180326673371L) ? bestSlot + decodeInt(16560, 2845300836711246831L) : bestSlot,
               0, 1, RenderUtil.getPlayer(), 0L);
         super.tickTimer();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private static int decodeInt(int index, long key) {
      index ^= (int)(key & 32767L) ^ '\u6b4c';
      if(intCache[index] == null) {
         intCache[index] = (int)(intKeys[index] ^ key);
      }

      return intCache[index];
   }

   private static long decodeLong(int index, long key) {
      index = (index ^ (int)key ^ 13280) & '\u7fff';
      if(longCache[index] == null) {
         longCache[index] = longKeys[index] ^ key;
      }

      return longCache[index];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
