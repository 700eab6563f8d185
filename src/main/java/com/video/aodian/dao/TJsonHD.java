package com.video.aodian.dao;

//*****************  <LogStart> , SimpleStart  *******************//
//*****************  Common.01  *******************//
public class TJsonHD {// = packed record 
	/**
	 * Header-only record. The constructor makes sure HD is never null.
	 */
	public THD HD;
	public TJsonHD(){
		HD = new THD();
	}
}
