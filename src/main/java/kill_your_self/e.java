package kill_your_self;

public class e {
   // the key handed to the game's box renderer
   public static long J;
}
