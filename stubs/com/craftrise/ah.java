// Stand-in for the host game's bounding box.
package com.craftrise;

public class ah {
   public double c, a, f, e, g, d;

   public ah(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      this.c = minX;
      this.a = minY;
      this.f = minZ;
      this.e = maxX;
      this.g = maxY;
      this.d = maxZ;
   }
}
