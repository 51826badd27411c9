// Stand-in for the host game's block position.
package cr.launcher;

public class BlockPos {
   public final int x, y, z;

   public BlockPos(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }
}
