package kill_your_self;

import com.craftrise.client.Game;

import org.lwjgl.input.Keyboard;

import talvetra.ClickGuiScreen;
import talvetra.CombatModule;
import talvetra.InventoryChecker;
import talvetra.Module;
import talvetra.ModuleList;
import talvetra.StringDecodingFontRenderer;
import talvetra.TimedModule;

public class ClientBootstrap {
   // the key handed to the game's font renderer
   public static long lastPulse;

   public static void start() {
      ModuleList.getModules().add(new CombatModule());
      ModuleList.getModules().add(new InventoryChecker());
      Game game = Game.instance;
      game.fontRenderer = new StringDecodingFontRenderer(game.settings, game.fontRenderer.location, game.textures, game.fontRenderer.unicode);
   }

   public static void onTick() {
      for (Module module : ModuleList.getModules()) {
         if (module.isEnabled() && module instanceof TimedModule) {
            ((TimedModule) module).tickTimer();
         }
      }
   }

   public static void onKey(int keyCode) {
      for (Module module : ModuleList.getModules()) {
         if (module.keyCode == keyCode) {
            module.toggle();
         }
      }
      if (keyCode == Keyboard.KEY_RSHIFT) {
         Game.instance.currentScreen = new ClickGuiScreen();
      }
   }
}
