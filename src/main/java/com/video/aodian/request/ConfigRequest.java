/*
 * Sends only the command and uid inherited from BaseRequest, and adds no fields of its own.
 */
package com.video.aodian.request;

public class ConfigRequest extends BaseRequest {

}
