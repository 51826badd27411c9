package talvetra;

public class TickTimer {
   private long start = System.nanoTime();

   public boolean hasElapsed(long ms) {
      return (System.nanoTime() - start) / 1000000L >= ms;
   }

   public void resetNano() {
      start = System.nanoTime();
   }
}
