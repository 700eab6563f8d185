package com.video.aodian.dao;

/**
 * Reply of the sms code and password reset requests. Only error_code is checked, on the raw
 * JSON, so nothing is read from this object.
 */
public class CodeDao {
}
