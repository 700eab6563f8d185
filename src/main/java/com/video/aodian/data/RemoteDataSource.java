/*
 * Sends each app and game API call as an HTTP GET through WonderfulOkhttpUtils and turns the JSON
 * reply into a model object, a list or a plain string, which it hands to a
 * DataSource.DataCallback. Every method follows the same path: build the query from the request
 * object, execute with an anonymous StringCallBack, log the raw reply, parse it with org.json,
 * then either deserialize it with the gson field or report a failure code. Transport failures
 * become -9996 and JSON failures become -9999, while a rejection by the server passes the server's
 * own code through. Calls for the game (login, opening, log) go to UrlFactory.getGameHost() and
 * read capitalised ErrorCode/Msg keys, and all other calls go to UrlFactory.getHost() and read
 * error_code/error_msg. No method returns a value, so callers learn the outcome only through the
 * callback.
 */
package com.video.aodian.data;

import com.google.gson.reflect.TypeToken;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.BuyCarDao;
import com.video.aodian.dao.BuyNumberDao;
import com.video.aodian.dao.CodeDao;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.GiftDao;
import com.video.aodian.dao.GiftRankListDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.LoginDao;
import com.video.aodian.dao.NumberDao;
import com.video.aodian.dao.RankListDao;
import com.video.aodian.dao.RegisterDao;
import com.video.aodian.dao.TAppCheckIn;
import com.video.aodian.dao.TAppCheckInAns;
import com.video.aodian.dao.TAppCheckInGetDays;
import com.video.aodian.dao.TAppCheckInGetDaysAns;
import com.video.aodian.dao.TGetLog;
import com.video.aodian.dao.TGetLogAns;
import com.video.aodian.dao.TOpen;
import com.video.aodian.dao.TOpenAns;
import com.video.aodian.dao.VersionDao;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.BuyCarRequest;
import com.video.aodian.request.BuyNumberRequest;
import com.video.aodian.request.CodeRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.GiftListRequest;
import com.video.aodian.request.GiftRequest;
import com.video.aodian.request.HeadIndexRequest;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.LoginRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.NicknameRequest;
import com.video.aodian.request.NumberRequest;
import com.video.aodian.request.PasswordForgetRequest;
import com.video.aodian.request.PasswordRequest;
import com.video.aodian.request.ProfileRankRequest;
import com.video.aodian.request.RegisterRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;
import com.video.aodian.request.RoomHistoryRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.request.TLogin;
import com.video.aodian.request.TLoginAns;
import com.video.aodian.request.VersionRequest;

import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import tim.com.libnetwork.network.okhttp.StringCallBack;
import tim.com.libnetwork.network.okhttp.WonderfulOkhttpUtils;
import tim.com.libnetwork.network.okhttp.get.GetBuilder;
import tim.com.libnetwork.utils.WonderfulLogUtils;

/**
 * Holds no per-call state beyond the singleton reference, so overlapping calls do not interfere:
 * each carries its own callback captured by its own anonymous StringCallBack. The gson used in
 * every onResponse is not declared or imported here, so it is a field inherited from the
 * DataSource interface, shared by all methods.
 */
public class RemoteDataSource implements DataSource{

    /**
     * Set on the first getInstance call and never cleared or replaced by this class, so every
     * later caller receives the same object.
     */
    private static RemoteDataSource INSTANCE;

