// Stand-in for the host game: it holds the player, controller, font renderer, render manager and open screen.
package com.craftrise.client;

import com.craftrise.mg;

public class Game {
   public static Game instance;
   public mg player;
   public ez controller = new ez();
   public cz settings = new cz();
   public gD textures = new gD();
   public d0 fontRenderer;
   public g8 renderManager = new g8();
   public Screen currentScreen;
}
