package talvetra;

import com.craftrise.b3;
import com.craftrise.gM;
import com.craftrise.lU;
import com.craftrise.mg;

import java.lang.reflect.Method;

public class InventorySlots {
   // Its int value is the number of hotbar slots searched
   private static final long HOTBAR_SIZE = 0x9e0fe8c7a0e186cdL ^ 0x15e7753ba0e186c4L;

   public static int getCurrentSlot(lU inventory) {
      return inventory.c;
   }

   public static int getCurrentSlot(mg game) {
      return getCurrentSlot(Player.getInventory(game));
   }

   public static int getCurrentSlot() {
      return getCurrentSlot(RenderUtil.getPlayer());
   }

   public static void setCurrentSlot(lU inventory, int slot) {
      inventory.c = slot;
   }

   public static void setCurrentSlot(mg game, int slot) {
      setCurrentSlot(Player.getInventory(game), slot);
   }

   public static void setCurrentSlot(int slot) {
      setCurrentSlot(RenderUtil.getPlayer(), slot);
   }

   public static gM[] getMainInventory(lU inventory) {
      return inventory.e;
   }

   public static gM[] getMainInventory(mg game) {
      return getMainInventory(Player.getInventory(game));
   }

   public static gM[] getMainInventory() {
      return getMainInventory(RenderUtil.getPlayer());
   }

   public static gM getMainStack(lU inventory, int slot) {
      return getMainInventory(inventory)[slot];
   }

   public static gM getMainStack(mg game, int slot) {
      return getMainStack(Player.getInventory(game), slot);
   }

   public static gM getMainStack(int slot) {
      return getMainStack(RenderUtil.getPlayer(), slot);
   }

   public static gM[] getArmorInventory(lU inventory) {
      return inventory.f;
   }

   public static gM[] getArmorInventory(mg game) {
      return getArmorInventory(Player.getInventory(game));
   }

   public static gM[] getArmorInventory() {
      return getArmorInventory(RenderUtil.getPlayer());
   }

   public static gM getArmorStack(lU inventory, int slot) {
      return getArmorInventory(inventory)[slot];
   }

   public static gM getArmorStack(mg game, int slot) {
      return getArmorStack(Player.getInventory(game), slot);
   }

   public static gM getArmorStack(int slot) {
      return getArmorStack(RenderUtil.getPlayer(), slot);
   }

   public static gM getCurrentStack(lU inventory) {
      return getCurrentSlot(inventory) < 0 ? null : getMainInventory(inventory)[getCurrentSlot(inventory)];
   }

   public static gM getCurrentStack(mg game) {
      return getCurrentStack(Player.getInventory(game));
   }

   public static gM getCurrentStack() {
      return getCurrentStack(RenderUtil.getPlayer());
   }

   public static int findMatchingSlot(int[] ids) {
      boolean fastMode = BlockPositions.fastMode;
      gM current = getCurrentStack();
      if (current != null) {
         int currentId = 0;

         try {
            Method itemGetter = ReflectionUtil.findMethod(b3.class, gM.class, new Class[0]);
            Method idGetter = ReflectionUtil.findMethod(int.class, b3.class, new Class[]{b3.class});
            b3 item = (b3)itemGetter.invoke(current);
            currentId = (Integer)idGetter.invoke(null, item);
         } catch (Exception e) {
            RenderUtil.sendChatError(InventoryChecker.getStackTrace(e));
         }

         for (int id : ids) {
            if (fastMode) {
               break;
            }

            if (currentId == id) {
               return getCurrentSlot();
            }
         }
      }

      for (int slot = 0; slot < (int) HOTBAR_SIZE; slot++) {
         int currentSlot = getCurrentSlot();
         if (fastMode) {
            return currentSlot;
         }

         if (currentSlot == slot) {
            continue;
         }

         gM stack = getMainStack(slot);
         if (stack == null) {
            continue;
         }

         int stackId = 0;

         try {
            Method itemGetter = ReflectionUtil.findMethod(b3.class, gM.class, new Class[0]);
            Method idGetter = ReflectionUtil.findMethod(int.class, b3.class, new Class[]{b3.class});
            b3 item = (b3)itemGetter.invoke(stack);
            stackId = (Integer)idGetter.invoke(null, item);
         } catch (Exception e) {
            RenderUtil.sendChatError(InventoryChecker.getStackTrace(e));
         }

         for (int id : ids) {
            if (stackId == id) {
               return slot;
            }
         }
      }

      return -1;
   }
}
