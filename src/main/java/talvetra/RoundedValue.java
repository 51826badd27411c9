package talvetra;

public class RoundedValue extends Named {
   private float value;
   private final float min;
   private final float max;

   public RoundedValue(String name, float value, float min, float max) {
      super(name);
      this.value = value;
      this.min = min;
      this.max = max;
   }

   public float getValue() {
      return value;
   }

   public void setValue(float value) {
      this.value = value;
   }

   public float getMin() {
      return min;
   }

   public float getMax() {
      return max;
   }
}
