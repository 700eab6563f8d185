package com.video.aodian.utils;

import android.util.Log;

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
