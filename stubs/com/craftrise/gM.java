// Stand-in for the host game's item stack, only the members this add-on uses.
package com.craftrise;

public class gM {
   private final b3 item;
   private final int damage;
   private final boolean enchanted;

   public gM(b3 item, int damage, boolean enchanted) {
      this.item = item;
      this.damage = damage;
      this.enchanted = enchanted;
   }

   // the stack's item
   public b3 a() {
      return item;
   }

   // damage taken
   public int b() {
      return damage;
   }

   // whether the stack is enchanted
   public boolean h(long key) {
      return enchanted;
   }
}
