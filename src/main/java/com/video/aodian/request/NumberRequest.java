/*
 * Adds nothing to BaseRequest and sends only the command and uid.
 */
package com.video.aodian.request;

public class NumberRequest extends BaseRequest {

}
