package com.video.aodian.dao;

//*****************  Gift.02 赠送礼物应答 *******************//
/*41002 Cmd
错误代码
0=失败
200=成功
-11= 数量错误。Count小于0
-21= 礼物不存在.ProductID不存在
-22= 产品下架
-23= 不能送给自己，TargetUserID等于UserID
-31= 余额不足。UserID余额不足
-32= 存均不存在。UserID不存在
-33= 存均不存在。TargetUserID存均不存在
-51= 不能赠送。赠送礼物超过限制数量
-52= 不能赠送。该房间不允许赠送礼物
-81= 其它错误。

*/

public class TGiveAns {
    /**
     * Reply to 41002. 200 is success; 0 and the negatives above are failures. Tag1 mirrors Money
     * and Tag2 mirrors BoxCount, as floats.
     */
    public THD HD;
	public int ErrorCode;// Long;  //  错误代码
	public int BoxCount;// Long;     //   礼物数量
	public double Money;// double;     //   money
	public float Tag1;// Single     //   Money  
	public float Tag2;// Single     //   BoxCount
/*GiveNotify <小助手广播。41003> 
	ErrorCode	错误代码。0成功*/
}
