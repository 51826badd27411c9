// Stand-in for the host game's texture manager.
package com.craftrise.client;

public class gD {
}
