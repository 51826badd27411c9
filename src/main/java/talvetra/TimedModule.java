package talvetra;

public class TimedModule extends Module {
   public int delay;
   public TickTimer timer = new TickTimer();

   public TimedModule(String name, Category category, int keyCode, int delay) {
      super(name, category, keyCode);
      this.delay = delay;
   }

   // restarts the delay
   public void tickTimer() {
      timer.resetNano();
   }

   public boolean hasDelayPassed() {
      return timer.hasElapsed(delay);
   }
}
