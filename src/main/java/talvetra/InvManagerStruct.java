package talvetra;

public class InvManagerStruct {
   public int[] ids;
   public int tolerance;
   public int bestIndex = -1;
   // items with no durability have 0 left, so they pass by default
   public int minDurability = -1;

   public InvManagerStruct(int tolerance, int[] ids) {
      this.tolerance = tolerance;
      this.ids = ids;
   }

   public InvManagerStruct withLimit(int limit) {
      this.minDurability = limit;
      return this;
   }
}
