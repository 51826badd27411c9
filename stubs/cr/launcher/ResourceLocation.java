// Stand-in for the host game's resource location.
package cr.launcher;

public class ResourceLocation {
   public final String path;

   public ResourceLocation(String path) {
      this.path = path;
   }
}
