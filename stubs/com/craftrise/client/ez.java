// Stand-in for the host game's player controller: it prints each window click it receives.
package com.craftrise.client;

import com.craftrise.mg;

public class ez {
   // mode 1 shift-click, 2 swap with hotbar slot button, 4 drop
   public void a(int windowId, int slot, int button, int mode, mg player, long key) {
      System.out.println("window click: window " + windowId + " slot " + slot + " button " + button + " mode " + mode + " by " + player.name);
   }
}
