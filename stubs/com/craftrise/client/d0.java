// Stand-in for the host game's font renderer: it draws nothing and measures each char as the same width.
package com.craftrise.client;

import cr.launcher.ResourceLocation;

public class d0 {
   public ResourceLocation location;
   public boolean unicode;

   public d0(cz settings, ResourceLocation location, gD textures, boolean unicode) {
      this.location = location;
      this.unicode = unicode;
   }

   // each draw answers the x where the text ends
   public int a(String text, float x, float y, int color, long key) {
      return (int) x + text.length() * b(' ', key);
   }

   public int a(String text, float x, float y, int color, boolean shadow, long key) {
      return (int) x + text.length() * b(' ', key);
   }

   public int b(String text, float x, float y, int color, boolean shadow, boolean flag, long key) {
      return (int) x + text.length() * b(' ', key);
   }

   // a char's width
   public int b(char ch, long key) {
      return 6;
   }
}
