// Stand-in for the host game's GL state manager; the renderer is not rebuilt, so it does nothing.
package com.craftrise.client;

public class bO {
   public static void a(int function, float reference) {
   }

   public static void K() {
   }

   public static void q() {
   }
}
