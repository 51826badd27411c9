// Stand-in for the host game's render manager: the render position.
package com.craftrise.client;

public class g8 {
   public double j, t, c;
}
