package talvetra;

public class BooleanSetting extends Named {
   private boolean value;

   public BooleanSetting(String name, boolean value) {
      super(name);
      this.value = value;
   }

   public boolean isEnabled() {
      return value;
   }

   public boolean getValue() {
      return value;
   }

   public void toggle() {
      value = !value;
   }
}
