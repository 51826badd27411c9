package talvetra;

import com.craftrise.Container;
import com.craftrise.lU;
import com.craftrise.m9;
import com.craftrise.mg;

public class Player {
   public static lU getInventory(mg player) {
      return player.J;
   }

   // the local player's inventory container
   public static Container getInventoryContainer() {
      return RenderUtil.getPlayer().container;
   }

   // x, y and z now
   public static double getPosX(m9 entity) {
      return entity.bE;
   }

   public static double getPosY(m9 entity) {
      return entity.aY;
   }

   public static double getPosZ(m9 entity) {
      return entity.bH;
   }

   // x, y and z last tick
   public static double getLastPosX(m9 entity) {
      return entity.a6;
   }

   public static double getLastPosY(m9 entity) {
      return entity.h;
   }

   public static double getLastPosZ(m9 entity) {
      return entity.G;
   }
}
