package com.video.aodian.dao;

import java.io.Serializable;

public class VideoDao implements Serializable {
	public int videoStyle;
	/**
	 * Serializable so instances can be passed whole. The css argument is stored as videoStyle.
	 */
	public VideoDao(int css) {
		videoStyle=css;
	}
}
