package talvetra;

public class ByteArrayUtils {
   // the low 8 bits, 0-255
   public static int toUnsignedByte(int value) {
      return value & 0xff;
   }
}
