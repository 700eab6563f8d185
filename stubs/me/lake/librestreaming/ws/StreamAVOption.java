// Stand-in for librestreaming (me.lake.librestreaming, a source module never published to a registry): the push
// settings the app fills in.
package me.lake.librestreaming.ws;

public class StreamAVOption {
    public String streamUrl;
    public int previewWidth;
    public int previewHeight;
    public int videoWidth;
    public int videoHeight;
}
