package kill_your_self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import talvetra.Category;
import talvetra.Module;
import talvetra.ModuleList;
import talvetra.TimedModule;

public class ClientBootstrapTest {
   @Before
   public void setUp() {
      ModuleList.getModules().clear();
   }

   @Test
   public void keyTogglesOnlyTheBoundModule() {
      Module bound = new Module("Bound", Category.COMBAT, Keyboard.KEY_R);
      Module other = new Module("Other", Category.COMBAT, Keyboard.KEY_F);
      ModuleList.getModules().add(bound);
      ModuleList.getModules().add(other);
      ClientBootstrap.onKey(Keyboard.KEY_R);
      assertTrue(bound.isEnabled());
      assertFalse(other.isEnabled());
   }

   @Test
   public void tickReachesOnlyEnabledTimedModules() {
      int[] ticks = new int[2];
      for (int index = 0; index < 2; index++) {
         int slot = index;
         ModuleList.getModules().add(new TimedModule("Timed" + index, Category.PLAYER, 0, 0) {
            @Override
            public void tickTimer() {
               ticks[slot]++;
            }
         });
      }
      ModuleList.getModules().get(0).toggle();
      ClientBootstrap.onTick();
      assertEquals(1, ticks[0]);
      assertEquals(0, ticks[1]);
   }
}
