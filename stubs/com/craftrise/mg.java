// Stand-in for the host game's local player, only the members this add-on uses.
package com.craftrise;

public class mg {
   public lU J = new lU();
   public String name;
   public Container container = new Container();

   public mg(String name) {
      this.name = name;
   }
}
