package talvetra;

public class Settings {
   public static Settings instance = new Settings();
   private String themeName;

   public String getThemeName() {
      return themeName;
   }
}
