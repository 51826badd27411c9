package talvetra;

import com.craftrise.b3;
import com.craftrise.client.ez;
import com.craftrise.gM;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

public class InventoryChecker extends TimedModule {

   public static int[] primaryIds;
   public static int[] secondaryIds;
   public static int[] tertiaryIds;
   public static int[] extraIds;
   public static InvManagerStruct[][] INSTANCES;
   public static String nameSuffix;
   public static BooleanSetting autoDisable;
   public static ModeSetting mode;
   public static boolean[] keptSlots;
   public byte cursor;
   private static final String[] strings;
   private static final long[] encodedConstants;
   private static final Integer[] constantCache;
   private static final long stackKey;

   static {
      try {
         String[] decoded = new String[10];
         int count = 0;
         String data = "";
         int dataLength = "".length();
         char partLength = '\u000b';
         int index = -1;
         boolean secondPart = false;
         // every entry is followed by the length of the next one; two blocks are read in turn
         while (true) {
            index++;
            decoded[count++] = decodeString(data.substring(index, index + partLength));
            index += partLength;
            if (index < dataLength) {
               partLength = data.charAt(index);
               continue;
            }
            if (secondPart) {
               break;
            }
            secondPart = true;
            data = "";
            dataLength = "".length();
            partLength = '\u0007';
            index = -1;
         }
         strings = decoded;

         long key = 2406014484034615776L;
         long[] values = new long[61];
         int valueCount = 0;
         String longData = "";
         int longDataLength = "".length();
         int offset = 0;
         boolean secondLongPart = false;
         // two blocks of 8-byte big-endian values, each xored with the key
         while (true) {
            int start = offset;
            offset += 8;
            byte[] bytes = longData.substring(start, offset).getBytes("");
            long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                  | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                  | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            values[valueCount++] = value ^ key;
            if (offset < longDataLength) {
               continue;
            }
            if (secondLongPart) {
               break;
            }
            secondLongPart = true;
            longData = "";
            longDataLength = "".length();
            offset = 0;
         }
         encodedConstants = values;
         constantCache = new Integer[61];
         stackKey = 0x24eedc6362fa277fL ^ 0x24eedc6362fa2760L;

         int[] primary = new int[constant(17321, 8643777427446385344L)];
         primary[0] = constant(24115, 4728972269304600431L);
         primary[1] = constant(29012, 8313357183185811463L);
         primary[2] = constant(25048, 3178465005841639587L);
         primary[3] = constant(16392, 9020347094243952971L);
         primary[4] = constant(18977, 7829965809881203567L);
         primary[5] = constant(18046, 6251490670446628664L);
         primary[constant(26398, 2078069492139945585L)] = constant(9845, 6748027786412502811L);
         primary[constant(15426, 7664244729196229893L)] = constant(19620, 5783874044034893260L);
         primary[constant(3824, 3883117510512379788L)] = constant(9769, 5719552376484474724L);
         primary[constant(4928, 3640541385498171948L)] = constant(29662, 5273175524371167882L);
         primaryIds = primary;

         int[] secondary = new int[constant(14434, 4048853658840183099L)];
         secondary[0] = constant(26021, 52896075051396319L);
         secondary[1] = constant(13201, 6107209900386728666L);
         secondary[2] = constant(25230, 8532283622358641612L);
         secondary[3] = constant(10417, 6480480868703379952L);
         secondary[4] = constant(23005, 1603853987688632494L);
         secondary[5] = constant(1921, 6723557785574575861L);
         secondaryIds = secondary;

         tertiaryIds = new int[]{constant(10737, 5460346053179515049L),
               constant(9641, 4765001576196058367L),
               constant(16548, 1309902159219608036L)};

         int[] extra = new int[constant(14434, 4048853658840183099L)];
         extra[0] = constant(1938, 7033054522149048034L);
         extra[1] = constant(1527, 4322173022773578882L);
         extra[2] = constant(26992, 2874879258573692946L);
         extra[3] = constant(22120, 8358437187908165439L);
         extra[4] = constant(21111, 6097017793396136709L);
         extra[5] = constant(16215, 9080011063562843708L);
         extraIds = extra;

         InvManagerStruct[][] layouts = new InvManagerStruct[3][];

         InvManagerStruct[] first = new InvManagerStruct[constant(31173, 2574451040818360479L)];
         first[0] = new InvManagerStruct(-1, primaryIds);
         first[1] = new InvManagerStruct(-1, new int[]{constant(4951, 271256700477348393L)});
         first[2] = new InvManagerStruct(2, ItemLists.blockIds);
         first[3] = new InvManagerStruct(2, secondaryIds);
         first[4] = new InvManagerStruct(1, new int[]{constant(9703, 4825940490493504666L),
               constant(31137, 3803753233390432508L)});
         first[5] = new InvManagerStruct(tertiaryIds.length - 1, tertiaryIds);
         first[constant(14434, 4048853658840183099L)] = new InvManagerStruct(extraIds.length - 1, extraIds);
         int groupIndex = constant(351, 8360873417797732393L);
         int[] group = new int[constant(14434, 4048853658840183099L)];
         group[0] = constant(22118, 1109301000547950347L);
         group[1] = constant(16718, 614384914960795684L);
         group[2] = constant(2668, 8645886237701767973L);
         group[3] = constant(27435, 576443400607228498L);
         group[4] = constant(32195, 6190106054899954875L);
         group[5] = constant(10047, 684414643032960606L);
         first[groupIndex] = new InvManagerStruct(-1, group);
         first[constant(2832, 4614470244986094195L)] = new InvManagerStruct(-1,
               new int[]{constant(9223, 1475873588035661138L)});
         first[constant(10352, 8037594249869402426L)] = new InvManagerStruct(-1,
               new int[]{constant(2532, 7281511438653685915L)});
         first[constant(18030, 661827969195462425L)] = new InvManagerStruct(0, CombatModule.helmetIds);
         first[constant(12000, 3361810421614028716L)] = new InvManagerStruct(0, CombatModule.chestplateIds);
         first[constant(26532, 7891605440435351291L)] = new InvManagerStruct(0, CombatModule.leggingsIds);
         first[constant(12673, 4798141810771769553L)] = new InvManagerStruct(0, CombatModule.bootsIds);
         layouts[0] = first;

         InvManagerStruct[] second = new InvManagerStruct[constant(24687, 4978958945528637738L)];
         second[0] = new InvManagerStruct(1, primaryIds);
         second[1] = new InvManagerStruct(0, new int[]{constant(14307, 1272998754530967172L)});
         second[2] = new InvManagerStruct(2, secondaryIds);
         second[3] = new InvManagerStruct(0, tertiaryIds);
         second[4] = null;
         second[5] = null;
         second[constant(14434, 4048853658840183099L)] = null;
         second[constant(351, 8360873417797732393L)] = null;
         second[constant(2832, 4614470244986094195L)] = new InvManagerStruct(0,
               new int[]{constant(31545, 6911390463798047335L)});
         second[constant(10352, 8037594249869402426L)] = new InvManagerStruct(-1,
               new int[]{constant(24622, 2973142498032085350L)});
         second[constant(18030, 661827969195462425L)] = new InvManagerStruct(0, CombatModule.helmetIds);
         second[constant(14433, 7703659561659674931L)] = new InvManagerStruct(0, CombatModule.chestplateIds);
         second[constant(17924, 5911942702491094879L)] = new InvManagerStruct(0, CombatModule.leggingsIds);
         second[constant(1078, 642396947055742294L)] = new InvManagerStruct(0, CombatModule.bootsIds);
         layouts[1] = second;

         layouts[2] = new InvManagerStruct[]{
               new InvManagerStruct(0, new int[]{constant(24500, 4924708456789825253L)}).withLimit(2),
               new InvManagerStruct(0, new int[]{constant(4856, 6028929712394279868L)})};
         INSTANCES = layouts;

         nameSuffix = strings[0];
         autoDisable = new BooleanSetting(strings[6] + nameSuffix, false);
         mode = new ModeSetting(strings[7], strings[3], new String[]{strings[5], strings[8], strings[4]});
         keptSlots = new boolean[constant(26395, 231060444687330922L)];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   public InventoryChecker() {
      super(strings[9], Category.PLAYER, 0, 0);
      settings.add(autoDisable);
      settings.add(mode);
   }

   @Override
   public void onEnable() {
      cursor = -1;
      super.onEnable();
   }

   public static String getStackTrace(Exception exception) {
      StringWriter writer = new StringWriter();
      PrintWriter printer = new PrintWriter(writer);
      exception.printStackTrace(printer);
      return writer.toString();
   }

   @Override
   public void tickTimer() {
      if (!hasDelayPassed()) {
         return;
      }
      try {
         int layout = 0;
         // the mode names are interned, so they are compared by reference
         if (mode.getMode() == strings[5]) {
            layout = 0;
         } else if (mode.getMode() == strings[1]) {
            layout = 1;
         } else if (mode.getMode() == strings[2]) {
            layout = 2;
         }

         if (RenderUtil.getOpenScreen() != null) {
            cursor = -1;
            return;
         }

         int bestSlot = 0;
         ++cursor;
         if (cursor == 0) {
            InvManagerStruct[] structs = INSTANCES[layout];
            for (int index = 0; index < structs.length; ++index) {
               InvManagerStruct struct = structs[index];
               if (struct != null) {
                  struct.bestIndex = -1;
               }
            }

            for (int slot = 0; slot < constant(4561, 2556444407075379358L); slot = (byte) (slot + 1)) {
               keptSlots[slot] = false;
            }
         }

         if (cursor < INSTANCES[layout].length) {
            InvManagerStruct struct = INSTANCES[layout][cursor];
            if (struct == null) {
               keptSlots[cursor] = true;
               return;
            }

            // find the inventory slot holding the most preferred item of this group
            boolean bestFlagged = false;
            for (int slot = 0; slot < constant(4561, 2556444407075379358L); slot = (byte) (slot + 1)) {
               gM stack = InventorySlots.getMainStack(slot);
               if (stack == null) {
                  continue;
               }

               int itemId = 0;
               int maxDamage = 0;
               try {
                  Method getItem = ReflectionUtil.findMethod(b3.class, gM.class, new Class[0]);
                  Method getIdFromItem = ReflectionUtil.findMethod(int.class, b3.class, new Class[]{b3.class});
                  Method getMaxDamage = ReflectionUtil.findMethod(int.class, b3.class, new Class[0]);
                  b3 item = (b3) getItem.invoke(stack);
                  itemId = (Integer) getIdFromItem.invoke(null, item);
                  maxDamage = (Integer) getMaxDamage.invoke(item);
               } catch (Exception e) {
                  RenderUtil.sendChatError(getStackTrace(e));
               }

               for (byte index = 0; index < struct.ids.length; index++) {
                  if (struct.ids[index] != itemId) {
                     continue;
                  }
                  boolean flagged = stack.h(stackKey);
                  boolean candidate;
                  if (index < struct.bestIndex || struct.bestIndex == -1) {
                     candidate = true;
                  } else {
                     candidate = index == struct.bestIndex && flagged && !bestFlagged;
                  }
                  if (candidate && maxDamage - stack.b() > struct.minDurability) {
                     struct.bestIndex = index;
                     bestSlot = slot;
                     bestFlagged = flagged;
                  }
                  break;
               }

               if (struct.bestIndex == 0 && bestFlagged) {
                  break;
               }
            }

            if (struct.bestIndex > -1) {
               if (cursor < constant(10352, 8037594249869402426L)) {
                  if (bestSlot != cursor) {
                     ez controller = RenderUtil.getController();
                     int windowId = Player.getInventoryContainer().i;
                     int containerSlot = bestSlot < constant(10352, 8037594249869402426L)
                           ? bestSlot + constant(4561, 2556444407075379358L)
                           : bestSlot;
                     controller.a(windowId, containerSlot, cursor, 2, RenderUtil.getPlayer(), 0L);
                     super.tickTimer();
                  }
                  keptSlots[cursor] = true;
               } else {
                  keptSlots[bestSlot] = true;
               }
            } else if (InventorySlots.getMainStack(cursor) == null) {
               keptSlots[cursor] = true;
            }
            return;
         }

         // after all groups are placed, drop every stack that is not wanted
         byte slot = (byte) (cursor - INSTANCES[layout].length);
         if (slot == constant(4561, 2556444407075379358L)) {
            this.cursor = -1;
            if (!autoDisable.getValue()) {
               return;
            }
            this.toggle();
            return;
         }

         if (keptSlots[slot]) {
            return;
         }

         gM stack = InventorySlots.getMainStack(slot);
         if (stack != null) {
            int itemId = 0;
            int maxDamage = 0;
            try {
               Method getItem = ReflectionUtil.findMethod(b3.class, gM.class, new Class[0]);
               Method getMaxDamage = ReflectionUtil.findMethod(int.class, b3.class, new Class[0]);
               Method getIdFromItem = ReflectionUtil.findMethod(int.class, b3.class, new Class[]{b3.class});
               b3 item = (b3) getItem.invoke(stack);
               itemId = (Integer) getIdFromItem.invoke(null, item);
               maxDamage = (Integer) getMaxDamage.invoke(item);
            } catch (Exception e) {
               RenderUtil.sendChatError(getStackTrace(e));
            }

            for (int group = 0; group < INSTANCES[layout].length; group = (byte) (group + 1)) {
               InvManagerStruct struct = INSTANCES[layout][group];
               if (struct == null) {
                  continue;
               }
               for (int index = 0; index < struct.ids.length; index = (byte) (index + 1)) {
                  if (itemId != struct.ids[index]) {
                     continue;
                  }
                  if (index <= struct.bestIndex + struct.tolerance
                        && maxDamage - stack.b() > struct.minDurability) {
                     return;
                  }
                  ez controller = RenderUtil.getController();
                  int windowId = Player.getInventoryContainer().i;
                  int containerSlot = slot < constant(10352, 8037594249869402426L)
                        ? slot + constant(4561, 2556444407075379358L)
                        : slot;
                  controller.a(windowId, containerSlot, 1, 4, RenderUtil.getPlayer(), 0L);
                  super.tickTimer();
                  return;
               }
            }

            ez controller = RenderUtil.getController();
            int windowId = Player.getInventoryContainer().i;
            int containerSlot = slot < constant(10352, 8037594249869402426L)
                  ? slot + constant(4561, 2556444407075379358L)
                  : slot;
            controller.a(windowId, containerSlot, 1, 4, RenderUtil.getPlayer(), 0L);
            super.tickTimer();
         }
      } catch (Exception e) {
         RenderUtil.logError(getStackTrace(e));
      }
   }

   private static String decodeString(String part) {
      char[] chars = part.toCharArray();
      int position = 0;
      do {
         int key;
         switch (position % 7) {
            case 0:
               key = 54;
               break;
            case 1:
               key = 57;
               break;
            case 2:
               key = 49;
               break;
            case 3:
               key = 122;
               break;
            case 4:
               key = 57;
               break;
            case 5:
               key = 14;
               break;
            default:
               key = 43;
               break;
         }
         chars[position] = (char) (chars[position] ^ key);
         position++;
      } while (position < chars.length);
      return new String(chars).intern();
   }

   // decodes an integer constant and caches it
   private static int constant(int id, long key) {
      int index = id ^ (int) (key & 0x7fffL) ^ 0x95b;
      if (constantCache[index] == null) {
         constantCache[index] = (int) (encodedConstants[index] ^ key);
      }
      return constantCache[index];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
