package talvetra;

public class NumberSetting extends Named {
   private long value;
   private final long min;
   private final long max;

   public NumberSetting(String name, long value, long min, long max) {
      super(name);
      this.value = value;
      this.min = min;
      this.max = max;
   }

   public long getValue() {
      return value;
   }

   public void setValue(long value) {
      this.value = value;
   }

   public long getMin() {
      return min;
   }

   public long getMax() {
      return max;
   }
}
