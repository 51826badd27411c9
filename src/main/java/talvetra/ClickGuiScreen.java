package talvetra;

import com.craftrise.client.Screen;

import java.util.ArrayList;
import java.util.List;

public class ClickGuiScreen extends Screen {
   public List<CategoryPanel> panels = new ArrayList<>();

   // one panel per category, side by side
   public ClickGuiScreen() {
      int x = 10;
      for (Category category : Category.values()) {
         CategoryPanel panel = new CategoryPanel(x, 10, category);
         panels.add(panel);
         x += panel.width + 10;
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      for (CategoryPanel panel : panels) {
         panel.draw(mouseX, mouseY);
      }
   }

   @Override
   public void mouseClicked(int mouseX, int mouseY, int button) {
      for (CategoryPanel panel : panels) {
         panel.mouseClicked(mouseX, mouseY, true, button);
      }
   }

   @Override
   public void mouseReleased(int mouseX, int mouseY, int button) {
      for (CategoryPanel panel : panels) {
         panel.mouseClicked(mouseX, mouseY, false, button);
      }
   }

   @Override
   public void keyTyped(char typed, int keyCode) {
      for (CategoryPanel panel : panels) {
         panel.handleKey(keyCode);
      }
   }
}
