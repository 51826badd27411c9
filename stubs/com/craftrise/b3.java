// Stand-in for the host game's item class, only the members this add-on uses.
package com.craftrise;

public class b3 {
   private final int id;
   private final int maxDamage;

   public b3(int id, int maxDamage) {
      this.id = id;
      this.maxDamage = maxDamage;
   }

   // the item's id
   public static int a(b3 item) {
      return item.id;
   }

   // the item's max damage
   public int b() {
      return maxDamage;
   }
}
