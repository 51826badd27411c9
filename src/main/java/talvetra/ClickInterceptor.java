package talvetra;

public class ClickInterceptor {
   public static int clickDepth;
}
