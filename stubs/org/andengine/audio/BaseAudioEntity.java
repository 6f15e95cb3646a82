// Stand-in for AndEngine's audio entity: loads its file from assets and keeps its playing state and volume; no sound is made.
package org.andengine.audio;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseAudioEntity {
    private boolean playing;
    private int playCount;

    protected BaseAudioEntity(Context pContext, String pAssetPath) throws IOException {
        // Only checks that the asset opens and is not empty; AndEngine creates audio through
        // MusicFactory and SoundFactory.
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            if (in.read() < 0) {
                throw new IOException("Empty audio file " + pAssetPath);
            }
        }
    }

    public void play() {
        playing = true;
        playCount++;
    }

    public void pause() { playing = false; }

    public void stop() { playing = false; }

    public boolean isPlaying() { return playing; }

    /** No sound is made, so the volume is not kept. */
    public void setVolume(float pVolume) {
    }

    public int getPlayCount() { return playCount; }
}
