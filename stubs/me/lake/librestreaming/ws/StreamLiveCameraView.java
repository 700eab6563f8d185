// Stand-in for librestreaming (me.lake.librestreaming, a source module never published to a registry): a camera
// push device without a camera. Starting a push records the url and reports an opened connection, as a connected
// push would; stopping reports the connection closed. The callbacks arrive on the main thread.
package me.lake.librestreaming.ws;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.lake.librestreaming.core.listener.RESConnectionListener;

public class StreamLiveCameraView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<RESConnectionListener> listeners = new ArrayList<>();
    private String streamUrl;
    private boolean isFrontCamera = true;

    public StreamLiveCameraView(Context context) {
        super(context);
    }

    public StreamLiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, StreamAVOption avOption) {
    }

    public void addStreamStateListener(RESConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startStreaming(String url) {
        streamUrl = url;
        final List<RESConnectionListener> targets = new ArrayList<>(listeners);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RESConnectionListener listener : targets) {
                    listener.onOpenConnectionResult(0);
                }
            }
        });
    }

    public void stopStreaming() {
        if (streamUrl == null) {
            return;
        }
        streamUrl = null;
        final List<RESConnectionListener> targets = new ArrayList<>(listeners);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RESConnectionListener listener : targets) {
                    listener.onCloseConnectionResult(0);
                }
            }
        });
    }

    public void destroy() {
        listeners.clear();
    }

    public void clearPreviewTextureView() {
    }

    public void swapCamera() {
        isFrontCamera = !isFrontCamera;
    }

    /**
     * The url being pushed to, or null when not pushing.
     */
    public String getStreamUrl() {
        return streamUrl;
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }
}
