package talvetra;

import com.craftrise.ah;

import java.util.ArrayList;
import java.util.List;

public class Module {
   public static boolean interactGuard;
   public String name;
   public Category category;
   public boolean enabled;
   public int keyCode;
   public List<Named> settings = new ArrayList<>();

   public Module(String name, Category category, int keyCode) {
      this.name = name;
      this.category = category;
      this.keyCode = keyCode;
   }

   public void toggle() {
      enabled = !enabled;
      if (enabled) {
         onEnable();
      }
   }

   public boolean isEnabled() {
      return enabled;
   }

   public void onEnable() {
   }

   // a box is skipped while the guard is set
   public static boolean dispatchInteract(ah box, int red, int green, int blue, int alpha) {
      return interactGuard;
   }
}
