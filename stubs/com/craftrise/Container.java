// Stand-in for the host game's inventory container of the player.
package com.craftrise;

public class Container {
   // the window id
   public int i;
}
