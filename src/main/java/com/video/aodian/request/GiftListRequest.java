/*
 * Declares nothing of its own; all state comes from BaseRequest.
 */
package com.video.aodian.request;

public class GiftListRequest extends BaseRequest {

}
