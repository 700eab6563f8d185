/*
 * Declares no fields or methods of its own, only the type itself.
 */
package com.video.aodian.dao;

public class UserRankDao {
}
