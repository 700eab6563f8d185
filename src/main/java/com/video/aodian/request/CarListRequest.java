/*
 * Adds no members; it inherits everything from BaseRequest and differs only by type.
 */
package com.video.aodian.request;

public class CarListRequest extends BaseRequest {

}
