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
   // the local player
   public static mg getGame() {
      return Game.instance.player;
   }

   public static ez getController() {
      return Game.instance.controller;
   }

   // the open screen, or null
   public static Screen getGuiManager() {
      return Game.instance.currentScreen;
   }

   // the game's font renderer
   public static d0 getCurrentScreen() {
      return Game.instance.fontRenderer;
   }

   // the render manager
   public static g8 findContainer() {
      return Game.instance.renderManager;
   }

   public static ah getEntityData(m9 entity) {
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
