package com.quavevo;

public class Car extends Thread {
	int PosX;
	int PosY;
	int _type;
	boolean _remove = false;

	public int getPosX() {
		return PosX;
	}

	public void setPosX(int posX) {
		PosX = posX;
	}

	public int getPosY() {
		return PosY;
	}

	public void setPosY(int posY) {
		PosY = posY;
	}

	public int get_type() {
		return _type;
	}

	public void set_type(int type) {
		this._type = type;
	}

	@Override
	public void run() {
		// Moves down 3 per tick until past Config.getMaxHeight() or ManageThread.IsRunning turns
		// false, then flags itself for removal.
		while (PosY < Config.getMaxHeight() && ManageThread.IsRunning) {
			this.PosY = this.PosY + 3;
			try {
				Thread.sleep(Racer.carSpeed);
			} catch (Exception e) {
			}
		}
		_remove = true;
	}

}
