// Stand-in for AndEngine's music: a looping track read from assets.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    private boolean looping;

    public Music(Context pContext, String pAssetPath) throws IOException {
        super(pContext, pAssetPath);
    }

    public boolean isLooping() { return looping; }

    public void setLooping(boolean pLooping) { looping = pLooping; }
}
