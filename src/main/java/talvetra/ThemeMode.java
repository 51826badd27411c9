package talvetra;

public enum ThemeMode {
   GENERAL,
   START,
   END,
   ARRAYLIST
}
