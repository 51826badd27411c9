package talvetra;

public enum Category {
   COMBAT,
   PLAYER
}