    /**
     * Creates the instance lazily on first use. Because the class keeps no fields besides
     * INSTANCE, sharing one object costs nothing and avoids building a new data source per screen
     * or presenter.
     */
    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }
    /**
     * Private so that getInstance is the only way to obtain an object, which keeps the single
     * shared INSTANCE the only one in existence.
     */
    private RemoteDataSource(){}

    @Override
    public void getCheckInDays(TAppCheckInGetDays request, final DataCallback dataCallback) {

        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",TAppCmd.Cmd_App_CheckIn_GetDays+"")
                .addParams("uid", String.valueOf(request.getUid()))
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The base StringCallBack handler runs first, then the caller is told;
                        // dropping the super call would skip whatever shared error handling the
                        // base class performs.
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取签到天数:", e.getMessage());
                        // -9996 with an empty message is the transport-failure signal used by
                        // every method in this class, kept distinct from -9999 for unparseable
                        // replies so a caller can tell a network problem from a bad body.
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取签到天数：", response.toString());
                        try {
                            // Parsing into a JSONObject first rejects any body that is not a JSON
                            // object, such as an HTML error page or a bare array, by throwing
                            // JSONException, which lands in the catch below. object.toString()
                            // then re-serialises the validated object so Gson receives well-formed
                            // JSON text.
                            JSONObject object = new JSONObject(response);
                            TAppCheckInGetDaysAns obj = gson.fromJson(object.toString(), TAppCheckInGetDaysAns.class);
                            dataCallback.onDataLoaded(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure reports -9999 with a null message, not the empty
                            // string used for transport errors, so a caller that shows the message
                            // must handle null.
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getCheckIn(TAppCheckIn request, final DataSource.DataCallback dataCallback) {

        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",TAppCmd.Cmd_App_CheckIn+"")
                .addParams("uid", String.valueOf(request.getUid()))
                .addParams("pass", request.getPass())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("签到:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("签到：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            TAppCheckInAns obj = gson.fromJson(object.toString(), TAppCheckInAns.class);
                            dataCallback.onDataLoaded(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getTLogin(TLogin request, final DataSource.DataCallback dataCallback) {

        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getGameHost())
                .addParams("cmd",TAppCmd.Cmd_Login+"")
                .addParams("UserID", String.valueOf(request.getUserID()))
                .addParams("UserPass", request.getUserPass())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("礼物配置:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("礼物配置：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            // Success means ErrorCode equals 1. optInt yields 0 when the key is
                            // missing or not numeric, so such a reply takes the else branch, where
                            // getInt then throws JSONException and the caller gets -9999. Example:
                            // {"Msg":"x"} leads to optInt returning 0, then getInt failing, then
                            // onDataNotAvailable(-9999, null); {"ErrorCode":3,"Msg":"x"} leads to
                            // onDataNotAvailable(3, "x").
                            if (object.optInt("ErrorCode") == 1) {
                                TLoginAns obj = gson.fromJson(object.toString(), TLoginAns.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                // The server's own ErrorCode and Msg are passed on unchanged;
                                // optString returns an empty string when Msg is absent, so the
                                // message is never null on this path.
                                dataCallback.onDataNotAvailable(object.getInt("ErrorCode"), object.optString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getTOpen(TOpen request, final DataSource.DataCallback dataCallback) {

        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getGameHost())
                .addParams("cmd",TAppCmd.Cmd_Open+"")
                .addParams("UserID", String.valueOf(request.getUserID()))
                .addParams("UserPass", request.getUserPass())
                .addParams("Count", String.valueOf(request.getCount()))
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("开宝箱:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("开宝箱：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            // Same success rule as getTLogin: a missing or non-numeric ErrorCode
                            // falls to the else branch, and getInt then throws, turning the
                            // outcome into -9999 rather than a server code.
                            if (object.optInt("ErrorCode") == 1) {
                                TOpenAns obj = gson.fromJson(object.toString(), TOpenAns.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("ErrorCode"), object.optString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getLog(TGetLog request, final DataSource.DataCallback dataCallback) {

        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getGameHost())
                .addParams("cmd",TAppCmd.Cmd_GetLog+"")
                .addParams("UserID", String.valueOf(request.getUserID()))
                .addParams("UserPass", request.getUserPass())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取中奖纪录:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取中奖纪录：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            TGetLogAns obj = gson.fromJson(object.toString(), TGetLogAns.class);
                            dataCallback.onDataLoaded(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getCode(CodeRequest request, final DataSource.DataCallback dataCallback) {

        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("phone_no", request.getPhone_no())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取验证码:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取验证码：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only error_code 1 is success. Example: {"error_code":1,...} is
                            // deserialised as a CodeDao and loaded;
                            // {"error_code":-2,"error_msg":"x"} becomes onDataNotAvailable(-2,
                            // "x"); a reply with no error_code fails optInt (0), then getInt
                            // throws, giving -9999.
                            if (object.optInt("error_code") == 1) {
                                CodeDao obj = gson.fromJson(object.toString(), CodeDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), object.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void changePassword(PasswordForgetRequest request, final DataCallback dataCallback) {

        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("phone_no", request.getPhone_no())
                .addParams("sms_code", request.getSms_code())
                .addParams("userPass", request.getUserPass())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("修改密码:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("修改密码：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                CodeDao obj = gson.fromJson(object.toString(), CodeDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), object.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void register(RegisterRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("phone_no", request.getPhone_no())
                .addParams("sms_code", request.getSms_code())
                .addParams("userPass", request.getUserPass())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("注册:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("注册：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                RegisterDao obj = gson.fromJson(object.toString(), RegisterDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), object.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void login(LoginRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid())
                .addParams("pass", request.getPass())
                .addParams("mac", request.getMac())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("登录:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("登录：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                LoginDao obj = gson.fromJson(object.toString(), LoginDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), object.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getLiveList(LiveListRequest request, final DataSource.DataCallback dataCallback) {
        // The builder is kept in a local variable, instead of one chain, so filters can be added
        // only when set. The return values of the addParams calls below are ignored, which means
        // this method relies on addParams adding to this same builder object.
        GetBuilder builder = WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost());
                builder.addParams("cmd",request.getCmd()+"");
                // Zero counts as no group, so a group filter of 0 can never be sent. Example:
                // group 0, roomid 12, roomname "" sends only cmd and roomid=12.
                if(request.getGroup()!=0){
                    builder.addParams("group", request.getGroup()+"");
                }
                // Same rule as group: a roomid of 0 leaves the parameter out, so the server sees
                // no room filter at all rather than room 0.
                if(request.getRoomid()!=0){
                    builder.addParams("roomid", request.getRoomid()+"");
                }
                // The null test comes first so equals is never called on null; both null and an
                // empty name omit the roomname parameter entirely.
                if(request.getRoomname()!=null&&!request.getRoomname().equals("")){
                    builder.addParams("roomname", request.getRoomname());
                }
                // build runs only after every optional filter has been added, so all chosen
                // parameters are part of the request.
                builder.build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取直播列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取直播列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            // The rooms are read from the reply's list array, and error_code is
                            // not checked. A reply without list makes getJSONArray throw, giving
                            // -9999; an empty array is delivered as an empty list. The TypeToken
                            // subclass keeps the generic type List<LiveListDao> so Gson builds
                            // LiveListDao elements rather than maps.
                            List<LiveListDao> objs = gson.fromJson(object.getJSONArray("list").toString(), new TypeToken<List<LiveListDao>>() {
                            }.getType());
                            dataCallback.onDataLoaded(objs);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void buyCar(BuyCarRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", String.valueOf(request.getUid()))
                .addParams("pass", request.getPass())
                .addParams("carid", String.valueOf(request.getCarid()))
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("购买座驾:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("购买座驾：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            BuyCarDao obj = gson.fromJson(object.toString(), BuyCarDao.class);
                            dataCallback.onDataLoaded(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void buyNumber(BuyNumberRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid())
                .addParams("pass", request.getPass())
                .addParams("number", request.getNumber())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("购买靓号:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("购买靓号：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            BuyNumberDao obj = gson.fromJson(object.toString(), BuyNumberDao.class);
                            dataCallback.onDataLoaded(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getNumberList(NumberRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取靓号列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取靓号列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            List<NumberDao> objs = gson.fromJson(object.getJSONArray("list").toString(), new TypeToken<List<NumberDao>>() {
                            }.getType());
                            dataCallback.onDataLoaded(objs);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getGiftList(GiftListRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid())
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取礼物列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取礼物列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            List<GiftDao> objs = gson.fromJson(object.getJSONArray("list").toString(), new TypeToken<List<GiftDao>>() {
                            }.getType());
                            dataCallback.onDataLoaded(objs);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getConfigList(ConfigRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取配置列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取配置列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                ConfigDao obj = gson.fromJson(object.toString(), ConfigDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getRoomFavList(BaseRequest request, final DataCallback dataCallback) {
        GetBuilder builder = WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost());
        builder.addParams("cmd",request.getCmd()+"");
        builder.addParams("uid", request.getUid()+"");
        builder.build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取收藏的房间列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取收藏的房间列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            // The reply is used the same way as getLiveList: no error_code check,
                            // the list array becomes List<LiveListDao>, and its absence gives
                            // -9999.
                            List<LiveListDao> objs = gson.fromJson(object.getJSONArray("list").toString(), new TypeToken<List<LiveListDao>>() {
                            }.getType());
                            dataCallback.onDataLoaded(objs);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void sendRoomFav(RoomFavRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .addParams("room_id", request.getRoomId()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("关注房间", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("关注房间：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                dataCallback.onDataLoaded("success");
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getRoomHistory(RoomHistoryRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取到过的房间列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取到过的房间列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                // Only reached on error_code 1; a success reply without a list
                                // array still makes getJSONArray throw, giving -9999.
                                List<LiveListDao> objs = gson.fromJson(object.getJSONArray("list").toString(), new TypeToken<List<LiveListDao>>() {
                                }.getType());
                                dataCallback.onDataLoaded(objs);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void searchRoomList(LiveListRequest request, final DataCallback dataCallback) {
        GetBuilder builder = WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost());
        builder.addParams("cmd",request.getCmd()+"");
        builder.addParams("roomid", request.getRoomid()+"");
        builder.build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取搜索房间列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取搜索房间列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            List<LiveListDao> objs = gson.fromJson(object.getJSONArray("list").toString(), new TypeToken<List<LiveListDao>>() {
                            }.getType());
                            dataCallback.onDataLoaded(objs);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }


    @Override
    public void saveNickname(NicknameRequest request, final DataCallback dataCallback) {
        GetBuilder builder = WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost());
        builder.addParams("cmd",request.getCmd()+"");
        builder.addParams("uid", request.getUid()+"");
        builder.addParams("pass", request.getPass()+"");
        // Concatenation with "" means a null nickname is sent as the four-character text "null"
        // rather than being left out.
        builder.addParams("nickname", ""+request.getNickname());
        builder.build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("修改昵称:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("修改昵称：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                // optString returns an empty string when the reply has no
                                // nickname, so the loaded value is never null.
                                dataCallback.onDataLoaded(object.optString("nickname"));
                            } else {
                                // Every failure code is paired with the same fixed message, so the
                                // server's error_msg never reaches the caller here.
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "修改失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }


    @Override
    public void savePass(PasswordRequest request, final DataCallback dataCallback) {
        GetBuilder builder = WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost());
        builder.addParams("cmd",request.getCmd()+"");
        builder.addParams("uid", request.getUid()+"");
        builder.addParams("pass", request.getPass()+"");
        builder.addParams("newpass", ""+request.getNewpass());
        builder.build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("修改密码:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("修改密码：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                // Inside onResponse, request refers to the enclosing
                                // PasswordRequest, because the okhttp Request parameter that
                                // shadows that name exists only in onError. What is delivered is
                                // request.getOriginalpass(), and nothing from the reply body is
                                // used.
                                dataCallback.onDataLoaded(request.getOriginalpass());
                            } else {
                                // Failures carry the server's own error_code and error_msg, unlike
                                // saveNickname, which replaces the message with fixed text.
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), object.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }


    @Override
    public void setHeadIndex(HeadIndexRequest request, final DataCallback dataCallback) {
        GetBuilder builder = WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost());
        builder.addParams("cmd",request.getCmd()+"");
        builder.addParams("uid", request.getUid()+"");
        builder.addParams("pass", request.getPass()+"");
        builder.addParams("head_index", ""+request.getHeadIndex());
        builder.build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("修改头像:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("修改头像：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                dataCallback.onDataLoaded("");
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), object.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getVersion(VersionRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("device_id", request.getDeviceId()+"")
                .addParams("client_ver", request.getClientVer()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取版本信息:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取版本信息：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                VersionDao obj = gson.fromJson(object.toString(), VersionDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void attentionAction(AttentionRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .addParams("pass", request.getPass())
                .addParams("art_id", request.getArtId()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("关注操作:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("关注操作：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                dataCallback.onDataLoaded("success");
                            } else if(object.optInt("error_code") == -1){
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "关注目标不存在或者不是艺人");
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error_attentio");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getArtFavList(BaseRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取关注的人的列表:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取关注的人的列表：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                List<AttentionDao>objs = gson.fromJson(object.getJSONArray("list").toString(), new TypeToken<List<AttentionDao>>() {}.getType());
                                dataCallback.onDataLoaded(objs);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error_getArtFavList");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void sendReport(ReportRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .addParams("pass", request.getPass())
                .addParams("target_id", request.getTargetId()+"")
                .addParams("content", request.getContent()+"")
                .addParams("tel", request.getTel()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("举报反馈:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("举报反馈：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                // As in the other action calls, success carries no reply data,
                                // only the literal "success", and any other code is reported with
                                // "error".
                                dataCallback.onDataLoaded("success");
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void logoutRoom(LogoutRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .addParams("room_id", request.getRoomId()+"")
                .addParams("session_id", request.getSessionId()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("退出房间:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("退出房间：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                dataCallback.onDataLoaded("success");
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }


    @Override
    public void getProfileRank(ProfileRankRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取排名:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取排名：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                RankListDao obj = gson.fromJson(object.toString(), RankListDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }

    @Override
    public void getGiftRank(GiftRequest request, final DataCallback dataCallback) {
        WonderfulOkhttpUtils
                .get()
                .url(UrlFactory.getHost())
                .addParams("cmd",request.getCmd()+"")
                .addParams("uid", request.getUid()+"")
                .build()
                .execute(new StringCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        WonderfulLogUtils.logi("获取礼物排名:", e.getMessage());
                        dataCallback.onDataNotAvailable(-9996, "");
                    }

                    @Override
                    public void onResponse(String response) {
                        WonderfulLogUtils.logi("获取礼物排名：", response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("error_code") == 1) {
                                GiftRankListDao obj = gson.fromJson(object.toString(), GiftRankListDao.class);
                                dataCallback.onDataLoaded(obj);
                            } else {
                                dataCallback.onDataNotAvailable(object.getInt("error_code"), "error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallback.onDataNotAvailable(-9999, null);
                        }
                    }

                });
    }


}
