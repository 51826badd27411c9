// Stand-in for the host game's entity, only the members this add-on uses.
package com.craftrise;

public class m9 {
   // last and current x, y, z
   public double a6, bE, h, aY, G, bH;
   public ah boundingBox;
}
