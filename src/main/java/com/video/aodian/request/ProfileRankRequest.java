/*
 * Contributes no fields or methods beyond those inherited from BaseRequest.
 */
package com.video.aodian.request;

public class ProfileRankRequest extends BaseRequest {

}
