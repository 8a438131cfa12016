/*
 * Defines a UI element drawn through a single render call.
 */
package com.quarovex.ingame;

public interface UIInterface {
	void render ();
}
