package talvetra;

import static org.junit.Assert.assertEquals;

import com.craftrise.b3;
import com.craftrise.client.Game;
import com.craftrise.gM;
import com.craftrise.mg;

import org.junit.Before;
import org.junit.Test;

public class InventorySlotsTest {
   private mg player;

   @Before
   public void setUp() {
      Game.instance = new Game();
      player = new mg("Player");
      Game.instance.player = player;
   }

   private static gM stack(int id) {
      return new gM(new b3(id, 0), 0, false);
   }

   @Test
   public void findsHeldSlotThenOtherHotbarSlotElseNone() {
      player.J.c = 4;
      player.J.e[4] = stack(1);
      player.J.e[2] = stack(4);
      player.J.e[9] = stack(3);
      assertEquals(4, InventorySlots.findMatchingSlot(new int[]{4, 1}));
      assertEquals(2, InventorySlots.findMatchingSlot(new int[]{4}));
      // slot 9 is outside the hotbar
      assertEquals(-1, InventorySlots.findMatchingSlot(new int[]{3}));
   }
}
