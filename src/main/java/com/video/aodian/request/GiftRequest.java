/*
 * An empty subclass of BaseRequest, told apart from its siblings only by its type.
 */
package com.video.aodian.request;

public class GiftRequest extends BaseRequest {

}
