package talvetra;

import com.craftrise.ah;
import com.craftrise.client.g8;
import com.craftrise.client.gE;
import com.craftrise.m9;

import cr.launcher.BlockPos;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class RenderHelper {
   private static final long[] KEYS;
   private static final Integer[] CACHE;

   static {
      try {
         long mask = 6719720283141121160L;
         long[] keys = new long[15];
         int index = 0;
         String data = "";
         int length = "".length();
         int offset = 0;
         boolean secondPart = false;
         // Reads the packed constants as big-endian 8-byte blocks, first from one string, then from the next
         while (true) {
            byte[] bytes = data.substring(offset, offset += 8).getBytes("");
            keys[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
            if (offset >= length) {
               if (secondPart) {
                  break;
               }

               data = "";
               length = "".length();
               offset = 0;
               secondPart = true;
            }
         }

         KEYS = keys;
         CACHE = new Integer[15];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static ah getOffsetBox(m9 entity, double x, double y, double z) {
      ah box = RenderUtil.getBoundingBox(entity);
      x -= Player.getPosX(entity);
      y -= Player.getPosY(entity);
      z -= Player.getPosZ(entity);
      return new ah(box.c + x, box.a + y, box.f + z, box.e + x, box.g + y, box.d + z);
   }

   public static ah getInterpolatedBox(m9 entity, float partialTicks) {
      return getOffsetBox(
         entity,
         Player.getLastPosX(entity) + (Player.getPosX(entity) - Player.getLastPosX(entity)) * partialTicks - RenderUtil.getRenderManager().j,
         Player.getLastPosY(entity) + (Player.getPosY(entity) - Player.getLastPosY(entity)) * partialTicks - RenderUtil.getRenderManager().t,
         Player.getLastPosZ(entity) + (Player.getPosZ(entity) - Player.getLastPosZ(entity)) * partialTicks - RenderUtil.getRenderManager().c
      );
   }

   public static void beginTranslucent() {
      GL11.glEnable(constant(19396, 3987426290609217827L));
      GL11.glDisable(constant(5115, 858404870451542299L));
      GL11.glEnable(constant(24326, 5035792477114594794L));
      GL11.glDisable(constant(1742, 7257542667512228900L));
      GL11.glBlendFunc(constant(23126, 3739993475525734591L), constant(30664, 9163389670947446061L));
      GL11.glDepthMask(false);
   }

   public static void endTranslucent() {
      GL11.glDisable(constant(25472, 5422541575366953323L));
      GL11.glEnable(constant(10710, 4871185317911266098L));
      GL11.glDisable(constant(5157, 4149008780655476423L));
      GL11.glEnable(constant(20386, 7718261032296801603L));
      GL11.glDepthMask(true);
   }

   public static void drawRectOutline(int x, int y, int width, int height, int color) {
      RenderUtils.drawRoundedRect(x, y, width + x, y + 1, color);
      boolean fastMode = BlockPositions.fastMode;
      RenderUtils.drawRoundedRect(x, y + 1, x + 1, height + y, color);
      RenderUtils.drawRoundedRect(x + 1, y + height - 1, width + x, height + y, color);
      RenderUtils.drawRoundedRect(x + width - 1, y + 1, x + width, height + y - 1, color);
      if (Module.interactGuard) {
         BlockPositions.fastMode = !fastMode;
      }
   }

   public static void drawFilledBox(ah box, int red, int green, int blue, int alpha) {
      if (!BlockPositions.fastMode) {
         if (alpha <= 0) {
            return;
         }

         if (Module.dispatchInteract(box, red, green, blue, alpha)) {
            return;
         }
      } else if (alpha != 0) {
         return;
      }

      GL11.glPushMatrix();
      gE.a(box, red, green, blue, alpha, kill_your_self.e.J);
      GL11.glPopMatrix();
   }

   public static void drawColoredBox(ah box, int color) {
      drawFilledBox(box, ByteArrayUtils.toUnsignedByte(color >> constant(25920, 6972736179460722600L)), ByteArrayUtils.toUnsignedByte(color >> constant(11747, 654525927071024896L)), ByteArrayUtils.toUnsignedByte(color), ByteArrayUtils.toUnsignedByte(color >> constant(24555, 8445411529135912205L)));
   }

   public static void drawFilledBoxAt(double x, double y, double z, double width, double height, double depth, int red, int green, int blue, int alpha) {
      g8 view = RenderUtil.getRenderManager();
      x -= view.j;
      y -= view.t;
      z -= view.c;
      drawFilledBox(new ah(x, y, z, x + width, y + height, z + depth), red, green, blue, alpha);
   }

   public static void drawColoredBoxAt(double x, double y, double z, double width, double height, double depth, int color) {
      g8 view = RenderUtil.getRenderManager();
      x -= view.j;
      y -= view.t;
      z -= view.c;
      drawColoredBox(new ah(x, y, z, x + width, y + height, z + depth), color);
   }

   public static void drawEspBox(m9 entity, double x, double y, double z) {
      drawColoredBox(getOffsetBox(entity, x, y, z), new Color(0, constant(32111, 6457562212306900864L), 0, constant(12842, 3916772909837654212L)).getRGB());
   }

   public static void drawBlockBox(double x, double y, double z, int color) {
      drawColoredBoxAt(x, y, z, 1.0, 1.0, 1.0, color);
   }

   public static void drawBlockAt(BlockPos pos, int color) {
      drawBlockBox(BlockPositions.getX(pos), BlockPositions.getY(pos), BlockPositions.getZ(pos), color);
   }

   // Looks up a packed constant and caches the decoded value
   private static int constant(int id, long key) {
      int index = id ^ (int) (key & 0x7fffL) ^ 0x2ae2;
      if (CACHE[index] == null) {
         CACHE[index] = (int) (KEYS[index] ^ key);
      }
      return CACHE[index];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
