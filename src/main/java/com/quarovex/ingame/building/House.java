/*
 * Keeps rooms in a list in insertion order and tracks the current room by index. render draws that
 * room and then the player on top, so addPlayer must run first. getCurrentRoom and render need at
 * least one room and a valid index.
 */
package com.quarovex.ingame.building;

import com.quarovex.ingame.CharacterInterface;
import com.quarovex.ingame.HouseInterface;

import java.util.ArrayList;

public class House implements HouseInterface {
	
	private ArrayList<RoomInterface> rooms;
	/**
	 * Starts at 0, so the first room added is current until it is changed.
	 */
	private int currentRoomIndex;
	private CharacterInterface player;

	/**
	 * Starts true; it is only stored and returned here.
	 */
	private boolean playerAbleToUpdate = true;

	public House () {
		rooms = new ArrayList<> ();
	}
	
	@Override
	public void addRoom (RoomInterface room) {
		rooms.add (room);
	}

	@Override
	public RoomInterface getCurrentRoom() {
		return getRooms ().get(currentRoomIndex);
	}

	@Override
	public ArrayList<RoomInterface> getRooms() {
		return rooms;
	}



	@Override
	public void setCurrentRoom(int indexOfCurrentRoom) {
		// Has no bounds check; a bad index fails with IndexOutOfBoundsException on the next
		// getCurrentRoom or render.
		currentRoomIndex = indexOfCurrentRoom;
	}
	
	@Override
	public void render() {
		
		getRooms ().get(currentRoomIndex).render();
		player.render();
		

		
	}
	
	@Override
	public void addPlayer (CharacterInterface character) {
		player = character;
	}

	@Override
	public void dispose () {}

	@Override
	public void setCurrentRoom (RoomInterface currentRoom) {
		// Matches by reference. A room that is not in the list leaves the index unchanged, and a
		// room added twice resolves to its first position through indexOf.
		for (RoomInterface r : rooms) {
			if (r == currentRoom)
				currentRoomIndex = rooms.indexOf(r);
		}
	}

	@Override
	public void playerAbleToUpdate (boolean bool) {
		playerAbleToUpdate = bool;
	}
	
	@Override
	public boolean isPlayerAbleToUpdate () {
		return playerAbleToUpdate;
	}
	
}
