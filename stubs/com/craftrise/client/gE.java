// Stand-in for the host game's box renderer; the renderer is not rebuilt, so it draws nothing.
package com.craftrise.client;

import com.craftrise.ah;

public class gE {
   public static void a(ah box, int red, int green, int blue, int alpha, long key) {
   }
}
