// Stand-in for the host game's start: it sets up a game with a player, starts the add-on and ticks it.
package com.craftrise.client;

import com.craftrise.b3;
import com.craftrise.gM;
import com.craftrise.mg;

import cr.launcher.ResourceLocation;

import kill_your_self.ClientBootstrap;

public class Main {
   public static void main(String[] args) {
      Game game = new Game();
      game.player = new mg("Player");
      game.fontRenderer = new d0(game.settings, new ResourceLocation("textures/font/ascii.png"), game.textures, false);
      // leather helmet worn, iron and diamond helmets, a stone sword and some blocks carried
      game.player.J.f[3] = new gM(new b3(298, 55), 0, false);
      game.player.J.e[0] = new gM(new b3(272, 131), 0, false);
      game.player.J.e[1] = new gM(new b3(4, 0), 0, false);
      game.player.J.e[12] = new gM(new b3(306, 165), 0, false);
      game.player.J.e[20] = new gM(new b3(310, 363), 0, true);
      game.player.J.e[21] = new gM(new b3(1, 0), 0, false);
      Game.instance = game;

      ClientBootstrap.start();
      for (int tick = 0; tick < 5; tick++) {
         ClientBootstrap.onTick();
      }
   }
}
