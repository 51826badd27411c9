package talvetra;

public class ItemLists {
   // stone, grass, dirt, cobblestone, planks, sand, log, sandstone, wool, bricks, stone bricks, stained and hardened clay
   public static int[] blockIds = {1, 2, 3, 4, 5, 12, 17, 24, 35, 45, 98, 159, 172};
}
