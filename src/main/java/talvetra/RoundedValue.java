package talvetra;

public class RoundedValue extends Named {
   private float value;
   // the lower and the upper bound
   private final float scale;
   private final float offset;

   public RoundedValue(String name, float value, float scale, float offset) {
      super(name);
      this.value = value;
      this.scale = scale;
      this.offset = offset;
   }

   public float getValue() {
      return value;
   }

   public void setValue(float value) {
      this.value = value;
   }

   public float getScale() {
      return scale;
   }

   public float getOffset() {
      return offset;
   }
}
