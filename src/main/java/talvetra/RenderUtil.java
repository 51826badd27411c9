package talvetra;

import com.craftrise.ah;
import com.craftrise.client.Game;
import com.craftrise.client.Screen;
import com.craftrise.client.d0;
import com.craftrise.client.ez;
import com.craftrise.client.g8;
import com.craftrise.m9;
import com.craftrise.mg;

public class RenderUtil {
   public static mg getPlayer() {
      return Game.instance.player;
   }

   public static ez getController() {
      return Game.instance.controller;
   }

   // the open screen, or null
   public static Screen getOpenScreen() {
      return Game.instance.currentScreen;
   }

   public static d0 getFontRenderer() {
      return Game.instance.fontRenderer;
   }

   public static g8 getRenderManager() {
      return Game.instance.renderManager;
   }

   public static ah getBoundingBox(m9 entity) {
      return entity.boundingBox;
   }

   public static String getPlayerName(mg player) {
      return player.name;
   }

   public static void sendChatError(String message) {
      System.out.println(message);
   }

   public static void logError(String message) {
      System.err.println(message);
   }
}
