// Stand-in for the host game's settings.
package com.craftrise.client;

public class cz {
}
