package talvetra;

import java.util.ArrayList;
import java.util.List;

public class ModuleList {
   private static final List<Module> modules = new ArrayList<>();

   public static List<Module> getModules() {
      return modules;
   }

   public static boolean isModuleEnabled(String name) {
      for (Module module : modules) {
         if (module.name.equals(name) && module.isEnabled()) {
            return true;
         }
      }
      return false;
   }
}
