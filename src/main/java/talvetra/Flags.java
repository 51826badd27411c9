package talvetra;

public class Flags {
   public static int state;
}
