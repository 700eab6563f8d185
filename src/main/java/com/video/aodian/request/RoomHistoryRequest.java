package com.video.aodian.request;

/**
 * Has no members of its own; BaseRequest supplies all of its state.
 */
public class RoomHistoryRequest extends BaseRequest {

}
