// Stand-in for the host game's screen base class.
package com.craftrise.client;

public class Screen {
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
   }

   public void mouseClicked(int mouseX, int mouseY, int button) {
   }

   public void mouseReleased(int mouseX, int mouseY, int button) {
   }

   public void keyTyped(char typed, int keyCode) {
   }
}
