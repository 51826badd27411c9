package talvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ModuleTest {
   @Before
   public void setUp() {
      ModuleList.getModules().clear();
   }

   @Test
   public void modeToggleMovesOnAndWraps() {
      ModeSetting setting = new ModeSetting("Mode", "B", new String[]{"A", "B", "C"});
      setting.toggle();
      assertEquals("C", setting.getMode());
      setting.toggle();
      assertEquals("A", setting.getSelected());
   }

   @Test
   public void toggleCallsOnEnableOnlyWhenEnabling() {
      int[] calls = new int[1];
      Module module = new Module("Test", Category.PLAYER, 0) {
         @Override
         public void onEnable() {
            calls[0]++;
         }
      };
      module.toggle();
      assertTrue(module.isEnabled());
      module.toggle();
      assertFalse(module.isEnabled());
      assertEquals(1, calls[0]);
   }

   @Test
   public void moduleEnabledByName() {
      Module on = new Module("On", Category.COMBAT, 0);
      on.toggle();
      ModuleList.getModules().add(on);
      ModuleList.getModules().add(new Module("Off", Category.COMBAT, 0));
      assertTrue(ModuleList.isModuleEnabled("On"));
      assertFalse(ModuleList.isModuleEnabled("Off"));
      assertFalse(ModuleList.isModuleEnabled("Missing"));
   }

   @Test
   public void delayPassesOnlyAfterItsTime() throws InterruptedException {
      TimedModule module = new TimedModule("Timed", Category.PLAYER, 0, 50);
      module.tickTimer();
      assertFalse(module.hasDelayPassed());
      Thread.sleep(60);
      assertTrue(module.hasDelayPassed());
      module.tickTimer();
      assertFalse(module.hasDelayPassed());
   }
}
