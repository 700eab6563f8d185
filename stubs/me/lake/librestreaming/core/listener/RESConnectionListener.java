// Stand-in for librestreaming (me.lake.librestreaming, a source module never published to a registry): the push
// connection callbacks the app implements.
package me.lake.librestreaming.core.listener;

public interface RESConnectionListener {
    void onOpenConnectionResult(int result);

    void onWriteError(int errno);

    void onCloseConnectionResult(int result);
}
