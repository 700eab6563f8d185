/*
 * Binds PlayVideoFragment's RecyclerView and SVGA animation view from the given root and nulls
 * both on unbind.
 */
package com.video.aodian.ui.video.play;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.video.aodian.R;

public class PlayVideoFragment_ViewBinding implements Unbinder {
    private PlayVideoFragment target;

    public PlayVideoFragment_ViewBinding(PlayVideoFragment target, View source) {
        this.target = target;

        // A missing or mistyped view fails here, and the error names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_play_rec, "field 'recyclerView'", RecyclerView.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImageView'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        PlayVideoFragment target = this.target;
        // Guards against a second unbind, after which the fragment no longer holds either view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.svgaImageView = null;
    }
}
