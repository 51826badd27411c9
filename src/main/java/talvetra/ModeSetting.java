package talvetra;

import java.util.Arrays;

public class ModeSetting extends Named {
   private String mode;
   private final String[] modes;

   public ModeSetting(String name, String mode, String[] modes) {
      super(name);
      this.mode = mode;
      this.modes = modes;
   }

   public String getMode() {
      return mode;
   }

   public String getSelected() {
      return mode;
   }

   // moves to the next mode, wrapping after the last
   public void toggle() {
      int index = Arrays.asList(modes).indexOf(mode);
      mode = modes[(index + 1) % modes.length];
   }
}
