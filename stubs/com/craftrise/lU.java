// Stand-in for the host game's player inventory, only the members this add-on uses.
package com.craftrise;

public class lU {
   // the held slot
   public int c;
   // main slots, 0-8 the hotbar
   public gM[] e = new gM[36];
   // armor slots, 0 boots ... 3 helmet
   public gM[] f = new gM[4];
}
