package talvetra;

public class Named {
   public String name;

   public Named(String name) {
      this.name = name;
   }
}
