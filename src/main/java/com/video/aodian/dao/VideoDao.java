package com.video.aodian.dao;

import java.io.Serializable;

public class VideoDao implements Serializable {
	public int videoStyle;
	/**
	 * Serializable so instances can be passed whole.
	 */
	public VideoDao(int videoStyle) {
		this.videoStyle=videoStyle;
	}
}
