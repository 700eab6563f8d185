package com.video.aodian.utils;

import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.video.aodian.dao.TLogin;
import com.video.aodian.sp.LoginManager;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The room WebSocket. Every text frame goes to the listener, on the socket's own thread, until close() is called.
 */
public class JWSClient extends WebSocketClient {

    private static final String TAG = "JWSClient";

    private final OnMessageListener listener;

    public interface OnMessageListener {
        void onMessage(String message);
    }

    public JWSClient(String url, OnMessageListener listener) {
        super(URI.create(url));
        this.listener = listener;
    }

    /**
     * Sends one text frame. Before the socket opens or after it closes, the frame is dropped.
     */
    public void sendWsMessage(String message) {
        try {
            send(message);
        } catch (WebsocketNotConnectedException e) {
            Log.e(TAG, "not connected, dropped: " + message);
        }
    }

    /**
     * Connects on a ThreadManager thread, then sends the room login. A refused connection is told
     * through the handler and sends no login.
     */
    public void loginRoom(final int roomId, final long userId, final Handler handler) {
        ThreadManager.instance().add(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!connectBlocking()) {
                        // 连不上房间服务器：提示用户，不发登录
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.shortToast("网络连接失败，请稍后再试");
                            }
                        });
                        return;
                    }
                    TLogin login = new TLogin(roomId, userId, LoginManager.getInst().getUserPass2Md5());
                    login.Mac = Build.SERIAL;
                    sendWsMessage(GsonUtils.toJson(login));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
        if (!isClosing() && !isClosed()) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "closed " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "error", ex);
    }
}
