package talvetra;

import cr.launcher.BlockPos;

public class BlockPositions {
   public static boolean fastMode;

   public static int getX(BlockPos pos) {
      return pos.x;
   }

   public static int getY(BlockPos pos) {
      return pos.y;
   }

   public static int getZ(BlockPos pos) {
      return pos.z;
   }
}
