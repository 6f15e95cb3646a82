// Stand-in for AndEngine's music: a track read from assets.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    public Music(Context pContext, String pAssetPath) throws IOException {
        super(pContext, pAssetPath);
    }
}
