/*
 * Draws a draggable panel listing every module of one category, and lets the user toggle a module,
 * give it a key, or open a side box to edit its settings. draw reads shared state (position, drag
 * offsets, the binding and expanded flags, the selected module) on every frame. mouseClicked and
 * handleKey change that state. mouseClicked finds rows with the same 15-pixel steps that draw
 * uses, so the two layouts must change together. All integer constants come from decodeInt, which
 * reads tables that the static initializer fills before any instance exists.
 */
package talvetra;

import java.awt.Color;
import java.util.List;
import java.util.stream.Collectors;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class CategoryPanel {
  public Category category;
  public int posX;
  public int posY;
  /**
   * Also sets where the settings box goes: it starts at posX + width and its right edge is posX +
   * width * 2 plus a constant.
   */
  public int width = decodeInt(18280, 4002476323358353892L);
  /**
   * draw recomputes this from the module count on every frame, so this starting value only lasts
   * until the first draw.
   */
  public int panelHeight = decodeInt(29638, 1471343628934389084L);
  /**
   * Set by a press on the header strip and cleared by the release. While true, draw moves the
   * panel so the grab point stays under the cursor.
   */
  public boolean dragging = false;
  public int dragOffsetX;
  public int dragOffsetY;
  /**
   * While true, draw shows only the key prompt and mouseClicked ignores every click. Only
   * handleKey clears it.
   */
  public boolean binding = false;
  public Module bindingModule = null;
  /**
   * expanded is only set to true in the same step that assigns selectedModule. Collapsing keeps
   * the old selection, so selectedModule is never null while expanded holds.
   */
  public boolean expanded = false;
  public Module selectedModule = null;
  
  public CategoryPanel(int posX, int posY, Category category) {
    this.posX = posX;
    this.posY = posY;
    this.category = category;
  }
  
  public void draw(int mouseX, int mouseY) {
    // The position is updated before anything is drawn, so the panel follows the cursor in the
    // same frame.
    if (dragging)
    {
      posX = (mouseX - dragOffsetX);
      posY = (mouseY - dragOffsetY);
    }
    // The prompt is drawn at scale 5, so (5, 5) lands at (25, 25) on screen. The push and pop undo
    // the scaling, and the early return hides the list until the key arrives.
    if (binding) {
      GL11.glPushMatrix();
      GL11.glScalef(5.0F, 5.0F, 5.0F);
      RenderUtils.drawTimedString(strings[2], 5, 5, -1, false);
      GL11.glPopMatrix();
      return;
    }
    RenderUtils.drawRoundedRectFilled(posX, posY, posX + width, posY + decodeInt(8456, 5100996832501911450L), 9.0, new Color(decodeInt(31604, 2701266530871154170L), decodeInt(27697, 1457898652981592753L), decodeInt(8736, 3813742889246772395L), decodeInt(31189, 3396410362315511639L)).getRGB());
    RenderUtils.drawRoundedRect(posX, posY + decodeInt(11759, 4813580863263687540L), posX + width, posY + panelHeight, new Color(0, 0, 0, decodeInt(16801, 9130183661421473579L)).getRGB());
    // Together with the next line this rebuilds the whole upper-cased name, for example a constant
    // named Combat becomes COMBAT.
    String title = category.name().toUpperCase().substring(1);
    title = category.name().toUpperCase().charAt(0) + title;
    // Centers the title: with width 100 and text width 40, titleX is posX + 30.
    int titleX = posX + (width - RenderUtils.stringWidth(title)) / 2;
    RenderUtils.drawTimedString(title, titleX, posY + 4, -1, false);
    int y = posY;
    int selectedY = 0;
    // The module list is filtered again on each frame, so rows follow the order of ModuleList and
    // pick up changes at once.
    List<Module> categoryModules = ModuleList.getModules().stream().filter(mod -> mod.category == category).collect(Collectors.toList());
    for (Module module : categoryModules) {
      // The first row is at posY + 15 and each later row is 15 lower, so with three modules the
      // last one is at posY + 45.
      y += 15;
      if (module.enabled) {
        RenderUtils.drawRoundedRect(posX, y, posX + width, y + decodeInt(11759, 4813580863263687540L), new Color(decodeInt(6078, 643426415257123117L), decodeInt(4945, 4297548377573522880L), decodeInt(3716, 4068818574720065561L), decodeInt(6459, 7469649923082385341L)).getRGB());
      }
      // Records the selected row so that the settings box opens level with it.
      if (module == selectedModule)
        selectedY = y; 
      RenderUtils.drawTimedString(module.name, posX + 2, y + 3, -1, false);
    }
    // With n modules y ends at posY + 15n, so the height is 15n - 1 plus the row constant.
    this.panelHeight = y - (posY + 1) + decodeInt(11759, 4813580863263687540L);
    if (expanded) {
      // The box height scales with the number of settings. The rows inside it step down by 15
      // each.
      int boxHeight = selectedModule.settings.size() * decodeInt(11759, 4813580863263687540L) + 5;
      RenderUtils.drawRoundedRectOutline(posX + width, selectedY, posX + width * 2 + decodeInt(20962, 4435016786927730529L), selectedY + boxHeight, 8.0D, new Color(0, 0, 0, decodeInt(5661, 7673881768080701594L)).getRGB());
      int settingY = selectedY;
      for (Named named : selectedModule.settings) {
        RenderUtils.drawTimedString(named.name, posX + width + 5, settingY + decodeInt(19377, 7134881698751128880L), -1, false);
        if (named instanceof BooleanSetting) {
          BooleanSetting bool = (BooleanSetting)named;
          // The tag's text width sets where the pill's left edge goes, so a longer tag widens the
          // pill toward the left while its right edge stays 5 pixels in from the box edge.
          String tag = (bool.isEnabled() ? strings[3] : strings[0]);
          double d1 = posX + width * 2 + decodeInt(10005, 8778892813780109725L) - (RenderUtils.stringWidth(tag) + decodeInt(7167, 6921665908920710514L));
          double d2 = settingY + 5;
          double d3 = posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5;
          double d4 = settingY + decodeInt(11759, 4813580863263687540L);
          // The enabled state fills only the green channel and the disabled state only the red,
          // both at the same intensity.
          int color = (bool.isEnabled() ? new Color(0, decodeInt(6459, 7469649923082385341L), 0) : new Color(decodeInt(6459, 7469649923082385341L), 0, 0)).getRGB();
          RenderUtils.drawRoundedRect(d1, d2, d3, d4, color);
          RenderUtils.drawTimedString(tag, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - (RenderUtils.stringWidth(tag) + decodeInt(4280, 5139304676408819206L)) + 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
        } 
        if (named instanceof ModeSetting) {
          ModeSetting mode = (ModeSetting)named;
          // The background box is sized to the currently selected mode text, just as the boolean
          // pill is sized to its tag.
          String modeText = mode.getSelected();
          RenderUtils.drawRoundedRect(posX + width * 2 + decodeInt(10005, 8778892813780109725L) - (RenderUtils.stringWidth(modeText) + decodeInt(4280, 5139304676408819206L)), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5, settingY + decodeInt(8058, 6826013641875026406L), new Color(0, 0, 0, decodeInt(15528, 8309457334214382140L)).getRGB());
          RenderUtils.drawTimedString(modeText, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - (RenderUtils.stringWidth(modeText) + decodeInt(4280, 5139304676408819206L)) + 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
        } 
        if (named instanceof NumberSetting) {
          NumberSetting num = (NumberSetting)named;
          // Three boxes are drawn against the right edge. The last of them, which ends 5 pixels in
          // from the edge, is the area mouseClicked uses to raise the value.
          RenderUtils.drawRoundedRect(posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(17286, 4113713075066842399L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(3498, 6297772625115013948L), settingY + decodeInt(11759, 4813580863263687540L), new Color(0, 0, 0, decodeInt(21066, 3993607943060536530L)).getRGB());
          RenderUtils.drawRoundedRect(posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(8687, 6569137585801678694L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(4128, 8513962345177808567L), settingY + decodeInt(11759, 4813580863263687540L), new Color(0, 0, 0, decodeInt(21066, 3993607943060536530L)).getRGB());
          RenderUtils.drawRoundedRect(posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(11759, 4813580863263687540L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5, settingY + decodeInt(11759, 4813580863263687540L), new Color(0, 0, 0, decodeInt(21066, 3993607943060536530L)).getRGB());
          RenderUtils.drawTimedString("", posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(10005, 8778892813780109725L) - RenderUtils.stringWidth("") / 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
          RenderUtils.drawTimedString("", posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(4280, 5139304676408819206L) - RenderUtils.stringWidth("") / 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
          // The current value is centered on a fixed point by subtracting half its text width.
          RenderUtils.drawTimedString(num.getValue() + "", posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(30257, 8689783892322654389L) - RenderUtils.stringWidth(num.getValue() + "") / 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
        } 
        if (named instanceof RoundedValue) {
          RoundedValue value = (RoundedValue)named;
          // Same layout as the number row. The first box here spans the same offsets as the area
          // mouseClicked uses to lower the value.
          RenderUtils.drawRoundedRect(posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(10697, 2421903607405004620L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(30048, 2838526397008845807L), settingY + decodeInt(11759, 4813580863263687540L), new Color(0, 0, 0, decodeInt(21066, 3993607943060536530L)).getRGB());
          RenderUtils.drawRoundedRect(posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(10427, 8671425773790217764L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(4404, 2440167080325676961L), settingY + decodeInt(11759, 4813580863263687540L), new Color(0, 0, 0, decodeInt(21066, 3993607943060536530L)).getRGB());
          RenderUtils.drawRoundedRect(posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(11759, 4813580863263687540L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5, settingY + decodeInt(11759, 4813580863263687540L), new Color(0, 0, 0, decodeInt(21066, 3993607943060536530L)).getRGB());
          RenderUtils.drawTimedString("", posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(10005, 8778892813780109725L) - RenderUtils.stringWidth("") / 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
          RenderUtils.drawTimedString("", posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(4280, 5139304676408819206L) - RenderUtils.stringWidth("") / 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
          RenderUtils.drawTimedString(value.getValue() + "", posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(25023, 2097599368360333103L) - RenderUtils.stringWidth(value.getValue() + "") / 2, settingY + decodeInt(26156, 7317293624719182002L), -1, false);
        } 
        // Each setting takes a 15-pixel slot, starting level with the selected module's row.
        settingY += 15;
      } 
    } 
  }
  
  /**
   * pressed is true on press and false on release. The header is handled on both, module rows only
   * on release, and settings only on press.
   */
  public void mouseClicked(int mouseX, int mouseY, boolean pressed, int button) {
    if (binding)
      return; 
    // Storing the offset from the panel corner keeps the panel from jumping to the cursor when a
    // drag starts.
    if (button == 0 && isHovered(mouseX, mouseY, posX, posY, posX + width, posY + decodeInt(11759, 4813580863263687540L))) {
      dragging = pressed;
      dragOffsetX = mouseX - posX;
      dragOffsetY = mouseY - posY;
    } 
    // Rows are tested from posY + 16 onward. y is raised inside the isHovered call before the end
    // edge is computed, because Java evaluates arguments left to right.
    int y = posY + 1;
    int selectedY = 0;
    List<Module> modules = ModuleList.getModules().stream().filter(mod -> mod.category == category).collect(Collectors.toList());
    for (Module module : modules) {
      // Button 0 toggles the module, button 2 starts binding a key, and button 1 opens the
      // settings. A right click while a box is open closes it instead of moving it to the clicked
      // row.
      if (isHovered(mouseX, mouseY, posX, y += 15, posX + width, y + decodeInt(11759, 4813580863263687540L)) && 
        !pressed) {
        if (button == 0)
          module.toggle(); 
        if (button == 2) {
          binding = true;
          bindingModule = module;
        } 
        if (button == 1) {
          if (!expanded) {
            expanded = true;
            selectedModule = module;
          } else {
            expanded = false;
          } 
        }
      } 
      // Checked after the button handling, so a module selected by this click still gets its row
      // recorded.
      if (selectedModule == module)
        selectedY = y; 
    } 
    // With nothing expanded there are no settings to hit. selectedY stays 0 if no row matched the
    // selected module.
    if (!expanded)
      return; 
    int settingY = selectedY;
    for (Named named : selectedModule.settings) {
      // The hit area is sized from the width of a tag string, as in draw.
      if (named instanceof BooleanSetting && pressed && button == 0) {
        BooleanSetting bool = (BooleanSetting)named;
        String tag = (bool.isEnabled() ? strings[4] : strings[1]);
        if (isHovered(mouseX, mouseY, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - (RenderUtils.stringWidth(tag) + decodeInt(4280, 5139304676408819206L)), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5, settingY + decodeInt(11759, 4813580863263687540L)))
          bool.toggle(); 
      } 
      if (named instanceof ModeSetting && pressed && button == 0) {
        ModeSetting mode = (ModeSetting)named;
        String modeText = mode.getSelected();
        if (isHovered(mouseX, mouseY, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - (RenderUtils.stringWidth(modeText) + decodeInt(4280, 5139304676408819206L)), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5, settingY + decodeInt(11759, 4813580863263687540L)))
          mode.toggle(); 
      } 
      // Integer settings step by 1, and a step is refused when the value already equals the
      // matching bound.
      if (named instanceof NumberSetting && pressed && button == 0) {
        NumberSetting num = (NumberSetting)named;
        if (isHovered(mouseX, mouseY, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(10697, 2421903607405004620L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(30048, 2838526397008845807L), settingY + decodeInt(11759, 4813580863263687540L)) && 
          num.getValue() != num.getMin())
          num.setValue(num.getValue() - 1L); 
        if (isHovered(mouseX, mouseY, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(11759, 4813580863263687540L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5, settingY + decodeInt(11759, 4813580863263687540L)) && 
          num.getValue() != num.getMax())
          num.setValue(num.getValue() + 1L); 
      } 
      // Decimal settings step by 0.1. The sum is computed in double and stored as float, so 0.5
      // becomes about 0.6.
      if (named instanceof RoundedValue && pressed && button == 0) {
        RoundedValue value = (RoundedValue)named;
        if (isHovered(mouseX, mouseY, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(10697, 2421903607405004620L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(30048, 2838526397008845807L), settingY + decodeInt(11759, 4813580863263687540L)) && 
          value.getValue() != value.getMin())
          value.setValue((float)(value.getValue() - 0.1D)); 
        if (isHovered(mouseX, mouseY, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - decodeInt(11759, 4813580863263687540L), settingY + 5, posX + width * 2 + decodeInt(10005, 8778892813780109725L) - 5, settingY + decodeInt(11759, 4813580863263687540L)) && 
          value.getValue() != value.getMax())
          value.setValue((float)(value.getValue() + 0.1D)); 
      } 
      // The step must match the 15-pixel spacing in draw, or the click areas drift away from the
      // drawn boxes.
      settingY += 15;
    } 
  }
  
  /**
   * Start edges are inclusive and end edges exclusive: for a box from 10 to 20, x = 10 is inside
   * and x = 20 is not. Non-short-circuit & is harmless here.
   */
  public boolean isHovered(int mouseX, int mouseY, int startX, int startY, int endX, int endY) {
    return (mouseX >= startX & mouseY >= startY & mouseX < endX & mouseY < endY);
  }
  
  /**
   * keyCode 1 is LWJGL's Escape key, which clears the module's binding to 0. Any other key binds
   * Keyboard.getEventKey() rather than the argument. Binding mode ends in every case.
   */
  public void handleKey(int keyCode) {
    if (keyCode == 1 && bindingModule != null && binding) {
      binding = false;
      bindingModule.keyCode = 0;
      return;
    } 
    if (binding && bindingModule != null)
      bindingModule.keyCode = Keyboard.getEventKey(); 
    binding = false;
  }
  /**
   * Filled once by the static initializer. draw and mouseClicked index into it by position.
   */
  private static final String[] strings;
  /**
   * Holds 33 longs. decodeInt combines an entry with its seed to get an integer constant.
   */
  private static final long[] keys;
  /**
   * Parallel to keys. Each slot is boxed on first use and then reused.
   */
  private static final Integer[] decodeCache;
  
  // Decodes the string table and the integer key table.
  static {
    // Any failure is passed to rethrow unwrapped, so the class fails to load with the original
    // error.
    try {
      String[] table = new String[5];
      int tableIndex = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkSize = '\b';
      int pos = -1;
      boolean secondPart = false;
      // Each pass decodes one chunk, XORing every char with a mask picked by the char's position
      // in the chunk, cycling through seven values. There are two encoded parts, and the second
      // part's first chunk is 7 chars long.
      while (true) {
        pos++;
        String chunk = encoded.substring(pos, pos + chunkSize);
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int idx = 0;
        do {
          int mask;
          switch (idx % 7) {
            case 0:
              mask = 125;
              break;
            case 1:
              mask = 88;
              break;
            case 2:
              mask = 106;
              break;
            case 3:
              mask = 37;
              break;
            case 4:
              mask = 116;
              break;
            case 5:
              mask = 100;
              break;
            default:
              mask = 118;
              break;
          } 
          chars[idx] = (char)(chars[idx] ^ mask);
          idx++;
        } while (idx < charCount);
        String decoded = (new String(chars)).intern();
        table[tableIndex++] = decoded;
        // The char just after a chunk gives the next chunk's length. When a part runs out, the
        // loop either ends or moves on to the second part.
        if ((pos += chunkSize) < encodedLength) {
          chunkSize = encoded.charAt(pos);
          continue;
        } 
        if (secondPart)
          break;
        encoded = "";
        encodedLength = "".length();
        chunkSize = '\007';
        pos = -1;
        secondPart = true;
      } 
      strings = table;
      // Each 8-character slice becomes one big-endian long XORed with this fixed key.
      long key = 4386740202720087108L;
      long[] longs = new long[33];
      int longIndex = 0;
      String block = "";
      int blockLength = "".length();
      int blockPos = 0;
      boolean secondBlock = false;
      while (true) {
        int start = blockPos;
        blockPos += 8;
        byte[] bytes = block.substring(start, blockPos).getBytes("");
        int index = longIndex;
        longIndex++;
        // Byte 0 goes into the top 8 bits and byte 7 into the lowest, so bytes 01 00 00 00 00 00
        // 00 00 give 0x0100000000000000 before the XOR.
        long value = (bytes[0] & 255L) << 56L | (bytes[1] & 255L) << 48L | (bytes[2] & 255L) << 40L | (bytes[3] & 255L) << 32L | (bytes[4] & 255L) << 24L | (bytes[5] & 255L) << 16L | (bytes[6] & 255L) << 8L | bytes[7] & 255L;
        longs[index] = value ^ key;
        if (blockPos >= blockLength) {
          if (secondBlock)
            break;
          block = "";
          blockLength = "".length();
          blockPos = 0;
          secondBlock = true;
        } 
      } 
      keys = longs;
      decodeCache = new Integer[33];
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  private static int decodeInt(int index, long seed) {
    // The slot is the index XORed with the seed's low 15 bits and a fixed mask, and it must fall
    // between 0 and 32. For example, a slot of 3 yields keys[3] XOR seed, cut to its low 32 bits.
    int slot = index ^ (int)(seed & 32767L) ^ 0x6E9E;
    // A slot's value is computed once, and every later call with that slot returns the cached
    // Integer.
    if (decodeCache[slot] == null)
      decodeCache[slot] = Integer.valueOf((int)(keys[slot] ^ seed)); 
    return decodeCache[slot].intValue();
  }
  
  /**
   * The unchecked cast lets any Throwable, checked or not, pass through without wrapping. The
   * RuntimeException return type lets callers write throw rethrow(...) so the compiler treats the
   * path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }
}
